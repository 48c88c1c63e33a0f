/*
 * Binds the user_add_new_member layout, a LinearLayout holding two clickable-area LinearLayouts
 * (ll_buke_add, ll_ke_add) and three TextViews (tv_buke_member_num, tv_ke_member_num,
 * tv_qushengji). Both inflate variants inflate the layout and pass the root to bind. bind resolves
 * all five children in declaration order and builds the holder only if every one is present. A
 * missing view stops the search and raises NullPointerException carrying that view's resource
 * name.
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

public final class UserAddNewMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBukeAdd;

  @NonNull
  public final LinearLayout llKeAdd;

  @NonNull
  public final TextView tvBukeMemberNum;

  @NonNull
  public final TextView tvKeMemberNum;

  @NonNull
  public final TextView tvQushengji;

  private UserAddNewMemberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBukeAdd, @NonNull LinearLayout llKeAdd,
      @NonNull TextView tvBukeMemberNum, @NonNull TextView tvKeMemberNum,
      @NonNull TextView tvQushengji) {
    this.rootView = rootView;
    this.llBukeAdd = llBukeAdd;
    this.llKeAdd = llKeAdd;
    this.tvBukeMemberNum = tvBukeMemberNum;
    this.tvKeMemberNum = tvKeMemberNum;
    this.tvQushengji = tvQushengji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAddNewMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent-specific LayoutParams
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAddNewMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams for the root. Attaching is deferred to
    // addView, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.user_add_new_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAddNewMemberBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Order of checks: ll_buke_add, ll_ke_add, tv_buke_member_num, tv_ke_member_num,
      // tv_qushengji. If only the last two are missing, the message names tv_ke_member_num,
      // because the search stops there.
      id = R.id.ll_buke_add;
      LinearLayout llBukeAdd = ViewBindings.findChildViewById(rootView, id);
      if (llBukeAdd == null) {
        break missingId;
      }

      id = R.id.ll_ke_add;
      LinearLayout llKeAdd = ViewBindings.findChildViewById(rootView, id);
      if (llKeAdd == null) {
        break missingId;
      }

      id = R.id.tv_buke_member_num;
      TextView tvBukeMemberNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBukeMemberNum == null) {
        break missingId;
      }

      id = R.id.tv_ke_member_num;
      TextView tvKeMemberNum = ViewBindings.findChildViewById(rootView, id);
      if (tvKeMemberNum == null) {
        break missingId;
      }

      id = R.id.tv_qushengji;
      TextView tvQushengji = ViewBindings.findChildViewById(rootView, id);
      if (tvQushengji == null) {
        break missingId;
      }

      // The root handed to bind must itself be a LinearLayout, or this cast throws
      // ClassCastException.
      return new UserAddNewMemberBinding((LinearLayout) rootView, llBukeAdd, llKeAdd,
          tvBukeMemberNum, tvKeMemberNum, tvQushengji);
    }
    // getResourceName maps the failing integer id to its package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
