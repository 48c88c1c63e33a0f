/*
 * Wraps the botany_choose layout; bind looks up no child views, so the binding holds only its root
 * LinearLayout. inflate builds the tree and calls bind, which just checks for null and casts.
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

public final class BotanyChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BotanyChooseBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BotanyChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BotanyChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.botany_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BotanyChooseBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit null check and the LinearLayout cast below are the only
    // ways bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BotanyChooseBinding((LinearLayout) rootView);
  }
}
