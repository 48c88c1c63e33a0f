/*
 * Binds one row of the product_recharge_record_item layout to an object holding its seven
 * TextViews. inflate builds the row and passes its root to bind. bind looks up each TextView under
 * the root, fails fast on the first missing id, and otherwise casts the root to LinearLayout and
 * returns the binding. The views are only stored here, so whatever text they show is set by the
 * code that holds this binding.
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

public final class ProductRechargeRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All seven fields are display-only TextViews that are assigned once in the constructor and
   * never reassigned.
   */
  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvStartDate;

  private ProductRechargeRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCreateTime, @NonNull TextView tvEndDate, @NonNull TextView tvGrade,
      @NonNull TextView tvMoney, @NonNull TextView tvOrderNo, @NonNull TextView tvPayType,
      @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.tvCreateTime = tvCreateTime;
    this.tvEndDate = tvEndDate;
    this.tvGrade = tvGrade;
    this.tvMoney = tvMoney;
    this.tvOrderNo = tvOrderNo;
    this.tvPayType = tvPayType;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRechargeRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the row gets no layout params from a parent. Callers
    // that need them should pass the parent to the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRechargeRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_recharge_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRechargeRecordItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The lookups run in the order create time, end date, grade, money, order no, pay type, start
    // date. If tv_money is missing, the first three have been found, id holds R.id.tv_money, and
    // the last three are skipped.
    missingId: {
      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Otherwise this cast throws ClassCastException,
      // even though every child lookup has succeeded.
      return new ProductRechargeRecordItemBinding((LinearLayout) rootView, tvCreateTime, tvEndDate,
          tvGrade, tvMoney, tvOrderNo, tvPayType, tvStartDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
