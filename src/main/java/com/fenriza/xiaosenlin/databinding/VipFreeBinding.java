/*
 * Binds the vip_free layout, keeping its LinearLayout root and five children: a Button, two
 * TextViews, a nested LinearLayout and an ImageView. Both inflate overloads delegate to bind,
 * which resolves the ids in order. It returns a binding only when all five are present and
 * otherwise throws naming the first missing id.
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

public final class VipFreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button createVip;

  @NonNull
  public final TextView leadingNameStr;

  @NonNull
  public final LinearLayout llUserChoose;

  @NonNull
  public final TextView participantsNameStr;

  /**
   * bind requires the view with id tvVipimg to be an ImageView; a view of another class there
   * fails with ClassCastException on assignment.
   */
  @NonNull
  public final ImageView tvVipimg;

  private VipFreeBinding(@NonNull LinearLayout rootView, @NonNull Button createVip,
      @NonNull TextView leadingNameStr, @NonNull LinearLayout llUserChoose,
      @NonNull TextView participantsNameStr, @NonNull ImageView tvVipimg) {
    this.rootView = rootView;
    this.createVip = createVip;
    this.leadingNameStr = leadingNameStr;
    this.llUserChoose = llUserChoose;
    this.participantsNameStr = participantsNameStr;
    this.tvVipimg = tvVipimg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipFreeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.createVip;
      // Looks only below the root. A view with id createVip that is not a Button fails the
      // assignment with ClassCastException rather than the missing-view error.
      Button createVip = ViewBindings.findChildViewById(rootView, id);
      if (createVip == null) {
        break missingId;
      }

      id = R.id.leadingNameStr;
      TextView leadingNameStr = ViewBindings.findChildViewById(rootView, id);
      if (leadingNameStr == null) {
        break missingId;
      }

      id = R.id.llUserChoose;
      LinearLayout llUserChoose = ViewBindings.findChildViewById(rootView, id);
      if (llUserChoose == null) {
        break missingId;
      }

      id = R.id.participantsNameStr;
      TextView participantsNameStr = ViewBindings.findChildViewById(rootView, id);
      if (participantsNameStr == null) {
        break missingId;
      }

      id = R.id.tvVipimg;
      ImageView tvVipimg = ViewBindings.findChildViewById(rootView, id);
      if (tvVipimg == null) {
        break missingId;
      }

      return new VipFreeBinding((LinearLayout) rootView, createVip, leadingNameStr, llUserChoose,
          participantsNameStr, tvVipimg);
    }
    // For example, if llUserChoose is absent, the first two checks pass, the third breaks, and the
    // message names llUserChoose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
