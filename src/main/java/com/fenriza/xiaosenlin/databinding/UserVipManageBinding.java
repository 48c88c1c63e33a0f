/*
 * Binds the user_vip_manage layout: a LinearLayout root holding a RecyclerView, a SideBarLayout
 * from the imported sidebar library, and a TextView. inflate builds the tree and hands it to bind.
 * bind checks the three ids in order and either returns the binding or throws naming the first id
 * that is absent.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzj.sidebar.SideBarLayout;
import com.fenriza.xiaosenlin.R;

public final class UserVipManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed with the library class, so the view with id sidebar must be a SideBarLayout or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SideBarLayout sidebar;

  @NonNull
  public final TextView tvCompanyVipSum;

  private UserVipManageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SideBarLayout sidebar,
      @NonNull TextView tvCompanyVipSum) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sidebar = sidebar;
    this.tvCompanyVipSum = tvCompanyVipSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVipManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVipManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, and it needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.user_vip_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVipManageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.tv_company_vip_sum;
      TextView tvCompanyVipSum = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyVipSum == null) {
        break missingId;
      }

      return new UserVipManageBinding((LinearLayout) rootView, recyclerView, sidebar,
          tvCompanyVipSum);
    }
    // Reached only by a break; id then holds whichever of recyclerView, sidebar or
    // tv_company_vip_sum was the first not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
