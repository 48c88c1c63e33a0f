/*
 * Holds typed references to twelve views under a ConstraintLayout root: two ImageViews, two
 * ImageButtons and eight TextViews. inflate builds the tree and calls bind; bind may also be given
 * an existing root. Each lookup must succeed, in field order, before the private constructor runs;
 * the first failure throws NullPointerException naming its id.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

/**
 * A view binding class for the layout file {@code member_detail.xml}.
 *
 * @see ViewBinding
 */
public final class MemberDetailBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts its argument to that class; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeadImgu;

  @NonNull
  public final ImageButton onJobChoose;

  @NonNull
  public final ImageButton roleChoose;

  @NonNull
  public final TextView taskNameTextView;

  @NonNull
  public final TextView tvFinishTaskNum;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOnjob;

  @NonNull
  public final TextView tvRole;

  /**
   * Declared ImageView despite its prefix, so the view with id tv_role_manage must be an ImageView
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvRoleManage;

  @NonNull
  public final TextView tvWeiFinishNum;

  @NonNull
  public final TextView tvYuqiFinishNum;

  /**
   * Private, so every instance comes from bind with all twelve references non-null.
   */
  private MemberDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHeadImgu,
      @NonNull ImageButton onJobChoose, @NonNull ImageButton roleChoose,
      @NonNull TextView taskNameTextView, @NonNull TextView tvFinishTaskNum,
      @NonNull TextView tvMobile, @NonNull TextView tvNickName, @NonNull TextView tvOnjob,
      @NonNull TextView tvRole, @NonNull ImageView tvRoleManage, @NonNull TextView tvWeiFinishNum,
      @NonNull TextView tvYuqiFinishNum) {
    this.rootView = rootView;
    this.ivHeadImgu = ivHeadImgu;
    this.onJobChoose = onJobChoose;
    this.roleChoose = roleChoose;
    this.taskNameTextView = taskNameTextView;
    this.tvFinishTaskNum = tvFinishTaskNum;
    this.tvMobile = tvMobile;
    this.tvNickName = tvNickName;
    this.tvOnjob = tvOnjob;
    this.tvRole = tvRole;
    this.tvRoleManage = tvRoleManage;
    this.tvWeiFinishNum = tvWeiFinishNum;
    this.tvYuqiFinishNum = tvYuqiFinishNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent-derived LayoutParams.
   */
  @NonNull
  public static MemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ConstraintLayout root, not the parent; the
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.member_detail, parent, false);
    // addView on a null parent throws NullPointerException, so attaching needs a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Every failed check breaks out past the return; id keeps the id of that lookup for the
    // message.
    missingId: {
      id = R.id.iv_head_imgu;
      ImageView ivHeadImgu = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImgu == null) {
        break missingId;
      }

      id = R.id.onJobChoose;
      // ImageButton extends ImageView; a plain ImageView with this id would fail this cast, not
      // return null.
      ImageButton onJobChoose = ViewBindings.findChildViewById(rootView, id);
      if (onJobChoose == null) {
        break missingId;
      }

      id = R.id.roleChoose;
      ImageButton roleChoose = ViewBindings.findChildViewById(rootView, id);
      if (roleChoose == null) {
        break missingId;
      }

      id = R.id.taskNameTextView;
      TextView taskNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (taskNameTextView == null) {
        break missingId;
      }

      id = R.id.tv_finish_task_num;
      TextView tvFinishTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTaskNum == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_onjob;
      TextView tvOnjob = ViewBindings.findChildViewById(rootView, id);
      if (tvOnjob == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_role_manage;
      ImageView tvRoleManage = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleManage == null) {
        break missingId;
      }

      id = R.id.tv_wei_finish_num;
      TextView tvWeiFinishNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWeiFinishNum == null) {
        break missingId;
      }

      id = R.id.tv_yuqi_finish_num;
      TextView tvYuqiFinishNum = ViewBindings.findChildViewById(rootView, id);
      if (tvYuqiFinishNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new MemberDetailBinding((ConstraintLayout) rootView, ivHeadImgu, onJobChoose,
          roleChoose, taskNameTextView, tvFinishTaskNum, tvMobile, tvNickName, tvOnjob, tvRole,
          tvRoleManage, tvWeiFinishNum, tvYuqiFinishNum);
    }
    // If tv_nick_name is the first missing id, six lookups succeed first, id holds tv_nick_name,
    // and the five remaining ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
