/*
 * Binds the customer_help_img_item layout, whose root is a CardView, to that root and to two
 * ImageViews and a RelativeLayout inside it. bind casts the root first, then looks up the three
 * children by id. It throws a NullPointerException naming the first absent child. The inflate
 * methods produce the root and end in bind.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class CustomerHelpImgItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as rootView, since bind fills both from the one root View.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivCustomerHelpPic1;

  @NonNull
  public final ImageView ivDeletePic1;

  @NonNull
  public final RelativeLayout rlImg1;

  private CustomerHelpImgItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivCustomerHelpPic1, @NonNull ImageView ivDeletePic1,
      @NonNull RelativeLayout rlImg1) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivCustomerHelpPic1 = ivCustomerHelpPic1;
    this.ivDeletePic1 = ivDeletePic1;
    this.rlImg1 = rlImg1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerHelpImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerHelpImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching only below keeps the returned view as the CardView root. If
    // attachToParent is true and parent is null, addView is called on null.
    View root = inflater.inflate(R.layout.customer_help_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerHelpImgItemBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a CardView fails with
    // ClassCastException even when every child is present.
    CardView cardView = (CardView) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_customer_help_pic1;
      ImageView ivCustomerHelpPic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerHelpPic1 == null) {
        break missingId;
      }

      id = R.id.iv_delete_pic1;
      ImageView ivDeletePic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePic1 == null) {
        break missingId;
      }

      id = R.id.rl_img1;
      RelativeLayout rlImg1 = ViewBindings.findChildViewById(rootView, id);
      if (rlImg1 == null) {
        break missingId;
      }

      // The second cast repeats the first on the same object, so the binding holds the root
      // CardView twice, once in rootView and once in cardView.
      return new CustomerHelpImgItemBinding((CardView) rootView, cardView, ivCustomerHelpPic1,
          ivDeletePic1, rlImg1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
