/*
 * Gives typed access to the views of the company_manage layout, so callers look each view up once
 * instead of calling findViewById repeatedly. The short inflate delegates to the three-argument
 * inflate, which inflates the layout and passes its root to bind. bind can also be called on its
 * own with a view that is already inflated. bind resolves every required id in a fixed order and
 * throws at the first one it cannot find; otherwise it builds an instance whose final fields never
 * change.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class CompanyManageBinding implements ViewBinding {
  /**
   * Root view of the inflated layout. bind casts the view it receives to LinearLayout, so only a
   * LinearLayout root can reach this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final LinearLayout ibChooseCity;

  @NonNull
  public final ImageView ivCompanyInfo;

  @NonNull
  public final ImageView ivGongnuan;

  @NonNull
  public final ImageView ivJinri;

  @NonNull
  public final ImageView ivTishi;

  @NonNull
  public final TextView jinriTextView;

  @NonNull
  public final Button saveCompanyButton;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final ImageView tvCompanyImg;

  @NonNull
  public final EditText tvPhone;

  @NonNull
  public final TextView tvTemperature;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * already checked for null.
   */
  private CompanyManageBinding(@NonNull LinearLayout rootView, @NonNull EditText etCompanyName,
      @NonNull LinearLayout ibChooseCity, @NonNull ImageView ivCompanyInfo,
      @NonNull ImageView ivGongnuan, @NonNull ImageView ivJinri, @NonNull ImageView ivTishi,
      @NonNull TextView jinriTextView, @NonNull Button saveCompanyButton, @NonNull TextView tvAdd,
      @NonNull TextView tvCityName, @NonNull ImageView tvCompanyImg, @NonNull EditText tvPhone,
      @NonNull TextView tvTemperature) {
    this.rootView = rootView;
    this.etCompanyName = etCompanyName;
    this.ibChooseCity = ibChooseCity;
    this.ivCompanyInfo = ivCompanyInfo;
    this.ivGongnuan = ivGongnuan;
    this.ivJinri = ivJinri;
    this.ivTishi = ivTishi;
    this.jinriTextView = jinriTextView;
    this.saveCompanyButton = saveCompanyButton;
    this.tvAdd = tvAdd;
    this.tvCityName = tvCityName;
    this.tvCompanyImg = tvCompanyImg;
    this.tvPhone = tvPhone;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent type from which to build layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that fit parent's type,
    // while the attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.company_manage, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyManageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // The checks run in this order, so when several views are missing only the first one in this
    // sequence is reported.
    missingId: {
      id = R.id.et_company_name;
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.ib_choose_city;
      LinearLayout ibChooseCity = ViewBindings.findChildViewById(rootView, id);
      if (ibChooseCity == null) {
        break missingId;
      }

      id = R.id.iv_company_info;
      ImageView ivCompanyInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyInfo == null) {
        break missingId;
      }

      id = R.id.iv_gongnuan;
      ImageView ivGongnuan = ViewBindings.findChildViewById(rootView, id);
      if (ivGongnuan == null) {
        break missingId;
      }

      id = R.id.ivJinri;
      ImageView ivJinri = ViewBindings.findChildViewById(rootView, id);
      if (ivJinri == null) {
        break missingId;
      }

      id = R.id.ivTishi;
      ImageView ivTishi = ViewBindings.findChildViewById(rootView, id);
      if (ivTishi == null) {
        break missingId;
      }

      id = R.id.jinriTextView;
      TextView jinriTextView = ViewBindings.findChildViewById(rootView, id);
      if (jinriTextView == null) {
        break missingId;
      }

      id = R.id.saveCompanyButton;
      Button saveCompanyButton = ViewBindings.findChildViewById(rootView, id);
      if (saveCompanyButton == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_company_img;
      ImageView tvCompanyImg = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyImg == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      EditText tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      // All thirteen child views were found; the cast still needs the root itself to be a
      // LinearLayout.
      return new CompanyManageBinding((LinearLayout) rootView, etCompanyName, ibChooseCity,
          ivCompanyInfo, ivGongnuan, ivJinri, ivTishi, jinriTextView, saveCompanyButton, tvAdd,
          tvCityName, tvCompanyImg, tvPhone, tvTemperature);
    }
    // id still holds the failed lookup, so the message names it, for example "Missing required
    // view with ID: com.fenriza.xiaosenlin:id/tv_phone".
    String missingId = rootView.getResources().getResourceName(id);
    // Because getResourceName is given the id of the missing view, the exception identifies that
    // view rather than the root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
