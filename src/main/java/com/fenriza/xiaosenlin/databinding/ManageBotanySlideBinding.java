/*
 * Binds the manage_botany_slide layout: a LinearLayout root and its one required child, a
 * SlideRecyclerView. inflate builds the layout and passes its root to bind, which looks up that
 * child and hands both to the private constructor, or throws if the child is absent.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.util.SlideRecyclerView;

public final class ManageBotanySlideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's SlideRecyclerView, so a plain view with this ID would fail the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final SlideRecyclerView recyclerView;

  private ManageBotanySlideBinding(@NonNull LinearLayout rootView,
      @NonNull SlideRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageBotanySlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageBotanySlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent; attaching happens
    // below.
    View root = inflater.inflate(R.layout.manage_botany_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageBotanySlideBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      SlideRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ManageBotanySlideBinding((LinearLayout) rootView, recyclerView);
    }
    // Reached only when recyclerView is absent, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
