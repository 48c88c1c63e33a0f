/*
 * Binds the custom layout, whose root is a LinearLayout holding llToast and tvTextToast. inflate
 * creates the tree, and bind finds both children or throws NullPointerException naming the first
 * absent id, checking llToast before tvTextToast.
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

public final class CustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llToast;

  @NonNull
  public final TextView tvTextToast;

  private CustomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llToast,
      @NonNull TextView tvTextToast) {
    this.rootView = rootView;
    this.llToast = llToast;
    this.tvTextToast = tvTextToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom, parent, false);
    // attachToParent true requires a non-null parent. The inflater gets false so that it returns
    // the layout root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.llToast;
      LinearLayout llToast = ViewBindings.findChildViewById(rootView, id);
      if (llToast == null) {
        break missingId;
      }

      id = R.id.tvTextToast;
      TextView tvTextToast = ViewBindings.findChildViewById(rootView, id);
      if (tvTextToast == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; otherwise this cast throws ClassCastException
      // after both lookups have passed.
      return new CustomBinding((LinearLayout) rootView, llToast, tvTextToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
