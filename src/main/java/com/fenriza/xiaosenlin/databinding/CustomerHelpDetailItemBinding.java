/*
 * Binds the customer_help_detail_item layout, a LinearLayout root, to nine typed child views:
 * three TextViews, two ImageViews and four LinearLayouts. The inflate overloads create the view
 * tree from that layout and delegate to bind, which also accepts a root inflated elsewhere. Every
 * child is required. If a layout variant lacks any of the nine ids, bind throws a
 * NullPointerException naming the first missing one in lookup order, so a partial binding is never
 * returned.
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

public final class CustomerHelpDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createTimeTextView;

  @NonNull
  public final ImageView helpImgUrl;

  @NonNull
  public final ImageView ivHelpImgUrl;

  @NonNull
  public final LinearLayout llPic;

  @NonNull
  public final LinearLayout llPicme;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final LinearLayout llTextme;

  @NonNull
  public final TextView ltaskContentTextView;

  @NonNull
  public final TextView tvDescribeMe;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   * Fields are stored as given, with no further checks.
   */
  private CustomerHelpDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createTimeTextView, @NonNull ImageView helpImgUrl,
      @NonNull ImageView ivHelpImgUrl, @NonNull LinearLayout llPic, @NonNull LinearLayout llPicme,
      @NonNull LinearLayout llText, @NonNull LinearLayout llTextme,
      @NonNull TextView ltaskContentTextView, @NonNull TextView tvDescribeMe) {
    this.rootView = rootView;
    this.createTimeTextView = createTimeTextView;
    this.helpImgUrl = helpImgUrl;
    this.ivHelpImgUrl = ivHelpImgUrl;
    this.llPic = llPic;
    this.llPicme = llPicme;
    this.llText = llText;
    this.llTextme = llTextme;
    this.ltaskContentTextView = ltaskContentTextView;
    this.tvDescribeMe = tvDescribeMe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerHelpDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerHelpDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root. With true, inflate would
    // return parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.customer_help_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerHelpDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The nine lookups run in this sequence. If llPicme and llTextme are both absent, the block is
    // left at llPicme and that id is reported, so reordering these steps changes which name
    // appears in the error.
    missingId: {
      id = R.id.createTimeTextView;
      TextView createTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTextView == null) {
        break missingId;
      }

      id = R.id.help_img_url;
      ImageView helpImgUrl = ViewBindings.findChildViewById(rootView, id);
      if (helpImgUrl == null) {
        break missingId;
      }

      id = R.id.iv_help_img_url;
      ImageView ivHelpImgUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpImgUrl == null) {
        break missingId;
      }

      id = R.id.llPic;
      LinearLayout llPic = ViewBindings.findChildViewById(rootView, id);
      if (llPic == null) {
        break missingId;
      }

      id = R.id.llPicme;
      LinearLayout llPicme = ViewBindings.findChildViewById(rootView, id);
      if (llPicme == null) {
        break missingId;
      }

      id = R.id.llText;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.llTextme;
      LinearLayout llTextme = ViewBindings.findChildViewById(rootView, id);
      if (llTextme == null) {
        break missingId;
      }

      id = R.id.ltaskContentTextView;
      TextView ltaskContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (ltaskContentTextView == null) {
        break missingId;
      }

      id = R.id.tv_describe_me;
      TextView tvDescribeMe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeMe == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups returned non-null, which makes the NonNull
      // annotations on the fields hold for every binding built here.
      return new CustomerHelpDetailItemBinding((LinearLayout) rootView, createTimeTextView,
          helpImgUrl, ivHelpImgUrl, llPic, llPicme, llText, llTextme, ltaskContentTextView,
          tvDescribeMe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
