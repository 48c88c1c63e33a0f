/*
 * Gives typed references to the children of the manage_backstage layout, so callers reach its
 * image views, row layouts and text views without their own lookups. Instances come only from
 * inflate or bind: inflate builds the view tree from R.layout.manage_backstage and hands its root
 * to bind, which finds each required child by ID under that root and passes them all to the
 * private constructor. If any child is absent, bind throws instead of returning, so every public
 * field of a returned instance refers to a found view. The root must be a ConstraintLayout,
 * because bind casts it. The references are fixed at construction and nothing else is stored.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class ManageBackstageBinding implements ViewBinding {
  /**
   * Root handed to bind; getRoot returns it, and each public field below was found somewhere under
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.NoticeUpgradeImageView; the field keeps the ID's spelling, leading capital
   * included.
   */
  @NonNull
  public final ImageView NoticeUpgradeImageView;

  @NonNull
  public final ImageView activityImageView;

  @NonNull
  public final RelativeLayout activityRelativeLayout;

  @NonNull
  public final ImageView bigDataImageView;

  @NonNull
  public final RelativeLayout bigDataRelativeLayout;

  @NonNull
  public final ImageView botanyImageView;

  @NonNull
  public final ImageView botanyTbImageView;

  @NonNull
  public final ImageView finishTbImageView;

  @NonNull
  public final ImageView noticeAnnouncementImageView;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final RelativeLayout productRelativeLayout;

  @NonNull
  public final ImageView productTbImageView;

  @NonNull
  public final RelativeLayout taskRelativeLayout;

  /**
   * Bound to R.id.tv_botany_numm: underscores in an ID turn into camel case for the field, so
   * tv_botany_numm becomes tvBotanyNumm with the spelling otherwise kept.
   */
  @NonNull
  public final TextView tvBotanyNumm;

  @NonNull
  public final TextView tvCompanySum;

  @NonNull
  public final TextView tvHelpNum;

  @NonNull
  public final ImageView updatePasswordImageView;

  @NonNull
  public final RelativeLayout updatePasswordRelativeLayout;

  @NonNull
  public final ImageView updatePasswordTbImageView;

  @NonNull
  public final ImageView upgradeImageView;

  @NonNull
  public final RelativeLayout upgradeRelativeLayout;

  @NonNull
  public final ImageView userFeedbackImageView;

  @NonNull
  public final RelativeLayout userFeedbackRelativeLayout;

  @NonNull
  public final ImageView userFeedbackTbImageView;

  @NonNull
  public final ImageView userManageImageView;

  @NonNull
  public final RelativeLayout userManageRelativeLayout;

  @NonNull
  public final ImageView userManageTbImageView;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null. Many
   * parameters share the type ImageView or RelativeLayout, so swapping two of them at the call in
   * bind still compiles yet stores the wrong view; the argument order there must match this list
   * exactly.
   */
  private ManageBackstageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView NoticeUpgradeImageView, @NonNull ImageView activityImageView,
      @NonNull RelativeLayout activityRelativeLayout, @NonNull ImageView bigDataImageView,
      @NonNull RelativeLayout bigDataRelativeLayout, @NonNull ImageView botanyImageView,
      @NonNull ImageView botanyTbImageView, @NonNull ImageView finishTbImageView,
      @NonNull ImageView noticeAnnouncementImageView, @NonNull ImageView productImageView,
      @NonNull RelativeLayout productRelativeLayout, @NonNull ImageView productTbImageView,
      @NonNull RelativeLayout taskRelativeLayout, @NonNull TextView tvBotanyNumm,
      @NonNull TextView tvCompanySum, @NonNull TextView tvHelpNum,
      @NonNull ImageView updatePasswordImageView,
      @NonNull RelativeLayout updatePasswordRelativeLayout,
      @NonNull ImageView updatePasswordTbImageView, @NonNull ImageView upgradeImageView,
      @NonNull RelativeLayout upgradeRelativeLayout, @NonNull ImageView userFeedbackImageView,
      @NonNull RelativeLayout userFeedbackRelativeLayout,
      @NonNull ImageView userFeedbackTbImageView, @NonNull ImageView userManageImageView,
      @NonNull RelativeLayout userManageRelativeLayout,
      @NonNull ImageView userManageTbImageView) {
    this.rootView = rootView;
    this.NoticeUpgradeImageView = NoticeUpgradeImageView;
    this.activityImageView = activityImageView;
    this.activityRelativeLayout = activityRelativeLayout;
    this.bigDataImageView = bigDataImageView;
    this.bigDataRelativeLayout = bigDataRelativeLayout;
    this.botanyImageView = botanyImageView;
    this.botanyTbImageView = botanyTbImageView;
    this.finishTbImageView = finishTbImageView;
    this.noticeAnnouncementImageView = noticeAnnouncementImageView;
    this.productImageView = productImageView;
    this.productRelativeLayout = productRelativeLayout;
    this.productTbImageView = productTbImageView;
    this.taskRelativeLayout = taskRelativeLayout;
    this.tvBotanyNumm = tvBotanyNumm;
    this.tvCompanySum = tvCompanySum;
    this.tvHelpNum = tvHelpNum;
    this.updatePasswordImageView = updatePasswordImageView;
    this.updatePasswordRelativeLayout = updatePasswordRelativeLayout;
    this.updatePasswordTbImageView = updatePasswordTbImageView;
    this.upgradeImageView = upgradeImageView;
    this.upgradeRelativeLayout = upgradeRelativeLayout;
    this.userFeedbackImageView = userFeedbackImageView;
    this.userFeedbackRelativeLayout = userFeedbackRelativeLayout;
    this.userFeedbackTbImageView = userFeedbackTbImageView;
    this.userManageImageView = userManageImageView;
    this.userManageRelativeLayout = userManageRelativeLayout;
    this.userManageTbImageView = userManageTbImageView;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers can use the root's
   * layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller must place getRoot() into a
   * hierarchy itself, for example through setContentView. With no parent, LayoutInflater creates
   * no LayoutParams for the root from its layout attributes.
   */
  @NonNull
  public static ManageBackstageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageBackstageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot: with true, LayoutInflater would return the parent
    // instead of the layout root. The parent still lends LayoutParams to the root, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.manage_backstage, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with null this call throws
      // NullPointerException before any child is looked up.
      parent.addView(root);
    }
    // Runs after attaching, so if a child is missing the exception is thrown with the root already
    // added to the parent.
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as it holds all required IDs and its
   * root is a ConstraintLayout.
   */
  @NonNull
  public static ManageBackstageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, so control reaches
    // the throw at the end with id still holding the ID that failed.
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing: if both
      // activityImageView and bigDataImageView are absent, the block exits at activityImageView
      // and bigDataImageView is never named.
      id = R.id.NoticeUpgradeImageView;
      // The result is assigned to an ImageView variable, so a view with this ID of another class
      // makes the assignment throw ClassCastException rather than reach the missing-ID report.
      ImageView NoticeUpgradeImageView = ViewBindings.findChildViewById(rootView, id);
      if (NoticeUpgradeImageView == null) {
        break missingId;
      }

      id = R.id.activityImageView;
      ImageView activityImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityImageView == null) {
        break missingId;
      }

      id = R.id.activityRelativeLayout;
      RelativeLayout activityRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityRelativeLayout == null) {
        break missingId;
      }

      id = R.id.bigDataImageView;
      ImageView bigDataImageView = ViewBindings.findChildViewById(rootView, id);
      if (bigDataImageView == null) {
        break missingId;
      }

      id = R.id.bigDataRelativeLayout;
      RelativeLayout bigDataRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bigDataRelativeLayout == null) {
        break missingId;
      }

      id = R.id.botanyImageView;
      ImageView botanyImageView = ViewBindings.findChildViewById(rootView, id);
      if (botanyImageView == null) {
        break missingId;
      }

      id = R.id.botanyTbImageView;
      ImageView botanyTbImageView = ViewBindings.findChildViewById(rootView, id);
      if (botanyTbImageView == null) {
        break missingId;
      }

      id = R.id.finishTbImageView;
      ImageView finishTbImageView = ViewBindings.findChildViewById(rootView, id);
      if (finishTbImageView == null) {
        break missingId;
      }

      id = R.id.noticeAnnouncementImageView;
      ImageView noticeAnnouncementImageView = ViewBindings.findChildViewById(rootView, id);
      if (noticeAnnouncementImageView == null) {
        break missingId;
      }

      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.productRelativeLayout;
      RelativeLayout productRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (productRelativeLayout == null) {
        break missingId;
      }

      id = R.id.productTbImageView;
      ImageView productTbImageView = ViewBindings.findChildViewById(rootView, id);
      if (productTbImageView == null) {
        break missingId;
      }

      id = R.id.taskRelativeLayout;
      RelativeLayout taskRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskRelativeLayout == null) {
        break missingId;
      }

      // The lookup uses the resource ID, not the field name: R.id.tv_botany_numm fills the
      // tvBotanyNumm variable.
      id = R.id.tv_botany_numm;
      TextView tvBotanyNumm = ViewBindings.findChildViewById(rootView, id);
      if (tvBotanyNumm == null) {
        break missingId;
      }

      id = R.id.tv_company_sum;
      TextView tvCompanySum = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanySum == null) {
        break missingId;
      }

      id = R.id.tv_help_num;
      TextView tvHelpNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpNum == null) {
        break missingId;
      }

      id = R.id.updatePasswordImageView;
      ImageView updatePasswordImageView = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordImageView == null) {
        break missingId;
      }

      id = R.id.updatePasswordRelativeLayout;
      RelativeLayout updatePasswordRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordRelativeLayout == null) {
        break missingId;
      }

      id = R.id.updatePasswordTbImageView;
      ImageView updatePasswordTbImageView = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordTbImageView == null) {
        break missingId;
      }

      id = R.id.upgradeImageView;
      ImageView upgradeImageView = ViewBindings.findChildViewById(rootView, id);
      if (upgradeImageView == null) {
        break missingId;
      }

      id = R.id.upgradeRelativeLayout;
      RelativeLayout upgradeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (upgradeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.userFeedbackImageView;
      ImageView userFeedbackImageView = ViewBindings.findChildViewById(rootView, id);
      if (userFeedbackImageView == null) {
        break missingId;
      }

      id = R.id.userFeedbackRelativeLayout;
      RelativeLayout userFeedbackRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (userFeedbackRelativeLayout == null) {
        break missingId;
      }

      id = R.id.userFeedbackTbImageView;
      ImageView userFeedbackTbImageView = ViewBindings.findChildViewById(rootView, id);
      if (userFeedbackTbImageView == null) {
        break missingId;
      }

      id = R.id.userManageImageView;
      ImageView userManageImageView = ViewBindings.findChildViewById(rootView, id);
      if (userManageImageView == null) {
        break missingId;
      }

      id = R.id.userManageRelativeLayout;
      RelativeLayout userManageRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (userManageRelativeLayout == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-seven children were found.
      id = R.id.userManageTbImageView;
      ImageView userManageTbImageView = ViewBindings.findChildViewById(rootView, id);
      if (userManageTbImageView == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a ConstraintLayout
      // throws ClassCastException here, not the missing-view NullPointerException.
      return new ManageBackstageBinding((ConstraintLayout) rootView, NoticeUpgradeImageView,
          activityImageView, activityRelativeLayout, bigDataImageView, bigDataRelativeLayout,
          botanyImageView, botanyTbImageView, finishTbImageView, noticeAnnouncementImageView,
          productImageView, productRelativeLayout, productTbImageView, taskRelativeLayout,
          tvBotanyNumm, tvCompanySum, tvHelpNum, updatePasswordImageView,
          updatePasswordRelativeLayout, updatePasswordTbImageView, upgradeImageView,
          upgradeRelativeLayout, userFeedbackImageView, userFeedbackRelativeLayout,
          userFeedbackTbImageView, userManageImageView, userManageRelativeLayout,
          userManageTbImageView);
    }
    // Reached only via a break; getResourceName turns the failing id into the package:type/entry
    // form, so a missing tv_help_num yields a name ending in id/tv_help_num.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as a NullPointerException carrying that name, and no binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
