/*
 * Binds the other_popup_bottom layout. Five text views and an inner LinearLayout, splineLl, are
 * located by id and kept in final fields beside the root LinearLayout. inflate feeds the new tree
 * to bind, which either returns a holder with all six children or throws a NullPointerException
 * carrying the resource name of the first one missing. The lookup order is fixed, so the id that
 * is reported depends on it.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class OtherPopupBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView deleteTaskTextView;

  @NonNull
  public final LinearLayout splineLl;

  @NonNull
  public final TextView suspendTaskTextView;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView updateTaskTextView;

  /**
   * Stores the arguments unchanged; all checking belongs to bind, which calls this only once every
   * argument is non-null.
   */
  private OtherPopupBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTextView, @NonNull TextView deleteTaskTextView,
      @NonNull LinearLayout splineLl, @NonNull TextView suspendTaskTextView,
      @NonNull TextView tvTip, @NonNull TextView updateTaskTextView) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.deleteTaskTextView = deleteTaskTextView;
    this.splineLl = splineLl;
    this.suspendTaskTextView = suspendTaskTextView;
    this.tvTip = tvTip;
    this.updateTaskTextView = updateTaskTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherPopupBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherPopupBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root element of other_popup_bottom must be a LinearLayout, since bind later casts it; a
    // different root type fails only at that cast.
    View root = inflater.inflate(R.layout.other_popup_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherPopupBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cancelTextView;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.deleteTaskTextView;
      TextView deleteTaskTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteTaskTextView == null) {
        break missingId;
      }

      // The resource id here is spline_ll while the field is splineLl; the lookup uses only the
      // resource id, so renaming the field alone does not change what gets bound.
      id = R.id.spline_ll;
      LinearLayout splineLl = ViewBindings.findChildViewById(rootView, id);
      if (splineLl == null) {
        break missingId;
      }

      id = R.id.suspendTaskTextView;
      TextView suspendTaskTextView = ViewBindings.findChildViewById(rootView, id);
      if (suspendTaskTextView == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.updateTaskTextView;
      TextView updateTaskTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateTaskTextView == null) {
        break missingId;
      }

      return new OtherPopupBottomBinding((LinearLayout) rootView, cancelTextView, deleteTaskTextView,
          splineLl, suspendTaskTextView, tvTip, updateTaskTextView);
    }
    // If neither tv_tip nor updateTaskTextView exists, the message names only tv_tip, the first
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
