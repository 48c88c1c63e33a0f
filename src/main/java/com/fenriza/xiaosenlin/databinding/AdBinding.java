/*
 * Wraps the ad layout with typed access to a RelativeLayout and a TextView. inflate produces the
 * tree and calls bind, which resolves rl_img1 and then tvUpgrade and throws on the first one
 * missing, naming it. getRoot returns the outer LinearLayout.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class AdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RelativeLayout, so the view with id rl_img1 must be one or a subclass.
   */
  @NonNull
  public final RelativeLayout rlImg1;

  @NonNull
  public final TextView tvUpgrade;

  private AdBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlImg1,
      @NonNull TextView tvUpgrade) {
    this.rootView = rootView;
    this.rlImg1 = rlImg1;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never told to attach; the flag is handled below, where true with a null
    // parent would throw.
    View root = inflater.inflate(R.layout.ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rl_img1;
      RelativeLayout rlImg1 = ViewBindings.findChildViewById(rootView, id);
      if (rlImg1 == null) {
        break missingId;
      }

      id = R.id.tvUpgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      return new AdBinding((LinearLayout) rootView, rlImg1, tvUpgrade);
    }
    // If rl_img1 is absent, tvUpgrade is never searched and the message names rl_img1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
