/*
 * Binds the activation_popup_bottom layout to typed fields for its root LinearLayout and eight
 * child views: three RelativeLayout containers, three TextViews and two ImageViews. inflate
 * creates the tree and delegates to bind. bind resolves every child by id in declaration order,
 * then either returns the filled binding or throws naming the first id it could not find. The
 * constructor is private, so callers must go through inflate or bind.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class ActivationPopupBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activationTextView;

  @NonNull
  public final ImageView activationiv;

  @NonNull
  public final TextView memberTextView;

  @NonNull
  public final ImageView memberiv;

  @NonNull
  public final RelativeLayout top1rl;

  @NonNull
  public final RelativeLayout top2rl;

  @NonNull
  public final RelativeLayout top3rl;

  @NonNull
  public final TextView updateTaskTextView;

  private ActivationPopupBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activationTextView, @NonNull ImageView activationiv,
      @NonNull TextView memberTextView, @NonNull ImageView memberiv, @NonNull RelativeLayout top1rl,
      @NonNull RelativeLayout top2rl, @NonNull RelativeLayout top3rl,
      @NonNull TextView updateTaskTextView) {
    this.rootView = rootView;
    this.activationTextView = activationTextView;
    this.activationiv = activationiv;
    this.memberTextView = memberTextView;
    this.memberiv = memberiv;
    this.top1rl = top1rl;
    this.top2rl = top2rl;
    this.top3rl = top3rl;
    this.updateTaskTextView = updateTaskTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivationPopupBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivationPopupBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed to the inflater, so bind always
    // receives the layout's own root and never the parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activation_popup_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivationPopupBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The eight lookups share one pattern: set id, find the child, break on null. A missing view
    // skips the constructor call and falls through to the throw below, with id still set to the
    // failing lookup.
    missingId: {
      id = R.id.activationTextView;
      TextView activationTextView = ViewBindings.findChildViewById(rootView, id);
      if (activationTextView == null) {
        break missingId;
      }

      id = R.id.activationiv;
      ImageView activationiv = ViewBindings.findChildViewById(rootView, id);
      if (activationiv == null) {
        break missingId;
      }

      id = R.id.memberTextView;
      TextView memberTextView = ViewBindings.findChildViewById(rootView, id);
      if (memberTextView == null) {
        break missingId;
      }

      id = R.id.memberiv;
      ImageView memberiv = ViewBindings.findChildViewById(rootView, id);
      if (memberiv == null) {
        break missingId;
      }

      id = R.id.top1rl;
      RelativeLayout top1rl = ViewBindings.findChildViewById(rootView, id);
      if (top1rl == null) {
        break missingId;
      }

      id = R.id.top2rl;
      RelativeLayout top2rl = ViewBindings.findChildViewById(rootView, id);
      if (top2rl == null) {
        break missingId;
      }

      id = R.id.top3rl;
      RelativeLayout top3rl = ViewBindings.findChildViewById(rootView, id);
      if (top3rl == null) {
        break missingId;
      }

      id = R.id.updateTaskTextView;
      TextView updateTaskTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateTaskTextView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The root cast fails with
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivationPopupBottomBinding((LinearLayout) rootView, activationTextView,
          activationiv, memberTextView, memberiv, top1rl, top2rl, top3rl, updateTaskTextView);
    }
    // getResourceName gives the full package:type/entry name, for example
    // "com.fenriza.xiaosenlin:id/top2rl".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the first missing view among the eight exactly; lookups after it are
    // never attempted, so further missing views only surface once this one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
