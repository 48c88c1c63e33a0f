/*
 * Binds the botany_choose_local layout to one typed TextView, wuBoanyTextView. inflate builds the
 * tree and defers to bind, which looks up that id and returns the binding or throws a
 * NullPointerException carrying its resource name.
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

public final class BotanyChooseLocalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a TextView or a subclass in the layout, or bind's assignment fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView wuBoanyTextView;

  private BotanyChooseLocalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView wuBoanyTextView) {
    this.rootView = rootView;
    this.wuBoanyTextView = wuBoanyTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BotanyChooseLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BotanyChooseLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it happens below and needs a non-null parent if
    // requested.
    View root = inflater.inflate(R.layout.botany_choose_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BotanyChooseLocalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.wuBoanyTextView;
      TextView wuBoanyTextView = ViewBindings.findChildViewById(rootView, id);
      if (wuBoanyTextView == null) {
        break missingId;
      }

      return new BotanyChooseLocalBinding((LinearLayout) rootView, wuBoanyTextView);
    }
    // Reached only when wuBoanyTextView is absent, so this always resolves that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
