/*
 * Exposes the loop_popup_bottom layout through thirteen typed view fields: the ImageViews
 * looptuijian, loopwu and loopzidingyi, each paired by name with a LinearLayout, the loopType and
 * loopNum LinearLayouts with their TextViews, tuijianloopNumTextView, and the cancel and
 * finishTextView labels. inflate produces the tree and passes it to bind, which checks thirteen
 * IDs one after another and builds the instance only when all are present. Because the private
 * constructor is reached only from bind, each public field is non-null for the life of the
 * binding, and getRoot hands back the outer LinearLayout.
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

public final class LoopPopupBottomBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so callers get the root with its concrete
   * LinearLayout type rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView finishTextView;

  @NonNull
  public final LinearLayout loopNumLinearLayout;

  @NonNull
  public final TextView loopNumTextView;

  @NonNull
  public final LinearLayout loopTypeLinearLayout;

  @NonNull
  public final TextView loopTypeTextView;

  @NonNull
  public final ImageView looptuijian;

  @NonNull
  public final LinearLayout looptuijianLinearLayout;

  @NonNull
  public final ImageView loopwu;

  @NonNull
  public final LinearLayout loopwuLinearLayout;

  @NonNull
  public final ImageView loopzidingyi;

  @NonNull
  public final LinearLayout loopzidingyiLinearLayout;

  @NonNull
  public final TextView tuijianloopNumTextView;

  /**
   * Takes views in the same order as the fields are declared; bind must pass them in this order,
   * since several parameters share a type and a swap would still compile.
   */
  private LoopPopupBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView finishTextView, @NonNull LinearLayout loopNumLinearLayout,
      @NonNull TextView loopNumTextView, @NonNull LinearLayout loopTypeLinearLayout,
      @NonNull TextView loopTypeTextView, @NonNull ImageView looptuijian,
      @NonNull LinearLayout looptuijianLinearLayout, @NonNull ImageView loopwu,
      @NonNull LinearLayout loopwuLinearLayout, @NonNull ImageView loopzidingyi,
      @NonNull LinearLayout loopzidingyiLinearLayout, @NonNull TextView tuijianloopNumTextView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.finishTextView = finishTextView;
    this.loopNumLinearLayout = loopNumLinearLayout;
    this.loopNumTextView = loopNumTextView;
    this.loopTypeLinearLayout = loopTypeLinearLayout;
    this.loopTypeTextView = loopTypeTextView;
    this.looptuijian = looptuijian;
    this.looptuijianLinearLayout = looptuijianLinearLayout;
    this.loopwu = loopwu;
    this.loopwuLinearLayout = loopwuLinearLayout;
    this.loopzidingyi = loopzidingyi;
    this.loopzidingyiLinearLayout = loopzidingyiLinearLayout;
    this.tuijianloopNumTextView = tuijianloopNumTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoopPopupBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the result is not attached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoopPopupBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build layout params here; attaching waits for the
    // addView below, which throws NullPointerException when attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.loop_popup_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoopPopupBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null, and id carries the ID last tried, so
    // it names that missing view. Example: if cancel and finishTextView resolve but
    // loopNumLinearLayout does not, the break leaves id at R.id.loopNumLinearLayout and the
    // remaining ten lookups never run.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.finishTextView;
      TextView finishTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishTextView == null) {
        break missingId;
      }

      id = R.id.loopNumLinearLayout;
      LinearLayout loopNumLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (loopNumLinearLayout == null) {
        break missingId;
      }

      id = R.id.loopNumTextView;
      TextView loopNumTextView = ViewBindings.findChildViewById(rootView, id);
      if (loopNumTextView == null) {
        break missingId;
      }

      id = R.id.loopTypeLinearLayout;
      LinearLayout loopTypeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (loopTypeLinearLayout == null) {
        break missingId;
      }

      id = R.id.loopTypeTextView;
      TextView loopTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (loopTypeTextView == null) {
        break missingId;
      }

      id = R.id.looptuijian;
      ImageView looptuijian = ViewBindings.findChildViewById(rootView, id);
      if (looptuijian == null) {
        break missingId;
      }

      id = R.id.looptuijianLinearLayout;
      LinearLayout looptuijianLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (looptuijianLinearLayout == null) {
        break missingId;
      }

      id = R.id.loopwu;
      ImageView loopwu = ViewBindings.findChildViewById(rootView, id);
      if (loopwu == null) {
        break missingId;
      }

      id = R.id.loopwuLinearLayout;
      LinearLayout loopwuLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (loopwuLinearLayout == null) {
        break missingId;
      }

      id = R.id.loopzidingyi;
      ImageView loopzidingyi = ViewBindings.findChildViewById(rootView, id);
      if (loopzidingyi == null) {
        break missingId;
      }

      id = R.id.loopzidingyiLinearLayout;
      LinearLayout loopzidingyiLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (loopzidingyiLinearLayout == null) {
        break missingId;
      }

      id = R.id.tuijianloopNumTextView;
      TextView tuijianloopNumTextView = ViewBindings.findChildViewById(rootView, id);
      if (tuijianloopNumTextView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast fails with ClassCastException
      // if rootView is not a LinearLayout.
      return new LoopPopupBottomBinding((LinearLayout) rootView, cancel, finishTextView,
          loopNumLinearLayout, loopNumTextView, loopTypeLinearLayout, loopTypeTextView, looptuijian,
          looptuijianLinearLayout, loopwu, loopwuLinearLayout, loopzidingyi,
          loopzidingyiLinearLayout, tuijianloopNumTextView);
    }
    // getResourceName turns the numeric ID into a readable package:id/name string for the message;
    // the exception thrown is NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
