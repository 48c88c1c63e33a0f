/*
 * Wraps the manage_botany layout, whose root is a LinearLayout, without binding any child view.
 * inflate builds the layout and passes its root to bind, which only checks and casts that root.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenriza.xiaosenlin.R;

public final class ManageBotanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ManageBotanyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageBotanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageBotanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.manage_botany, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageBotanyBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a null root would be stored and returned
    // by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ManageBotanyBinding((LinearLayout) rootView);
  }
}
