/*
 * Holds typed references to the seventeen required child views of the user_member_recharge layout,
 * whose top view is a RelativeLayout. Both inflate overloads build the layout and pass its root to
 * bind. bind checks the children one by one in a fixed order and, only when all are present,
 * passes them to the private constructor. The fields are final, so one instance stays tied to one
 * inflated view tree; inflating again gives a new tree and a new instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

/**
 * Callers read the public fields directly; none can be null after construction, since bind breaks
 * out before the constructor as soon as a lookup returns null.
 */
public final class UserMemberRechargeBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, the one method ViewBinding asks for.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView baseNavBack;

  @NonNull
  public final LinearLayout baseToolBar;

  @NonNull
  public final TextView baseToolbarTitle;

  @NonNull
  public final TextView dikoutext;

  @NonNull
  public final ImageView kefuImageView;

  @NonNull
  public final LinearLayout llDikou;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final LinearLayout llShuoming;

  @NonNull
  public final LinearLayout llTouBeijing;

  @NonNull
  public final LinearLayout llXieyi;

  @NonNull
  public final TextView productGradeText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBotanyNum;

  @NonNull
  public final TextView tvMemberLimit;

  @NonNull
  public final TextView tvRechageRecord;

  @NonNull
  public final TextView tvRechargePrice;

  @NonNull
  public final TextView tvTaskLimit;

  /**
   * Only bind calls this, with arguments in the same order as the fields; it stores references and
   * does no checking of its own.
   */
  private UserMemberRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView baseNavBack, @NonNull LinearLayout baseToolBar,
      @NonNull TextView baseToolbarTitle, @NonNull TextView dikoutext,
      @NonNull ImageView kefuImageView, @NonNull LinearLayout llDikou,
      @NonNull LinearLayout llRecharge, @NonNull LinearLayout llShuoming,
      @NonNull LinearLayout llTouBeijing, @NonNull LinearLayout llXieyi,
      @NonNull TextView productGradeText, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvBotanyNum, @NonNull TextView tvMemberLimit,
      @NonNull TextView tvRechageRecord, @NonNull TextView tvRechargePrice,
      @NonNull TextView tvTaskLimit) {
    this.rootView = rootView;
    this.baseNavBack = baseNavBack;
    this.baseToolBar = baseToolBar;
    this.baseToolbarTitle = baseToolbarTitle;
    this.dikoutext = dikoutext;
    this.kefuImageView = kefuImageView;
    this.llDikou = llDikou;
    this.llRecharge = llRecharge;
    this.llShuoming = llShuoming;
    this.llTouBeijing = llTouBeijing;
    this.llXieyi = llXieyi;
    this.productGradeText = productGradeText;
    this.recyclerView = recyclerView;
    this.tvBotanyNum = tvBotanyNum;
    this.tvMemberLimit = tvMemberLimit;
    this.tvRechageRecord = tvRechageRecord;
    this.tvRechargePrice = tvRechargePrice;
    this.tvTaskLimit = tvTaskLimit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMemberRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the view is inflated detached, and the caller must add getRoot to a
    // container. Without a parent, the layout_ attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMemberRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create fitting layout params. Attaching is left
    // to the addView call below, which runs only when attachToParent is true and then needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.user_member_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMemberRechargeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // The id is assigned before each lookup, so after a break it still names the view that was
    // missing. If ll_recharge is absent, the six lookups before it pass, the ten after it never
    // run, and the message names id/ll_recharge.
    missingId: {
      id = R.id.base_nav_back;
      ImageView baseNavBack = ViewBindings.findChildViewById(rootView, id);
      if (baseNavBack == null) {
        break missingId;
      }

      id = R.id.base_tool_bar;
      LinearLayout baseToolBar = ViewBindings.findChildViewById(rootView, id);
      if (baseToolBar == null) {
        break missingId;
      }

      id = R.id.base_toolbar_title;
      TextView baseToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbarTitle == null) {
        break missingId;
      }

      id = R.id.dikoutext;
      TextView dikoutext = ViewBindings.findChildViewById(rootView, id);
      if (dikoutext == null) {
        break missingId;
      }

      id = R.id.kefuImageView;
      ImageView kefuImageView = ViewBindings.findChildViewById(rootView, id);
      if (kefuImageView == null) {
        break missingId;
      }

      id = R.id.ll_dikou;
      LinearLayout llDikou = ViewBindings.findChildViewById(rootView, id);
      if (llDikou == null) {
        break missingId;
      }

      id = R.id.ll_recharge;
      LinearLayout llRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llRecharge == null) {
        break missingId;
      }

      id = R.id.ll_shuoming;
      LinearLayout llShuoming = ViewBindings.findChildViewById(rootView, id);
      if (llShuoming == null) {
        break missingId;
      }

      id = R.id.ll_tou_beijing;
      LinearLayout llTouBeijing = ViewBindings.findChildViewById(rootView, id);
      if (llTouBeijing == null) {
        break missingId;
      }

      id = R.id.ll_xieyi;
      LinearLayout llXieyi = ViewBindings.findChildViewById(rootView, id);
      if (llXieyi == null) {
        break missingId;
      }

      id = R.id.product_grade_text;
      TextView productGradeText = ViewBindings.findChildViewById(rootView, id);
      if (productGradeText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_botany_num;
      TextView tvBotanyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBotanyNum == null) {
        break missingId;
      }

      id = R.id.tv_member_limit;
      TextView tvMemberLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLimit == null) {
        break missingId;
      }

      id = R.id.tv_rechage_record;
      TextView tvRechageRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRechageRecord == null) {
        break missingId;
      }

      id = R.id.tv_recharge_price;
      TextView tvRechargePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargePrice == null) {
        break missingId;
      }

      id = R.id.tv_task_limit;
      TextView tvTaskLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskLimit == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root type fails with ClassCastException only
      // after all seventeen lookups have passed.
      return new UserMemberRechargeBinding((RelativeLayout) rootView, baseNavBack, baseToolBar,
          baseToolbarTitle, dikoutext, kefuImageView, llDikou, llRecharge, llShuoming,
          llTouBeijing, llXieyi, productGradeText, recyclerView, tvBotanyNum, tvMemberLimit,
          tvRechageRecord, tvRechargePrice, tvTaskLimit);
    }
    // Only reached after a break. getResourceName maps the numeric id to its package:id/name form,
    // so the exception says which view the layout lacks instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
