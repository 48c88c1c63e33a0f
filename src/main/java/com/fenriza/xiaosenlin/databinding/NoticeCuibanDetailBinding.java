/*
 * Binds the notice_cuiban_detail layout, which has a root LinearLayout plus eight required
 * children: six TextViews, one inner LinearLayout and one ImageView. inflate builds the tree and
 * calls bind, which looks up every child by id in declaration order and throws on the first one
 * missing. A binding therefore either has all eight views or is never created. Fields are final
 * and public, and the root is reached through getRoot.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class NoticeCuibanDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createTimeTextView;

  @NonNull
  public final TextView goDetailTextView;

  @NonNull
  public final TextView hulueTextView;

  /**
   * An inner LinearLayout found by the id ll_help_detail_goto; NoticeCuibanItemBinding binds the
   * same id name in its own layout.
   */
  @NonNull
  public final LinearLayout llHelpDetailGoto;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvYuqi;

  /**
   * Holds an ImageView although the name ends in TextView, so code using it must treat it as an
   * image view. The layout must declare an ImageView-compatible view under this id, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView userTypeTextView;

  private NoticeCuibanDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createTimeTextView, @NonNull TextView goDetailTextView,
      @NonNull TextView hulueTextView, @NonNull LinearLayout llHelpDetailGoto,
      @NonNull TextView tvContent, @NonNull TextView tvTaskName, @NonNull TextView tvYuqi,
      @NonNull ImageView userTypeTextView) {
    this.rootView = rootView;
    this.createTimeTextView = createTimeTextView;
    this.goDetailTextView = goDetailTextView;
    this.hulueTextView = hulueTextView;
    this.llHelpDetailGoto = llHelpDetailGoto;
    this.tvContent = tvContent;
    this.tvTaskName = tvTaskName;
    this.tvYuqi = tvYuqi;
    this.userTypeTextView = userTypeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeCuibanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeCuibanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take the parent's layout params while inflate
    // still returns the root. Attaching happens on the next lines if asked.
    View root = inflater.inflate(R.layout.notice_cuiban_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeCuibanDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first assigns id and then searches. That order is what lets the throw after
    // this block report the exact view that was missing.
    missingId: {
      id = R.id.createTimeTextView;
      TextView createTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTextView == null) {
        break missingId;
      }

      id = R.id.goDetailTextView;
      TextView goDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (goDetailTextView == null) {
        break missingId;
      }

      id = R.id.hulueTextView;
      TextView hulueTextView = ViewBindings.findChildViewById(rootView, id);
      if (hulueTextView == null) {
        break missingId;
      }

      id = R.id.ll_help_detail_goto;
      LinearLayout llHelpDetailGoto = ViewBindings.findChildViewById(rootView, id);
      if (llHelpDetailGoto == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tvYuqi;
      TextView tvYuqi = ViewBindings.findChildViewById(rootView, id);
      if (tvYuqi == null) {
        break missingId;
      }

      id = R.id.userTypeTextView;
      ImageView userTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (userTypeTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; the root must be a LinearLayout for
      // the cast to succeed.
      return new NoticeCuibanDetailBinding((LinearLayout) rootView, createTimeTextView,
          goDetailTextView, hulueTextView, llHelpDetailGoto, tvContent, tvTaskName, tvYuqi,
          userTypeTextView);
    }
    // Example: a layout without tvYuqi passes the first six lookups and breaks at the seventh, so
    // the message names tvYuqi and userTypeTextView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
