/*
 * Binds the product_manage layout to an object that holds two LinearLayout containers and eight
 * TextViews named tv_vip1 to tv_vip8. inflate builds R.layout.product_manage and passes its root
 * to bind. bind checks all ten ids in declaration order, and the first absent one ends the lookup
 * with an exception naming it. On success the root is cast to LinearLayout and stored for getRoot.
 * The binding sets no content itself, so the text of the eight VIP views is filled in elsewhere.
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

public final class ProductManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed LinearLayout, so without a cast callers can use only LinearLayout and View
   * methods on it, such as setting a click listener.
   */
  @NonNull
  public final LinearLayout ibProductListGoto;

  @NonNull
  public final LinearLayout llRechargeRecordGoto;

  /**
   * Each of the eight TextViews from tv_vip1 to tv_vip8 is required, so the layout cannot drop one
   * without making bind fail.
   */
  @NonNull
  public final TextView tvVip1;

  @NonNull
  public final TextView tvVip2;

  @NonNull
  public final TextView tvVip3;

  @NonNull
  public final TextView tvVip4;

  @NonNull
  public final TextView tvVip5;

  @NonNull
  public final TextView tvVip6;

  @NonNull
  public final TextView tvVip7;

  @NonNull
  public final TextView tvVip8;

  private ProductManageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ibProductListGoto, @NonNull LinearLayout llRechargeRecordGoto,
      @NonNull TextView tvVip1, @NonNull TextView tvVip2, @NonNull TextView tvVip3,
      @NonNull TextView tvVip4, @NonNull TextView tvVip5, @NonNull TextView tvVip6,
      @NonNull TextView tvVip7, @NonNull TextView tvVip8) {
    this.rootView = rootView;
    this.ibProductListGoto = ibProductListGoto;
    this.llRechargeRecordGoto = llRechargeRecordGoto;
    this.tvVip1 = tvVip1;
    this.tvVip2 = tvVip2;
    this.tvVip3 = tvVip3;
    this.tvVip4 = tvVip4;
    this.tvVip5 = tvVip5;
    this.tvVip6 = tvVip6;
    this.tvVip7 = tvVip7;
    this.tvVip8 = tvVip8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached, so the return value is the layout root and not
    // the parent. When asked, the root is then added to parent, which must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.product_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If tv_vip5 is absent, the lookups for ib_product_list_goto through tv_vip4 have already
    // succeeded. id then holds R.id.tv_vip5 at the break, and tv_vip6 to tv_vip8 are never
    // searched.
    missingId: {
      id = R.id.ib_product_list_goto;
      LinearLayout ibProductListGoto = ViewBindings.findChildViewById(rootView, id);
      if (ibProductListGoto == null) {
        break missingId;
      }

      id = R.id.ll_recharge_record_goto;
      LinearLayout llRechargeRecordGoto = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeRecordGoto == null) {
        break missingId;
      }

      id = R.id.tv_vip1;
      TextView tvVip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip1 == null) {
        break missingId;
      }

      id = R.id.tv_vip2;
      TextView tvVip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip2 == null) {
        break missingId;
      }

      id = R.id.tv_vip3;
      TextView tvVip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip3 == null) {
        break missingId;
      }

      id = R.id.tv_vip4;
      TextView tvVip4 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip4 == null) {
        break missingId;
      }

      id = R.id.tv_vip5;
      TextView tvVip5 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip5 == null) {
        break missingId;
      }

      id = R.id.tv_vip6;
      TextView tvVip6 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip6 == null) {
        break missingId;
      }

      id = R.id.tv_vip7;
      TextView tvVip7 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip7 == null) {
        break missingId;
      }

      id = R.id.tv_vip8;
      TextView tvVip8 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip8 == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Swapping two TextViews of
      // the same type would still compile but would bind the wrong views.
      return new ProductManageBinding((LinearLayout) rootView, ibProductListGoto,
          llRechargeRecordGoto, tvVip1, tvVip2, tvVip3, tvVip4, tvVip5, tvVip6, tvVip7, tvVip8);
    }
    // The message turns the id held at the break into its resource name, so the exception points
    // to the exact view that is missing from product_manage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
