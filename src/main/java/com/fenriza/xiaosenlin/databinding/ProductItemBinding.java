/*
 * Wraps the product_item layout in an object with one field for each required child: an
 * ImageButton, two LinearLayout containers and seven TextViews. inflate creates the view tree and
 * passes its root to bind. bind finds each child under that root in the order the fields are
 * declared and stops at the first one that is absent. The result gives callers direct, typed
 * access to the row's views, with the root available through getRoot. Nothing here sets text or
 * listeners.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class ProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibUpdateProduct;

  @NonNull
  public final LinearLayout llProductList;

  @NonNull
  public final LinearLayout llUpdateProduct;

  /**
   * All seven text fields are plain TextViews, so this layout shows values for reading only.
   * ProductDetailBinding holds the member, quarter, task and year fields of the same names as
   * EditText.
   */
  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvJiaoshuiTaskNum;

  @NonNull
  public final TextView tvMemberLimit;

  @NonNull
  public final TextView tvQuarterPrice;

  @NonNull
  public final TextView tvTaskLimit;

  @NonNull
  public final TextView tvYearPrice;

  private ProductItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibUpdateProduct,
      @NonNull LinearLayout llProductList, @NonNull LinearLayout llUpdateProduct,
      @NonNull TextView tvGrade, @NonNull TextView tvJiaoshuiTaskNum,
      @NonNull TextView tvMemberLimit, @NonNull TextView tvQuarterPrice,
      @NonNull TextView tvTaskLimit, @NonNull TextView tvYearPrice) {
    this.rootView = rootView;
    this.ibUpdateProduct = ibUpdateProduct;
    this.llProductList = llProductList;
    this.llUpdateProduct = llUpdateProduct;
    this.tvGrade = tvGrade;
    this.tvJiaoshuiTaskNum = tvJiaoshuiTaskNum;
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
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root keeps
    // only what the layout itself declares. When the root must size itself against a parent, use
    // the three-argument form with the parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attaching it would return the parent
    // rather than the inflated view. bind needs the layout's own root, so attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.product_item, parent, false);
    // A true flag with a null parent cannot be honoured, so attachToParent is only meaningful when
    // parent is given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Nine lookups run in sequence. If tv_grade is missing, id equals R.id.tv_grade when the block
    // exits, and the exception text ends with that id's resource name in the package:id/entry form
    // that getResourceName returns.
    missingId: {
      id = R.id.ib_update_product;
      ImageButton ibUpdateProduct = ViewBindings.findChildViewById(rootView, id);
      if (ibUpdateProduct == null) {
        break missingId;
      }

      id = R.id.ll_product_list;
      LinearLayout llProductList = ViewBindings.findChildViewById(rootView, id);
      if (llProductList == null) {
        break missingId;
      }

      id = R.id.ll_update_product;
      LinearLayout llUpdateProduct = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateProduct == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_jiaoshui_task_num;
      TextView tvJiaoshuiTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJiaoshuiTaskNum == null) {
        break missingId;
      }

      id = R.id.tv_member_limit;
      TextView tvMemberLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLimit == null) {
        break missingId;
      }

      id = R.id.tv_quarter_price;
      TextView tvQuarterPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterPrice == null) {
        break missingId;
      }

      id = R.id.tv_task_limit;
      TextView tvTaskLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskLimit == null) {
        break missingId;
      }

      id = R.id.tv_year_price;
      TextView tvYearPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearPrice == null) {
        break missingId;
      }

      // The constructor receives the ten views in the order the fields are declared. The cast
      // fails with ClassCastException if the root is not a LinearLayout.
      return new ProductItemBinding((LinearLayout) rootView, ibUpdateProduct, llProductList,
          llUpdateProduct, tvGrade, tvJiaoshuiTaskNum, tvMemberLimit, tvQuarterPrice, tvTaskLimit,
          tvYearPrice);
    }
    // getResourceName turns the numeric id into a readable name, so a layout edit that drops or
    // renames an id is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
