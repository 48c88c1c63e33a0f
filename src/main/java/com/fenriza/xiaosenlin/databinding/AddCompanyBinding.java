/*
 * Supplies typed references for the add_company layout: two ImageViews and a nested LinearLayout.
 * Either inflate overload builds the tree and defers to bind, which resolves iv_add, iv_create and
 * ll_left_create in that order. It stops at the first absence with a NullPointerException carrying
 * the resource name. getRoot gives back the top LinearLayout.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class AddCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivCreate;

  /**
   * A LinearLayout inside the root; it is found by id like the ImageViews, not taken from the
   * root.
   */
  @NonNull
  public final LinearLayout llLeftCreate;

  private AddCompanyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivCreate, @NonNull LinearLayout llLeftCreate) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivCreate = ivCreate;
    this.llLeftCreate = llLeftCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done below only when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.add_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCompanyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_create;
      ImageView ivCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivCreate == null) {
        break missingId;
      }

      id = R.id.ll_left_create;
      LinearLayout llLeftCreate = ViewBindings.findChildViewById(rootView, id);
      if (llLeftCreate == null) {
        break missingId;
      }

      // Reached only after all three lookups returned views, so no field is null.
      return new AddCompanyBinding((LinearLayout) rootView, ivAdd, ivCreate, llLeftCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
