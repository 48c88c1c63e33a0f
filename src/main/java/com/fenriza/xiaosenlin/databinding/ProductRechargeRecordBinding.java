/*
 * Binds the product_recharge_record layout, which pairs a RecyclerView with a TextView, to a typed
 * holder. inflate builds the layout and passes its root to bind. bind checks the recyclerView id
 * first and then wuTaskTextView. If both are found it casts the root to LinearLayout and returns;
 * otherwise it throws naming whichever id failed first.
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

public final class ProductRechargeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This view is required just as recyclerView is. Nothing in this class changes its visibility or
   * its text.
   */
  @NonNull
  public final TextView wuTaskTextView;

  private ProductRechargeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView wuTaskTextView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.wuTaskTextView = wuTaskTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so root is the inflated layout itself,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.product_recharge_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRechargeRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If recyclerView is found but wuTaskTextView is not, id is R.id.wuTaskTextView at the break,
    // and that name appears in the exception message.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.wuTaskTextView;
      TextView wuTaskTextView = ViewBindings.findChildViewById(rootView, id);
      if (wuTaskTextView == null) {
        break missingId;
      }

      return new ProductRechargeRecordBinding((LinearLayout) rootView, recyclerView,
          wuTaskTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
