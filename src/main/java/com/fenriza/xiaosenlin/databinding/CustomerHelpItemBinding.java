/*
 * Binds the customer_help_item layout, rooted in a LinearLayout, to two nested LinearLayouts and
 * three TextViews. Either inflate overload builds the tree and calls bind, and bind may also be
 * given a root from elsewhere. bind resolves all five children by id before building the binding.
 * The first id not found stops the lookups and becomes a NullPointerException with that id's
 * resource name, so no binding ever holds a null child.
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

public final class CustomerHelpItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cityListItem;

  @NonNull
  public final LinearLayout llHelpDetailGoto;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDescribe;

  private CustomerHelpItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cityListItem, @NonNull LinearLayout llHelpDetailGoto,
      @NonNull TextView tvCompanyName, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDescribe) {
    this.rootView = rootView;
    this.cityListItem = cityListItem;
    this.llHelpDetailGoto = llHelpDetailGoto;
    this.tvCompanyName = tvCompanyName;
    this.tvCreateTime = tvCreateTime;
    this.tvDescribe = tvDescribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerHelpItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no LayoutParams from a parent
    // and is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerHelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customer_help_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerHelpItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With city_list_item and tv_describe both absent, id is still R.id.city_list_item when the
      // block is left, so only that name is reported.
      id = R.id.city_list_item;
      LinearLayout cityListItem = ViewBindings.findChildViewById(rootView, id);
      if (cityListItem == null) {
        break missingId;
      }

      id = R.id.ll_help_detail_goto;
      LinearLayout llHelpDetailGoto = ViewBindings.findChildViewById(rootView, id);
      if (llHelpDetailGoto == null) {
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

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      // All five lookups finish before the root is cast, so a root that is not a LinearLayout
      // raises ClassCastException only when it contains every child.
      return new CustomerHelpItemBinding((LinearLayout) rootView, cityListItem, llHelpDetailGoto,
          tvCompanyName, tvCreateTime, tvDescribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
