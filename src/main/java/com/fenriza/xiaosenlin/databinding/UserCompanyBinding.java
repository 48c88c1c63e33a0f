/*
 * Holds typed references to the 29 child views of the user_company layout plus its LinearLayout
 * root, so callers read fields instead of calling findViewById. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up every child by id in a fixed order and constructs
 * the binding only when all of them are found; otherwise it throws, naming the first missing id.
 * Each field is final and set once in the private constructor, so a binding stays tied to the one
 * view tree it was built from.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class UserCompanyBinding implements ViewBinding {
  /**
   * Private root of the bound tree, exposed only through getRoot; bind casts the incoming view to
   * LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields below are never null once an instance exists, because bind throws
   * before reaching the constructor if any lookup returns null.
   */
  @NonNull
  public final ImageView ivCompanyGrade;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final LinearLayout llAddNewMember;

  @NonNull
  public final LinearLayout llCompanyDetailGoto;

  @NonNull
  public final LinearLayout llMemberGoto;

  @NonNull
  public final LinearLayout llMemberManage;

  @NonNull
  public final LinearLayout llNewMemberApply;

  @NonNull
  public final LinearLayout llProductType;

  @NonNull
  public final LinearLayout llRechargeGo;

  @NonNull
  public final LinearLayout llTaskDelete;

  @NonNull
  public final LinearLayout llTaskGoto;

  @NonNull
  public final LinearLayout llTaskType;

  @NonNull
  public final LinearLayout llUpdateCanyu;

  @NonNull
  public final LinearLayout llUpdateFuze;

  @NonNull
  public final ImageView memberImageView;

  @NonNull
  public final ProgressBar pbMember;

  @NonNull
  public final ProgressBar pbTask;

  @NonNull
  public final ImageView taskImageView;

  @NonNull
  public final TextView tvBotanyNum;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyTime;

  @NonNull
  public final TextView tvMemberGuimo;

  @NonNull
  public final TextView tvMemberLimit;

  @NonNull
  public final TextView tvMemberPercentage;

  @NonNull
  public final TextView tvQushengji;

  @NonNull
  public final TextView tvShengji;

  @NonNull
  public final TextView tvTaskGuimo;

  @NonNull
  public final TextView tvTaskLimit;

  @NonNull
  public final TextView tvTaskPercentage;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   * Parameters are positional, so any change to their order must be matched in the call at the end
   * of bind.
   */
  private UserCompanyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCompanyGrade,
      @NonNull ImageView ivCompanyLogo, @NonNull LinearLayout llAddNewMember,
      @NonNull LinearLayout llCompanyDetailGoto, @NonNull LinearLayout llMemberGoto,
      @NonNull LinearLayout llMemberManage, @NonNull LinearLayout llNewMemberApply,
      @NonNull LinearLayout llProductType, @NonNull LinearLayout llRechargeGo,
      @NonNull LinearLayout llTaskDelete, @NonNull LinearLayout llTaskGoto,
      @NonNull LinearLayout llTaskType, @NonNull LinearLayout llUpdateCanyu,
      @NonNull LinearLayout llUpdateFuze, @NonNull ImageView memberImageView,
      @NonNull ProgressBar pbMember, @NonNull ProgressBar pbTask, @NonNull ImageView taskImageView,
      @NonNull TextView tvBotanyNum, @NonNull TextView tvCompanyName,
      @NonNull TextView tvCompanyTime, @NonNull TextView tvMemberGuimo,
      @NonNull TextView tvMemberLimit, @NonNull TextView tvMemberPercentage,
      @NonNull TextView tvQushengji, @NonNull TextView tvShengji, @NonNull TextView tvTaskGuimo,
      @NonNull TextView tvTaskLimit, @NonNull TextView tvTaskPercentage) {
    this.rootView = rootView;
    this.ivCompanyGrade = ivCompanyGrade;
    this.ivCompanyLogo = ivCompanyLogo;
    this.llAddNewMember = llAddNewMember;
    this.llCompanyDetailGoto = llCompanyDetailGoto;
    this.llMemberGoto = llMemberGoto;
    this.llMemberManage = llMemberManage;
    this.llNewMemberApply = llNewMemberApply;
    this.llProductType = llProductType;
    this.llRechargeGo = llRechargeGo;
    this.llTaskDelete = llTaskDelete;
    this.llTaskGoto = llTaskGoto;
    this.llTaskType = llTaskType;
    this.llUpdateCanyu = llUpdateCanyu;
    this.llUpdateFuze = llUpdateFuze;
    this.memberImageView = memberImageView;
    this.pbMember = pbMember;
    this.pbTask = pbTask;
    this.taskImageView = taskImageView;
    this.tvBotanyNum = tvBotanyNum;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyTime = tvCompanyTime;
    this.tvMemberGuimo = tvMemberGuimo;
    this.tvMemberLimit = tvMemberLimit;
    this.tvMemberPercentage = tvMemberPercentage;
    this.tvQushengji = tvQushengji;
    this.tvShengji = tvShengji;
    this.tvTaskGuimo = tvTaskGuimo;
    this.tvTaskLimit = tvTaskLimit;
    this.tvTaskPercentage = tvTaskPercentage;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container; the caller is responsible for attaching the returned root.
   */
  @NonNull
  public static UserCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view afterwards if asked. That way the
   * parent only supplies layout params, and the inflated layout, not the parent, becomes the root.
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static UserCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an id is missing the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; it must be a LinearLayout whose descendants carry all 29
   * ids, or this throws.
   */
  @NonNull
  public static UserCompanyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, with id still
    // holding the id that failed. That is why id is reassigned before every lookup and not just
    // once.
    missingId: {
      // findChildViewById returns null rather than throwing when no descendant has the id. Lookups
      // run in this order, so only the first missing view is reported: if iv_company_grade is
      // found but iv_company_logo is not, the message names iv_company_logo and no later ids are
      // checked.
      id = R.id.iv_company_grade;
      ImageView ivCompanyGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyGrade == null) {
        break missingId;
      }

      id = R.id.iv_company_logo;
      ImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.ll_add_new_member;
      LinearLayout llAddNewMember = ViewBindings.findChildViewById(rootView, id);
      if (llAddNewMember == null) {
        break missingId;
      }

      id = R.id.ll_company_detail_goto;
      LinearLayout llCompanyDetailGoto = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyDetailGoto == null) {
        break missingId;
      }

      id = R.id.ll_member_goto;
      LinearLayout llMemberGoto = ViewBindings.findChildViewById(rootView, id);
      if (llMemberGoto == null) {
        break missingId;
      }

      id = R.id.ll_member_manage;
      LinearLayout llMemberManage = ViewBindings.findChildViewById(rootView, id);
      if (llMemberManage == null) {
        break missingId;
      }

      id = R.id.ll_new_member_apply;
      LinearLayout llNewMemberApply = ViewBindings.findChildViewById(rootView, id);
      if (llNewMemberApply == null) {
        break missingId;
      }

      id = R.id.ll_product_type;
      LinearLayout llProductType = ViewBindings.findChildViewById(rootView, id);
      if (llProductType == null) {
        break missingId;
      }

      id = R.id.ll_recharge_go;
      LinearLayout llRechargeGo = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeGo == null) {
        break missingId;
      }

      id = R.id.ll_task_delete;
      LinearLayout llTaskDelete = ViewBindings.findChildViewById(rootView, id);
      if (llTaskDelete == null) {
        break missingId;
      }

      id = R.id.ll_task_goto;
      LinearLayout llTaskGoto = ViewBindings.findChildViewById(rootView, id);
      if (llTaskGoto == null) {
        break missingId;
      }

      id = R.id.ll_task_type;
      LinearLayout llTaskType = ViewBindings.findChildViewById(rootView, id);
      if (llTaskType == null) {
        break missingId;
      }

      id = R.id.ll_update_canyu;
      LinearLayout llUpdateCanyu = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateCanyu == null) {
        break missingId;
      }

      id = R.id.ll_update_fuze;
      LinearLayout llUpdateFuze = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateFuze == null) {
        break missingId;
      }

      // memberImageView and taskImageView use camel-case ids unlike their neighbours; the R.id
      // names here must match the layout's ids exactly.
      id = R.id.memberImageView;
      ImageView memberImageView = ViewBindings.findChildViewById(rootView, id);
      if (memberImageView == null) {
        break missingId;
      }

      id = R.id.pb_member;
      ProgressBar pbMember = ViewBindings.findChildViewById(rootView, id);
      if (pbMember == null) {
        break missingId;
      }

      id = R.id.pb_task;
      ProgressBar pbTask = ViewBindings.findChildViewById(rootView, id);
      if (pbTask == null) {
        break missingId;
      }

      id = R.id.taskImageView;
      ImageView taskImageView = ViewBindings.findChildViewById(rootView, id);
      if (taskImageView == null) {
        break missingId;
      }

      id = R.id.tv_botany_num;
      TextView tvBotanyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBotanyNum == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_company_time;
      TextView tvCompanyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyTime == null) {
        break missingId;
      }

      id = R.id.tv_member_guimo;
      TextView tvMemberGuimo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberGuimo == null) {
        break missingId;
      }

      id = R.id.tv_member_limit;
      TextView tvMemberLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLimit == null) {
        break missingId;
      }

      id = R.id.tv_member_percentage;
      TextView tvMemberPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberPercentage == null) {
        break missingId;
      }

      id = R.id.tv_qushengji;
      TextView tvQushengji = ViewBindings.findChildViewById(rootView, id);
      if (tvQushengji == null) {
        break missingId;
      }

      id = R.id.tv_shengji;
      TextView tvShengji = ViewBindings.findChildViewById(rootView, id);
      if (tvShengji == null) {
        break missingId;
      }

      id = R.id.tv_task_guimo;
      TextView tvTaskGuimo = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskGuimo == null) {
        break missingId;
      }

      id = R.id.tv_task_limit;
      TextView tvTaskLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskLimit == null) {
        break missingId;
      }

      id = R.id.tv_task_percentage;
      TextView tvTaskPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPercentage == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded. The cast throws ClassCastException, not the
      // missing-view error, if the root is not a LinearLayout.
      return new UserCompanyBinding((LinearLayout) rootView, ivCompanyGrade, ivCompanyLogo,
          llAddNewMember, llCompanyDetailGoto, llMemberGoto, llMemberManage, llNewMemberApply,
          llProductType, llRechargeGo, llTaskDelete, llTaskGoto, llTaskType, llUpdateCanyu,
          llUpdateFuze, memberImageView, pbMember, pbTask, taskImageView, tvBotanyNum,
          tvCompanyName, tvCompanyTime, tvMemberGuimo, tvMemberLimit, tvMemberPercentage,
          tvQushengji, tvShengji, tvTaskGuimo, tvTaskLimit, tvTaskPercentage);
    }
    // Turns the numeric id into its full resource name for the message; this runs only on the
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null lets every successful caller use the fields without
    // null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
