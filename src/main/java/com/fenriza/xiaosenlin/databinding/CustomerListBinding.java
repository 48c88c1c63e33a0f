/*
 * Binds the customer_list layout, a LinearLayout root, to two LinearLayout children:
 * kefuRelativeLayout and zhanghaozhuxiaoRelativeLayout. Their field types follow the lookups, not
 * their names. The inflate methods produce the root and call bind. bind returns a binding only
 * when both children exist, and otherwise throws a NullPointerException naming the missing id.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class CustomerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout kefuRelativeLayout;

  @NonNull
  public final LinearLayout zhanghaozhuxiaoRelativeLayout;

  private CustomerListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout kefuRelativeLayout,
      @NonNull LinearLayout zhanghaozhuxiaoRelativeLayout) {
    this.rootView = rootView;
    this.kefuRelativeLayout = kefuRelativeLayout;
    this.zhanghaozhuxiaoRelativeLayout = zhanghaozhuxiaoRelativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.kefuRelativeLayout;
      // The result is typed as LinearLayout by the assignment target. If the view with this id is
      // a RelativeLayout in the layout, this line throws ClassCastException instead of yielding
      // null.
      LinearLayout kefuRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (kefuRelativeLayout == null) {
        break missingId;
      }

      id = R.id.zhanghaozhuxiaoRelativeLayout;
      LinearLayout zhanghaozhuxiaoRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (zhanghaozhuxiaoRelativeLayout == null) {
        break missingId;
      }

      return new CustomerListBinding((LinearLayout) rootView, kefuRelativeLayout,
          zhanghaozhuxiaoRelativeLayout);
    }
    // Only one id is reported even if both are missing, and kefuRelativeLayout takes precedence
    // because it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
