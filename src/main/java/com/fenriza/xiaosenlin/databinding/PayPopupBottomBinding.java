/*
 * Holds the views of the pay_popup_bottom layout, whose root is a RelativeLayout rather than a
 * LinearLayout, together with two image views and a LinearLayout found by id. inflate creates the
 * tree and hands it to bind, which either returns a full holder or throws on the first missing id.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class PayPopupBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivKefu;

  @NonNull
  public final LinearLayout yindaoLl;

  private PayPopupBottomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivKefu, @NonNull LinearLayout yindaoLl) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivKefu = ivKefu;
    this.yindaoLl = yindaoLl;
  }

  /**
   * Returns the RelativeLayout type so callers can use it without casting; it is the same object
   * that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayPopupBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayPopupBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_popup_bottom, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayPopupBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_kefu;
      ImageView ivKefu = ViewBindings.findChildViewById(rootView, id);
      if (ivKefu == null) {
        break missingId;
      }

      id = R.id.yindao_ll;
      LinearLayout yindaoLl = ViewBindings.findChildViewById(rootView, id);
      if (yindaoLl == null) {
        break missingId;
      }

      // bind casts the root to RelativeLayout; a root of any other type fails here even when all
      // three children were found.
      return new PayPopupBottomBinding((RelativeLayout) rootView, ivClose, ivKefu, yindaoLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
