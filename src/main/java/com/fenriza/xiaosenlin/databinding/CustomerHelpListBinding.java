/*
 * Binds the customer_help_list layout, a LinearLayout root, to two TextViews and two RecyclerViews
 * whose names pair them as weidu and yidu. The inflate methods build the tree and pass its root to
 * bind. bind resolves the four children by id in field order and throws a NullPointerException for
 * the first that is absent. Otherwise it returns a binding whose fields never change.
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

import com.fenriza.xiaosenlin.R;

public final class CustomerHelpListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStatusWeidu;

  @NonNull
  public final TextView tvStatusYidu;

  /**
   * Only the view is bound here. No adapter or layout manager is set in this class, so the caller
   * has to supply them before the RecyclerView shows any items.
   */
  @NonNull
  public final RecyclerView weidurecyclerView;

  @NonNull
  public final RecyclerView yidurecyclerView;

  private CustomerHelpListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStatusWeidu,
      @NonNull TextView tvStatusYidu, @NonNull RecyclerView weidurecyclerView,
      @NonNull RecyclerView yidurecyclerView) {
    this.rootView = rootView;
    this.tvStatusWeidu = tvStatusWeidu;
    this.tvStatusYidu = tvStatusYidu;
    this.weidurecyclerView = weidurecyclerView;
    this.yidurecyclerView = yidurecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerHelpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerHelpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than parent, which is the view
    // bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.customer_help_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerHelpListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_status_weidu;
      TextView tvStatusWeidu = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusWeidu == null) {
        break missingId;
      }

      id = R.id.tv_status_yidu;
      TextView tvStatusYidu = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusYidu == null) {
        break missingId;
      }

      // If both RecyclerViews are missing, the break happens here with id set to
      // weidurecyclerView, and yidurecyclerView is never searched.
      id = R.id.weidurecyclerView;
      RecyclerView weidurecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (weidurecyclerView == null) {
        break missingId;
      }

      id = R.id.yidurecyclerView;
      RecyclerView yidurecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (yidurecyclerView == null) {
        break missingId;
      }

      return new CustomerHelpListBinding((LinearLayout) rootView, tvStatusWeidu, tvStatusYidu,
          weidurecyclerView, yidurecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
