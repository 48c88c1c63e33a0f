/*
 * Binds the apply_member_info layout to a single typed Button, determineButton. inflate builds the
 * tree and calls bind, which looks up that one id and either returns the binding or throws naming
 * it.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

/**
 * Exposes no view besides the root and that Button.
 */
public final class ApplyMemberInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button determineButton;

  private ApplyMemberInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button determineButton) {
    this.rootView = rootView;
    this.determineButton = determineButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the result comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the check below does it and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.apply_member_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyMemberInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.determineButton;
      Button determineButton = ViewBindings.findChildViewById(rootView, id);
      if (determineButton == null) {
        break missingId;
      }

      return new ApplyMemberInfoBinding((LinearLayout) rootView, determineButton);
    }
    // Only one id is looked up, so the error message can only name determineButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
