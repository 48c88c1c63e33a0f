/*
 * Holds typed references to the eleven required child views of the user_member_recharge_item
 * layout, rooted in a LinearLayout. The inflate overloads build that layout and delegate to bind.
 * bind resolves each child by id in a fixed order and constructs the object only once every one is
 * found. Because the longer inflate overload takes an optional parent, the same class serves both
 * standalone inflation and inflation against a container.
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

/**
 * All public fields are final and non-null after construction, and there are no setters, so
 * binding a new view tree means calling bind again.
 */
public final class UserMemberRechargeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProductImg;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final LinearLayout llProductType;

  /**
   * Declared as RelativeLayout, so if the ll_vip_grade view in the layout is of another type, bind
   * throws ClassCastException when assigning its lookup result.
   */
  @NonNull
  public final RelativeLayout llVipGrade;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProdutMoney;

  @NonNull
  public final TextView tvProdutType;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTuijian;

  @NonNull
  public final TextView tvYikaitong;

  private UserMemberRechargeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProductImg, @NonNull LinearLayout llProduct,
      @NonNull LinearLayout llProductType, @NonNull RelativeLayout llVipGrade,
      @NonNull TextView tvMember, @NonNull TextView tvProductName,
      @NonNull TextView tvProdutMoney, @NonNull TextView tvProdutType, @NonNull TextView tvTask,
      @NonNull TextView tvTuijian, @NonNull TextView tvYikaitong) {
    this.rootView = rootView;
    this.ivProductImg = ivProductImg;
    this.llProduct = llProduct;
    this.llProductType = llProductType;
    this.llVipGrade = llVipGrade;
    this.tvMember = tvMember;
    this.tvProductName = tvProductName;
    this.tvProdutMoney = tvProdutMoney;
    this.tvProdutType = tvProdutType;
    this.tvTask = tvTask;
    this.tvTuijian = tvTuijian;
    this.tvYikaitong = tvYikaitong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMemberRechargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout_ attributes on the root are dropped, and callers
    // get a detached view to place themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMemberRechargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping the attach flag false yields layout params suited to parent
    // without attaching. The explicit addView then attaches only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.user_member_recharge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMemberRechargeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Because id is updated before each lookup, the value seen after a break is the first missing
    // view. With tv_produt_money absent, for example, six lookups succeed, the last four are
    // skipped and the message names id/tv_produt_money.
    missingId: {
      id = R.id.iv_product_img;
      ImageView ivProductImg = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImg == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.ll_product_type;
      LinearLayout llProductType = ViewBindings.findChildViewById(rootView, id);
      if (llProductType == null) {
        break missingId;
      }

      id = R.id.ll_vip_grade;
      RelativeLayout llVipGrade = ViewBindings.findChildViewById(rootView, id);
      if (llVipGrade == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_produt_money;
      TextView tvProdutMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvProdutMoney == null) {
        break missingId;
      }

      id = R.id.tv_produt_type;
      TextView tvProdutType = ViewBindings.findChildViewById(rootView, id);
      if (tvProdutType == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tv_tuijian;
      TextView tvTuijian = ViewBindings.findChildViewById(rootView, id);
      if (tvTuijian == null) {
        break missingId;
      }

      id = R.id.tv_yikaitong;
      TextView tvYikaitong = ViewBindings.findChildViewById(rootView, id);
      if (tvYikaitong == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise ClassCastException is thrown here after the
      // eleven lookups.
      return new UserMemberRechargeItemBinding((LinearLayout) rootView, ivProductImg, llProduct,
          llProductType, llVipGrade, tvMember, tvProductName, tvProdutMoney, tvProdutType, tvTask,
          tvTuijian, tvYikaitong);
    }
    // Runs only after a break; the numeric id is turned into its package:id/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
