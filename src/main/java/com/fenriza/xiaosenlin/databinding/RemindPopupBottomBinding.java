/*
 * Holds typed references to the views of the remind_popup_bottom layout: a LinearLayout root, two
 * TextViews and seven ImageView and LinearLayout pairs. An instance comes either from inflate,
 * which builds the view tree and then hands it to bind, or from bind called on a tree the caller
 * already has. bind looks up sixteen views in a fixed order and throws at the first one it cannot
 * find. As a result, any instance that exists has every field set. Callers read the public final
 * fields directly, and the binding holds no other state.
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

public final class RemindPopupBottomBinding implements ViewBinding {
  /**
   * The exact view given to bind, cast to LinearLayout; it is private and reachable only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView finishTextView;

  /**
   * From here on, each ImageView field has a LinearLayout field with the same name plus
   * LinearLayout, e.g. remiandstart10 and remiandstart10LinearLayout. bind finds each of the two
   * by its own id, so neither is derived from the other.
   */
  @NonNull
  public final ImageView remiandstart;

  @NonNull
  public final ImageView remiandstart10;

  @NonNull
  public final LinearLayout remiandstart10LinearLayout;

  @NonNull
  public final ImageView remiandstart5;

  @NonNull
  public final LinearLayout remiandstart5LinearLayout;

  @NonNull
  public final LinearLayout remiandstartLinearLayout;

  @NonNull
  public final ImageView remiandwu;

  @NonNull
  public final LinearLayout remiandwuLinearLayout;

  @NonNull
  public final ImageView remiandyuqi;

  @NonNull
  public final ImageView remiandyuqi10;

  @NonNull
  public final LinearLayout remiandyuqi10LinearLayout;

  @NonNull
  public final ImageView remiandyuqi1h;

  @NonNull
  public final LinearLayout remiandyuqi1hLinearLayout;

  @NonNull
  public final LinearLayout remiandyuqiLinearLayout;

  /**
   * Private, so instances only come from bind, which has already null-checked every argument; the
   * constructor does no checks of its own.
   */
  private RemindPopupBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView finishTextView, @NonNull ImageView remiandstart,
      @NonNull ImageView remiandstart10, @NonNull LinearLayout remiandstart10LinearLayout,
      @NonNull ImageView remiandstart5, @NonNull LinearLayout remiandstart5LinearLayout,
      @NonNull LinearLayout remiandstartLinearLayout, @NonNull ImageView remiandwu,
      @NonNull LinearLayout remiandwuLinearLayout, @NonNull ImageView remiandyuqi,
      @NonNull ImageView remiandyuqi10, @NonNull LinearLayout remiandyuqi10LinearLayout,
      @NonNull ImageView remiandyuqi1h, @NonNull LinearLayout remiandyuqi1hLinearLayout,
      @NonNull LinearLayout remiandyuqiLinearLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.finishTextView = finishTextView;
    this.remiandstart = remiandstart;
    this.remiandstart10 = remiandstart10;
    this.remiandstart10LinearLayout = remiandstart10LinearLayout;
    this.remiandstart5 = remiandstart5;
    this.remiandstart5LinearLayout = remiandstart5LinearLayout;
    this.remiandstartLinearLayout = remiandstartLinearLayout;
    this.remiandwu = remiandwu;
    this.remiandwuLinearLayout = remiandwuLinearLayout;
    this.remiandyuqi = remiandyuqi;
    this.remiandyuqi10 = remiandyuqi10;
    this.remiandyuqi10LinearLayout = remiandyuqi10LinearLayout;
    this.remiandyuqi1h = remiandyuqi1h;
    this.remiandyuqi1hLinearLayout = remiandyuqi1hLinearLayout;
    this.remiandyuqiLinearLayout = remiandyuqiLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that bind received, so getRoot() is the view passed to bind, not a
    // copy.
    return rootView;
  }

  @NonNull
  public static RemindPopupBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout attributes
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemindPopupBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here in every case, so the inflater returns the inflated view itself rather
    // than the parent. When a parent is given, it only supplies layout parameters for the root;
    // attaching happens below.
    View root = inflater.inflate(R.layout.remind_popup_bottom, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a lookup fails, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static RemindPopupBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes its id into id before the lookup, so a break leaves exactly the id that
    // failed. For example, if cancel is found but finishTextView is not, the message names
    // finishTextView and the remaining fourteen ids are never checked.
    missingId: {
      id = R.id.cancel;
      // A null result means no view with this id exists under rootView; a view of a different
      // class with this id would fail at the assignment instead.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.finishTextView;
      TextView finishTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishTextView == null) {
        break missingId;
      }

      id = R.id.remiandstart;
      ImageView remiandstart = ViewBindings.findChildViewById(rootView, id);
      if (remiandstart == null) {
        break missingId;
      }

      id = R.id.remiandstart10;
      ImageView remiandstart10 = ViewBindings.findChildViewById(rootView, id);
      if (remiandstart10 == null) {
        break missingId;
      }

      id = R.id.remiandstart10LinearLayout;
      LinearLayout remiandstart10LinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (remiandstart10LinearLayout == null) {
        break missingId;
      }

      id = R.id.remiandstart5;
      ImageView remiandstart5 = ViewBindings.findChildViewById(rootView, id);
      if (remiandstart5 == null) {
        break missingId;
      }

      id = R.id.remiandstart5LinearLayout;
      LinearLayout remiandstart5LinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (remiandstart5LinearLayout == null) {
        break missingId;
      }

      id = R.id.remiandstartLinearLayout;
      LinearLayout remiandstartLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (remiandstartLinearLayout == null) {
        break missingId;
      }

      id = R.id.remiandwu;
      ImageView remiandwu = ViewBindings.findChildViewById(rootView, id);
      if (remiandwu == null) {
        break missingId;
      }

      id = R.id.remiandwuLinearLayout;
      LinearLayout remiandwuLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (remiandwuLinearLayout == null) {
        break missingId;
      }

      id = R.id.remiandyuqi;
      ImageView remiandyuqi = ViewBindings.findChildViewById(rootView, id);
      if (remiandyuqi == null) {
        break missingId;
      }

      id = R.id.remiandyuqi10;
      ImageView remiandyuqi10 = ViewBindings.findChildViewById(rootView, id);
      if (remiandyuqi10 == null) {
        break missingId;
      }

      id = R.id.remiandyuqi10LinearLayout;
      LinearLayout remiandyuqi10LinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (remiandyuqi10LinearLayout == null) {
        break missingId;
      }

      id = R.id.remiandyuqi1h;
      ImageView remiandyuqi1h = ViewBindings.findChildViewById(rootView, id);
      if (remiandyuqi1h == null) {
        break missingId;
      }

      id = R.id.remiandyuqi1hLinearLayout;
      LinearLayout remiandyuqi1hLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (remiandyuqi1hLinearLayout == null) {
        break missingId;
      }

      id = R.id.remiandyuqiLinearLayout;
      LinearLayout remiandyuqiLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (remiandyuqiLinearLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast needs rootView itself to
      // be a LinearLayout, otherwise a ClassCastException is thrown here instead of the
      // missing-view error.
      return new RemindPopupBottomBinding((LinearLayout) rootView, cancel, finishTextView,
          remiandstart, remiandstart10, remiandstart10LinearLayout, remiandstart5,
          remiandstart5LinearLayout, remiandstartLinearLayout, remiandwu, remiandwuLinearLayout,
          remiandyuqi, remiandyuqi10, remiandyuqi10LinearLayout, remiandyuqi1h,
          remiandyuqi1hLinearLayout, remiandyuqiLinearLayout);
    }
    // Only reached through a break; it turns the numeric id left in id into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException is how both bind and inflate report a layout that lacks one of the
    // required views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
