/*
 * Exposes the loop_popup_shifei layout through fourteen typed view fields: four name groups (fhf,
 * linsuan, liusuan, yyy) that each have an ImageView, a LinearLayout and a TextView, plus the
 * cancel and finishTextView labels. inflate builds the tree and hands it to bind, which resolves
 * all fourteen IDs in field order and calls the private constructor only when none is missing.
 * Every public field is therefore non-null for as long as the binding exists, and getRoot returns
 * the outer LinearLayout that was bound.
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

public final class LoopPopupShifeiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView fhfImageView;

  @NonNull
  public final LinearLayout fhfLinearLayout;

  @NonNull
  public final TextView fhfloopNumTextView;

  @NonNull
  public final TextView finishTextView;

  @NonNull
  public final ImageView linsuanImageView;

  @NonNull
  public final LinearLayout linsuanLinearLayout;

  @NonNull
  public final TextView linsuanloopNumTextView;

  @NonNull
  public final ImageView liusuanImageView;

  @NonNull
  public final LinearLayout liusuanLinearLayout;

  /**
   * Unlike the other three groups, this text view's name has no loopNum part; its ID is
   * R.id.liusuanTextView, and bind looks it up under that name.
   */
  @NonNull
  public final TextView liusuanTextView;

  @NonNull
  public final ImageView yyyImageView;

  @NonNull
  public final LinearLayout yyyLinearLayout;

  @NonNull
  public final TextView yyyloopNumTextView;

  /**
   * Parameter order matches field order; since many parameters share the TextView, ImageView or
   * LinearLayout types, a reordering in bind would compile yet wire the wrong views.
   */
  private LoopPopupShifeiBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView fhfImageView, @NonNull LinearLayout fhfLinearLayout,
      @NonNull TextView fhfloopNumTextView, @NonNull TextView finishTextView,
      @NonNull ImageView linsuanImageView, @NonNull LinearLayout linsuanLinearLayout,
      @NonNull TextView linsuanloopNumTextView, @NonNull ImageView liusuanImageView,
      @NonNull LinearLayout liusuanLinearLayout, @NonNull TextView liusuanTextView,
      @NonNull ImageView yyyImageView, @NonNull LinearLayout yyyLinearLayout,
      @NonNull TextView yyyloopNumTextView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.fhfImageView = fhfImageView;
    this.fhfLinearLayout = fhfLinearLayout;
    this.fhfloopNumTextView = fhfloopNumTextView;
    this.finishTextView = finishTextView;
    this.linsuanImageView = linsuanImageView;
    this.linsuanLinearLayout = linsuanLinearLayout;
    this.linsuanloopNumTextView = linsuanloopNumTextView;
    this.liusuanImageView = liusuanImageView;
    this.liusuanLinearLayout = liusuanLinearLayout;
    this.liusuanTextView = liusuanTextView;
    this.yyyImageView = yyyImageView;
    this.yyyLinearLayout = yyyLinearLayout;
    this.yyyloopNumTextView = yyyloopNumTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoopPopupShifeiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent layout params until
    // added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoopPopupShifeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach true would make the inflater return the parent instead of the new
    // root, so attaching is left to addView below and bind always receives the inflated root; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.loop_popup_shifei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoopPopupShifeiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so the break leaves id at the first view
    // not found. Example: if the first eight lookups succeed and liusuanImageView is absent, id
    // equals R.id.liusuanImageView, the last five lookups are skipped, and the exception names
    // liusuanImageView.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.fhfImageView;
      ImageView fhfImageView = ViewBindings.findChildViewById(rootView, id);
      if (fhfImageView == null) {
        break missingId;
      }

      id = R.id.fhfLinearLayout;
      LinearLayout fhfLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fhfLinearLayout == null) {
        break missingId;
      }

      id = R.id.fhfloopNumTextView;
      TextView fhfloopNumTextView = ViewBindings.findChildViewById(rootView, id);
      if (fhfloopNumTextView == null) {
        break missingId;
      }

      id = R.id.finishTextView;
      TextView finishTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishTextView == null) {
        break missingId;
      }

      id = R.id.linsuanImageView;
      ImageView linsuanImageView = ViewBindings.findChildViewById(rootView, id);
      if (linsuanImageView == null) {
        break missingId;
      }

      id = R.id.linsuanLinearLayout;
      LinearLayout linsuanLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linsuanLinearLayout == null) {
        break missingId;
      }

      id = R.id.linsuanloopNumTextView;
      TextView linsuanloopNumTextView = ViewBindings.findChildViewById(rootView, id);
      if (linsuanloopNumTextView == null) {
        break missingId;
      }

      id = R.id.liusuanImageView;
      ImageView liusuanImageView = ViewBindings.findChildViewById(rootView, id);
      if (liusuanImageView == null) {
        break missingId;
      }

      id = R.id.liusuanLinearLayout;
      LinearLayout liusuanLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (liusuanLinearLayout == null) {
        break missingId;
      }

      id = R.id.liusuanTextView;
      TextView liusuanTextView = ViewBindings.findChildViewById(rootView, id);
      if (liusuanTextView == null) {
        break missingId;
      }

      id = R.id.yyyImageView;
      ImageView yyyImageView = ViewBindings.findChildViewById(rootView, id);
      if (yyyImageView == null) {
        break missingId;
      }

      id = R.id.yyyLinearLayout;
      LinearLayout yyyLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (yyyLinearLayout == null) {
        break missingId;
      }

      id = R.id.yyyloopNumTextView;
      TextView yyyloopNumTextView = ViewBindings.findChildViewById(rootView, id);
      if (yyyloopNumTextView == null) {
        break missingId;
      }

      // Only reached after all fourteen checks pass; rootView must be a LinearLayout or the cast
      // throws ClassCastException.
      return new LoopPopupShifeiBinding((LinearLayout) rootView, cancel, fhfImageView,
          fhfLinearLayout, fhfloopNumTextView, finishTextView, linsuanImageView,
          linsuanLinearLayout, linsuanloopNumTextView, liusuanImageView, liusuanLinearLayout,
          liusuanTextView, yyyImageView, yyyLinearLayout, yyyloopNumTextView);
    }
    // Resources.getResourceName gives the package:id/name form of the ID; if the ID itself is
    // unknown to the resources it throws Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
