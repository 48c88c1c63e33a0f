/*
 * Wraps a LinearLayout root and three TextViews found under it. Both inflate overloads end in
 * bind, which looks up the three ids in a fixed order and either returns the binding or throws
 * NullPointerException naming the first id it could not find.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

/**
 * A view binding class for the layout file {@code manage_recharge_record_item.xml}.
 *
 * @see ViewBinding
 */
public final class ManageRechargeRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvMoney;

  private ManageRechargeRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCompanyName, @NonNull TextView tvCreateTime,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.tvCompanyName = tvCompanyName;
    this.tvCreateTime = tvCreateTime;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageRechargeRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageRechargeRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, while a non-null
    // parent still provides LayoutParams.
    View root = inflater.inflate(R.layout.manage_recharge_record_item, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageRechargeRecordItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Falling out of this block happens only through break, because its last statement returns.
    missingId: {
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

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // Throws ClassCastException when the root handed to bind is not a LinearLayout.
      return new ManageRechargeRecordItemBinding((LinearLayout) rootView, tvCompanyName,
          tvCreateTime, tvMoney);
    }
    // For a root lacking tv_create_time: tv_company_name is found, id is set to tv_create_time,
    // the break fires, and tv_money is never looked up, so the message names only tv_create_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
