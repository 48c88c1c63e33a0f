/*
 * Binds one LinearLayout and eight TextViews found under a LinearLayout root into public final
 * fields. The inflate overloads funnel into bind, which checks each id in the same order the
 * constructor takes them. bind either builds the object with all nine views or throws
 * NullPointerException naming the first absent id, so no partly filled binding escapes.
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
 * A view binding class for the layout file {@code manage_recharge_record_detail.xml}.
 *
 * @see ViewBinding
 */
public final class ManageRechargeRecordDetailBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts the incoming root to that type; getRoot returns this
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llUserChoose;

  @NonNull
  public final TextView tvCompanyName;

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

  /**
   * Reachable only from bind, once all nine lookups have succeeded.
   */
  private ManageRechargeRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llUserChoose, @NonNull TextView tvCompanyName,
      @NonNull TextView tvCreateTime, @NonNull TextView tvEndDate, @NonNull TextView tvGrade,
      @NonNull TextView tvMoney, @NonNull TextView tvOrderNo, @NonNull TextView tvPayType,
      @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.llUserChoose = llUserChoose;
    this.tvCompanyName = tvCompanyName;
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

  /**
   * Passes a null parent and no attach, so the returned root has no LayoutParams from a container
   * until a caller adds it somewhere.
   */
  @NonNull
  public static ManageRechargeRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageRechargeRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the inflated root, not the parent,
    // while the parent still shapes its LayoutParams; attaching is done separately below.
    View root = inflater.inflate(R.layout.manage_recharge_record_detail, parent, false);
    // A true flag with a null parent fails in addView with NullPointerException, so callers that
    // attach must supply the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageRechargeRecordDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A labelled block used as a forward jump: each failed check leaves through break missingId
    // and skips the constructor. The String named missingId after the block lives apart from the
    // label's name, so the two do not clash.
    missingId: {
      id = R.id.llUserChoose;
      // llUserChoose is typed LinearLayout, so a view carrying this id of a different class throws
      // ClassCastException at this assignment rather than returning null.
      LinearLayout llUserChoose = ViewBindings.findChildViewById(rootView, id);
      if (llUserChoose == null) {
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

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ManageRechargeRecordDetailBinding((LinearLayout) rootView, llUserChoose,
          tvCompanyName, tvCreateTime, tvEndDate, tvGrade, tvMoney, tvOrderNo, tvPayType,
          tvStartDate);
    }
    // If only tv_money is missing, the first five lookups succeed, id holds tv_money at the break,
    // and tv_order_no, tv_pay_type and tv_start_date are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
