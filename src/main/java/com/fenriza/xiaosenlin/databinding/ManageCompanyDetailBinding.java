/*
 * Gives typed, non-null access to twelve views inside one inflated layout tree whose root is a
 * LinearLayout. Either inflate overload builds the tree and passes its root to bind, or a caller
 * hands an already inflated root straight to bind. bind finds every required child by id and only
 * then calls the private constructor, so a returned object never holds a null field. A missing
 * child stops binding at the first failed lookup with a NullPointerException that names that id.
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
 * A view binding class for the layout file {@code manage_company_detail.xml}.
 *
 * @see ViewBinding
 */
public final class ManageCompanyDetailBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot returns it unchanged, so callers
   * add or remove this view when placing the whole layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCompanyGrade;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final LinearLayout llChooseGrade;

  @NonNull
  public final LinearLayout llUserChoose;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvGradeName;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvTaskNum;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNum;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null view
   * of the declared type.
   */
  private ManageCompanyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCompanyGrade, @NonNull ImageView ivCompanyLogo,
      @NonNull LinearLayout llChooseGrade, @NonNull LinearLayout llUserChoose,
      @NonNull TextView tvCityName, @NonNull TextView tvCompanyName,
      @NonNull TextView tvCreateTime, @NonNull TextView tvGradeName, @NonNull TextView tvMobile,
      @NonNull TextView tvTaskNum, @NonNull TextView tvUserName, @NonNull TextView tvUserNum) {
    this.rootView = rootView;
    this.ivCompanyGrade = ivCompanyGrade;
    this.ivCompanyLogo = ivCompanyLogo;
    this.llChooseGrade = llChooseGrade;
    this.llUserChoose = llUserChoose;
    this.tvCityName = tvCityName;
    this.tvCompanyName = tvCompanyName;
    this.tvCreateTime = tvCreateTime;
    this.tvGradeName = tvGradeName;
    this.tvMobile = tvMobile;
    this.tvTaskNum = tvTaskNum;
    this.tvUserName = tvUserName;
    this.tvUserNum = tvUserNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's layout_
   * attributes in the XML are not applied. The result is detached until the caller adds it to a
   * container.
   */
  @NonNull
  public static ManageCompanyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageCompanyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: the parent still supplies LayoutParams, and the
    // call returns the layout root itself rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.manage_company_detail, parent, false);
    // Attaching requires a non-null parent; with attachToParent true and parent null, addView
    // throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageCompanyDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The block ends in a return, so control reaches the lines after it only through a break, and
    // id then holds the id of the lookup that failed.
    missingId: {
      id = R.id.iv_company_grade;
      // The generic lookup result is cast to ImageView at this assignment, so a view with this id
      // but of another class throws ClassCastException here instead of taking the missing-view
      // path.
      ImageView ivCompanyGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyGrade == null) {
        break missingId;
      }

      id = R.id.iv_company_logo;
      ImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.ll_choose_grade;
      LinearLayout llChooseGrade = ViewBindings.findChildViewById(rootView, id);
      if (llChooseGrade == null) {
        break missingId;
      }

      id = R.id.llUserChoose;
      LinearLayout llUserChoose = ViewBindings.findChildViewById(rootView, id);
      if (llUserChoose == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_grade_name;
      TextView tvGradeName = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeName == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_task_num;
      TextView tvTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_num;
      TextView tvUserNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout, even after all
      // twelve children were found.
      return new ManageCompanyDetailBinding((LinearLayout) rootView, ivCompanyGrade, ivCompanyLogo,
          llChooseGrade, llUserChoose, tvCityName, tvCompanyName, tvCreateTime, tvGradeName,
          tvMobile, tvTaskNum, tvUserName, tvUserNum);
    }
    // Only the first missing id is reported: if iv_company_grade is present but iv_company_logo is
    // absent, id still holds the logo id and the ten later lookups never run. getResourceName
    // yields a string of the form package:id/iv_company_logo, and itself throws
    // Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
