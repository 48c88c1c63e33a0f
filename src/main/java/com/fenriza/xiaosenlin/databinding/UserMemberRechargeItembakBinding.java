/*
 * Holds typed references to the views of the user_member_recharge_itembak layout, whose top view
 * is a CardView. Both inflate overloads delegate to bind. bind takes the root as the card, then
 * looks up eight required children by id in a fixed order, building the object only when all are
 * found. getRoot and the public cardView field refer to the same CardView.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

/**
 * Fields are final and non-null after construction; bind is the only caller of the private
 * constructor.
 */
public final class UserMemberRechargeItembakBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not a child lookup: bind stores the root view here as well, so this equals getRoot.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout llVipGrade;

  @NonNull
  public final LinearLayout paramsLl;

  @NonNull
  public final TextView tvBotanyNum;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvMemberLimit;

  @NonNull
  public final TextView tvTaskLimit;

  @NonNull
  public final TextView tvTuijian;

  @NonNull
  public final TextView tvYikaitong;

  private UserMemberRechargeItembakBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull RelativeLayout llVipGrade, @NonNull LinearLayout paramsLl,
      @NonNull TextView tvBotanyNum, @NonNull TextView tvGrade, @NonNull TextView tvMemberLimit,
      @NonNull TextView tvTaskLimit, @NonNull TextView tvTuijian, @NonNull TextView tvYikaitong) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.llVipGrade = llVipGrade;
    this.paramsLl = paramsLl;
    this.tvBotanyNum = tvBotanyNum;
    this.tvGrade = tvGrade;
    this.tvMemberLimit = tvMemberLimit;
    this.tvTaskLimit = tvTaskLimit;
    this.tvTuijian = tvTuijian;
    this.tvYikaitong = tvYikaitong;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMemberRechargeItembakBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached and the layout_ attributes on the root
    // go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMemberRechargeItembakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here. Attaching happens in the addView below, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.user_member_recharge_itembak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMemberRechargeItembakBinding bind(@NonNull View rootView) {
    // The root itself is the card; the remaining required children are looked up in turn.
    int id;
    missingId: {
      // The cast runs before any id check, so a root that is not a CardView throws
      // ClassCastException at once instead of a missing-view error.
      CardView cardView = (CardView) rootView;

      // Each id is set before its lookup, so a break leaves the failing one in id. If only
      // tv_grade is missing, three lookups pass, four are skipped and the message names
      // id/tv_grade.
      id = R.id.ll_vip_grade;
      RelativeLayout llVipGrade = ViewBindings.findChildViewById(rootView, id);
      if (llVipGrade == null) {
        break missingId;
      }

      id = R.id.params_ll;
      LinearLayout paramsLl = ViewBindings.findChildViewById(rootView, id);
      if (paramsLl == null) {
        break missingId;
      }

      id = R.id.tv_botany_num;
      TextView tvBotanyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBotanyNum == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_member_limit;
      TextView tvMemberLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLimit == null) {
        break missingId;
      }

      id = R.id.tv_task_limit;
      TextView tvTaskLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskLimit == null) {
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

      return new UserMemberRechargeItembakBinding((CardView) rootView, cardView, llVipGrade,
          paramsLl, tvBotanyNum, tvGrade, tvMemberLimit, tvTaskLimit, tvTuijian, tvYikaitong);
    }
    // Reached only via a break; the id is shown by resource name rather than number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
