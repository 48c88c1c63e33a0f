/*
 * Binds the customer_help layout, whose root is a LinearLayout. inflate builds the tree and passes
 * its root to bind, which looks up seven required children in a fixed order and passes them to the
 * private constructor. If any is absent, bind throws NullPointerException naming the first missing
 * id, so a returned binding always has every field set.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class CustomerHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDescribe;

  @NonNull
  public final ImageView ivCustomerHelpPic1;

  @NonNull
  public final EditText mobileEditText;

  /**
   * This binding sets no adapter or layout manager on it; any setup it needs is left to the code
   * that uses the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlImg1;

  @NonNull
  public final Button submitFankuiButton;

  @NonNull
  public final ImageView yincang;

  /**
   * Parameter order must match the call in bind. etDescribe and mobileEditText are both EditText,
   * and ivCustomerHelpPic1 and yincang are both ImageView, so swapping either pair would compile
   * but mix up the fields.
   */
  private CustomerHelpBinding(@NonNull LinearLayout rootView, @NonNull EditText etDescribe,
      @NonNull ImageView ivCustomerHelpPic1, @NonNull EditText mobileEditText,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlImg1,
      @NonNull Button submitFankuiButton, @NonNull ImageView yincang) {
    this.rootView = rootView;
    this.etDescribe = etDescribe;
    this.ivCustomerHelpPic1 = ivCustomerHelpPic1;
    this.mobileEditText = mobileEditText;
    this.recyclerView = recyclerView;
    this.rlImg1 = rlImg1;
    this.submitFankuiButton = submitFankuiButton;
    this.yincang = yincang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customer_help, parent, false);
    // Requires a non-null parent when true. The inflater was given false so that it returns the
    // layout root rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerHelpBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Checked first, so when several views are absent the error names et_describe before any
      // later id.
      id = R.id.et_describe;
      EditText etDescribe = ViewBindings.findChildViewById(rootView, id);
      if (etDescribe == null) {
        break missingId;
      }

      id = R.id.iv_customer_help_pic1;
      ImageView ivCustomerHelpPic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerHelpPic1 == null) {
        break missingId;
      }

      id = R.id.mobileEditText;
      EditText mobileEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobileEditText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The view with this id must be a RecyclerView, or a subclass of it, or this assignment
      // throws ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_img1;
      RelativeLayout rlImg1 = ViewBindings.findChildViewById(rootView, id);
      if (rlImg1 == null) {
        break missingId;
      }

      id = R.id.submitFankuiButton;
      Button submitFankuiButton = ViewBindings.findChildViewById(rootView, id);
      if (submitFankuiButton == null) {
        break missingId;
      }

      id = R.id.yincang;
      ImageView yincang = ViewBindings.findChildViewById(rootView, id);
      if (yincang == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has passed, so a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view error.
      return new CustomerHelpBinding((LinearLayout) rootView, etDescribe, ivCustomerHelpPic1,
          mobileEditText, recyclerView, rlImg1, submitFankuiButton, yincang);
    }
    // getResourceName gives the package-qualified name of the failed id, so the message identifies
    // the view in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
