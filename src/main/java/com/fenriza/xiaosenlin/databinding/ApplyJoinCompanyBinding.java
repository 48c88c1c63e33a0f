/*
 * Holds typed views for the apply_join_company layout: a Button, an ImageView and a TextView.
 * inflate creates the view tree and passes it to bind, which looks up applyJoinBt, iv_company_logo
 * and tv_company_name in turn. The first lookup that returns null ends the block and produces a
 * NullPointerException naming that id.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class ApplyJoinCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a Button or a subclass in the layout, or bind's typed assignment fails with
   * ClassCastException.
   */
  @NonNull
  public final Button applyJoinBt;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final TextView tvCompanyName;

  private ApplyJoinCompanyBinding(@NonNull LinearLayout rootView, @NonNull Button applyJoinBt,
      @NonNull ImageView ivCompanyLogo, @NonNull TextView tvCompanyName) {
    this.rootView = rootView;
    this.applyJoinBt = applyJoinBt;
    this.ivCompanyLogo = ivCompanyLogo;
    this.tvCompanyName = tvCompanyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyJoinCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyJoinCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches; parent only feeds layout params here.
    View root = inflater.inflate(R.layout.apply_join_company, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; null fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyJoinCompanyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.applyJoinBt;
      Button applyJoinBt = ViewBindings.findChildViewById(rootView, id);
      if (applyJoinBt == null) {
        break missingId;
      }

      id = R.id.iv_company_logo;
      ImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      return new ApplyJoinCompanyBinding((LinearLayout) rootView, applyJoinBt, ivCompanyLogo,
          tvCompanyName);
    }
    // Example: with iv_company_logo absent, applyJoinBt was found, tv_company_name is not
    // searched, and this resolves iv_company_logo's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
