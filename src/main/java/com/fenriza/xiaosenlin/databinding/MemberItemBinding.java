/*
 * Binds five views under a LinearLayout root: two LinearLayouts, two ImageViews and one TextView.
 * The inflate overloads delegate to bind, which finds each id in turn and builds the object only
 * when all are present, otherwise throwing NullPointerException with the first missing id.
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

/**
 * A view binding class for the layout file {@code member_item.xml}.
 *
 * @see ViewBinding
 */
public final class MemberItemBinding implements ViewBinding {
  /**
   * The root cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chooseBotany;

  @NonNull
  public final ImageView ivManage;

  @NonNull
  public final LinearLayout llUserDetail;

  @NonNull
  public final TextView tvTouristName;

  @NonNull
  public final ImageView userImgurl;

  /**
   * Called only by bind after all five lookups have produced non-null views.
   */
  private MemberItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chooseBotany,
      @NonNull ImageView ivManage, @NonNull LinearLayout llUserDetail,
      @NonNull TextView tvTouristName, @NonNull ImageView userImgurl) {
    this.rootView = rootView;
    this.chooseBotany = chooseBotany;
    this.ivManage = ivManage;
    this.llUserDetail = llUserDetail;
    this.tvTouristName = tvTouristName;
    this.userImgurl = userImgurl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back rather than the parent; the parent
    // still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.member_item, parent, false);
    // Attaching with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Control leaves this block only through a break, because it ends in a return.
    missingId: {
      id = R.id.chooseBotany;
      LinearLayout chooseBotany = ViewBindings.findChildViewById(rootView, id);
      if (chooseBotany == null) {
        break missingId;
      }

      id = R.id.iv_manage;
      ImageView ivManage = ViewBindings.findChildViewById(rootView, id);
      if (ivManage == null) {
        break missingId;
      }

      id = R.id.ll_user_detail;
      LinearLayout llUserDetail = ViewBindings.findChildViewById(rootView, id);
      if (llUserDetail == null) {
        break missingId;
      }

      id = R.id.tv_tourist_name;
      TextView tvTouristName = ViewBindings.findChildViewById(rootView, id);
      if (tvTouristName == null) {
        break missingId;
      }

      id = R.id.user_imgurl;
      ImageView userImgurl = ViewBindings.findChildViewById(rootView, id);
      if (userImgurl == null) {
        break missingId;
      }

      // A root that is not a LinearLayout causes ClassCastException here, after all five lookups
      // succeeded.
      return new MemberItemBinding((LinearLayout) rootView, chooseBotany, ivManage, llUserDetail,
          tvTouristName, userImgurl);
    }
    // If only user_imgurl is missing, the first four views are found, and id holds user_imgurl
    // when the break reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
