/*
 * Binds the user_detail layout, whose root is a ConstraintLayout. It exposes nine required
 * descendants as typed final fields: two EditTexts, a LinearLayout, an ImageButton, an ImageView
 * and four TextViews. The inflate overloads build the tree and pass it to bind, which checks every
 * id in order and either constructs the binding or throws, naming the first missing one.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class UserDetailBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root type is ConstraintLayout; bind casts to it, so a tree
   * rooted in any other type fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etRealName;

  @NonNull
  public final LinearLayout llExit;

  /**
   * Typed as ImageButton; the view at tb_create_company must be an ImageButton or a subclass.
   */
  @NonNull
  public final ImageButton tbCreateCompany;

  @NonNull
  public final TextView tvCompanyName;

  /**
   * Holds an ImageView despite the tv prefix; the id tv_head_img must point to an image view in
   * the layout.
   */
  @NonNull
  public final ImageView tvHeadImg;

  @NonNull
  public final TextView tvJiaruStatus;

  @NonNull
  public final TextView tvTouristName;

  /**
   * Unlike tvHeadImg, this one is a TextView.
   */
  @NonNull
  public final TextView tvUpdateImg;

  private UserDetailBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etMobile,
      @NonNull EditText etRealName, @NonNull LinearLayout llExit,
      @NonNull ImageButton tbCreateCompany, @NonNull TextView tvCompanyName,
      @NonNull ImageView tvHeadImg, @NonNull TextView tvJiaruStatus, @NonNull TextView tvTouristName,
      @NonNull TextView tvUpdateImg) {
    this.rootView = rootView;
    this.etMobile = etMobile;
    this.etRealName = etRealName;
    this.llExit = llExit;
    this.tbCreateCompany = tbCreateCompany;
    this.tvCompanyName = tvCompanyName;
    this.tvHeadImg = tvHeadImg;
    this.tvJiaruStatus = tvJiaruStatus;
    this.tvTouristName = tvTouristName;
    this.tvUpdateImg = tvUpdateImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved until the caller attaches it
    // somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false and attaches manually afterwards, so the returned root is the
   * inflated layout. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static UserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id throws here even after the root was already added to parent.
    return bind(root);
  }

  @NonNull
  public static UserDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed check breaks out with id still set to the failing id; the lookup order decides
    // which one is reported. For example, if et_mobile is present and et_real_name absent,
    // et_real_name is named.
    missingId: {
      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_real_name;
      EditText etRealName = ViewBindings.findChildViewById(rootView, id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.ll_exit;
      LinearLayout llExit = ViewBindings.findChildViewById(rootView, id);
      if (llExit == null) {
        break missingId;
      }

      id = R.id.tb_create_company;
      ImageButton tbCreateCompany = ViewBindings.findChildViewById(rootView, id);
      if (tbCreateCompany == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_head_img;
      ImageView tvHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadImg == null) {
        break missingId;
      }

      id = R.id.tv_jiaru_status;
      TextView tvJiaruStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvJiaruStatus == null) {
        break missingId;
      }

      id = R.id.tv_tourist_name;
      TextView tvTouristName = ViewBindings.findChildViewById(rootView, id);
      if (tvTouristName == null) {
        break missingId;
      }

      id = R.id.tv_update_img;
      TextView tvUpdateImg = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateImg == null) {
        break missingId;
      }

      // Reached only when all nine views were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new UserDetailBinding((ConstraintLayout) rootView, etMobile, etRealName, llExit,
          tbCreateCompany, tvCompanyName, tvHeadImg, tvJiaruStatus, tvTouristName, tvUpdateImg);
    }
    // Resolves the failing id to its resource name for the message; successful binds never reach
    // this.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
