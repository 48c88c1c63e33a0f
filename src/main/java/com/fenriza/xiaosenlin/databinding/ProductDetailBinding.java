/*
 * Holds typed references to the views of the product_detail layout so that callers do not need
 * repeated id lookups. Callers get an instance from inflate, which builds R.layout.product_detail
 * and passes its root to bind, or they call bind directly on a view that is already inflated. bind
 * resolves seven child ids in a fixed order. It then either builds a binding whose fields never
 * change or throws naming the first id it could not find. The root must be a LinearLayout, because
 * bind casts it to one.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class ProductDetailBinding implements ViewBinding {
  /**
   * This field is private and reachable only through getRoot, which returns it with the
   * LinearLayout type that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSaveProduct;

  @NonNull
  public final ImageButton ibMemberLimit;

  @NonNull
  public final LinearLayout llProductList;

  @NonNull
  public final EditText tvMemberLimit;

  /**
   * The price and limit fields here are EditText, so their text can be typed in and read back,
   * unlike the TextView fields with the same names in ProductItemBinding.
   */
  @NonNull
  public final EditText tvQuarterPrice;

  @NonNull
  public final EditText tvTaskLimit;

  @NonNull
  public final EditText tvYearPrice;

  private ProductDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btSaveProduct,
      @NonNull ImageButton ibMemberLimit, @NonNull LinearLayout llProductList,
      @NonNull EditText tvMemberLimit, @NonNull EditText tvQuarterPrice,
      @NonNull EditText tvTaskLimit, @NonNull EditText tvYearPrice) {
    this.rootView = rootView;
    this.btSaveProduct = btSaveProduct;
    this.ibMemberLimit = ibMemberLimit;
    this.llProductList = llProductList;
    this.tvMemberLimit = tvMemberLimit;
    this.tvQuarterPrice = tvQuarterPrice;
    this.tvTaskLimit = tvTaskLimit;
    this.tvYearPrice = tvYearPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while giving false to the inflater lets the parent shape the layout params
    // without adding the view. If attaching is asked for, it happens on the next lines, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block and skips the return, so control reaches the throw
    // with id still holding the failed lookup's id. For example, if bt_save_product is found but
    // ib_member_limit is not, the message names ib_member_limit and the five later ids are never
    // searched.
    missingId: {
      id = R.id.bt_save_product;
      Button btSaveProduct = ViewBindings.findChildViewById(rootView, id);
      if (btSaveProduct == null) {
        break missingId;
      }

      id = R.id.ib_member_limit;
      ImageButton ibMemberLimit = ViewBindings.findChildViewById(rootView, id);
      if (ibMemberLimit == null) {
        break missingId;
      }

      id = R.id.ll_product_list;
      LinearLayout llProductList = ViewBindings.findChildViewById(rootView, id);
      if (llProductList == null) {
        break missingId;
      }

      id = R.id.tv_member_limit;
      EditText tvMemberLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLimit == null) {
        break missingId;
      }

      id = R.id.tv_quarter_price;
      EditText tvQuarterPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterPrice == null) {
        break missingId;
      }

      id = R.id.tv_task_limit;
      EditText tvTaskLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskLimit == null) {
        break missingId;
      }

      id = R.id.tv_year_price;
      EditText tvYearPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearPrice == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a LinearLayout. Any other root type fails
      // here with ClassCastException, and only after all seven lookups succeed.
      return new ProductDetailBinding((LinearLayout) rootView, btSaveProduct, ibMemberLimit,
          llProductList, tvMemberLimit, tvQuarterPrice, tvTaskLimit, tvYearPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
