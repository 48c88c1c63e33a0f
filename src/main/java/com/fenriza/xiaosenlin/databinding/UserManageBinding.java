/*
 * Holds typed references to the views of the user_manage layout, so callers do no id lookups of
 * their own. Both inflate overloads build the layout and hand its root to bind. bind finds each
 * required child by id and passes them to the private constructor; it can also wrap a root that is
 * already inflated. The resulting object never changes, and getRoot returns the LinearLayout at
 * the top of the layout.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzj.sidebar.SideBarLayout;
import com.fenriza.xiaosenlin.R;

/**
 * Every public field is non-null once built, since the constructor is private and bind calls it
 * only after all seven lookups succeed.
 */
public final class UserManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCompanyVip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SideBarLayout sidebar;

  @NonNull
  public final ImageButton tbButton;

  @NonNull
  public final TextView tvCompanySum;

  @NonNull
  public final TextView tvCompanyVipSum;

  @NonNull
  public final TextView tvUserSum;

  private UserManageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCompanyVip,
      @NonNull RecyclerView recyclerView, @NonNull SideBarLayout sidebar,
      @NonNull ImageButton tbButton, @NonNull TextView tvCompanySum,
      @NonNull TextView tvCompanyVipSum, @NonNull TextView tvUserSum) {
    this.rootView = rootView;
    this.llCompanyVip = llCompanyVip;
    this.recyclerView = recyclerView;
    this.sidebar = sidebar;
    this.tbButton = tbButton;
    this.tvCompanySum = tvCompanySum;
    this.tvCompanyVipSum = tvCompanyVipSum;
    this.tvUserSum = tvUserSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the layout_
    // attributes on the layout root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so matching layout params can be made, and false stops the
    // inflater from attaching. Attaching is done below instead, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.user_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserManageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed; if only
    // tv_user_sum is absent, six checks pass and the message ends in id/tv_user_sum.
    missingId: {
      id = R.id.ll_company_vip;
      LinearLayout llCompanyVip = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyVip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sidebar;
      SideBarLayout sidebar = ViewBindings.findChildViewById(rootView, id);
      if (sidebar == null) {
        break missingId;
      }

      id = R.id.tb_button;
      ImageButton tbButton = ViewBindings.findChildViewById(rootView, id);
      if (tbButton == null) {
        break missingId;
      }

      id = R.id.tv_company_sum;
      TextView tvCompanySum = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanySum == null) {
        break missingId;
      }

      id = R.id.tv_company_vip_sum;
      TextView tvCompanyVipSum = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyVipSum == null) {
        break missingId;
      }

      id = R.id.tv_user_sum;
      TextView tvUserSum = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSum == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout; any other root throws ClassCastException
      // here.
      return new UserManageBinding((LinearLayout) rootView, llCompanyVip, recyclerView, sidebar,
          tbButton, tvCompanySum, tvCompanyVipSum, tvUserSum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
