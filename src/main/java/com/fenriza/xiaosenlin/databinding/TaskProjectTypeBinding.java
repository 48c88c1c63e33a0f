/*
 * Binds the task_project_type layout, whose ConstraintLayout root holds one RecyclerView under id
 * recycler_view; both inflate methods end in bind, which throws if that view is absent.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class TaskProjectTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private TaskProjectTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskProjectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it; the
   * inflater never attaches, so bind gets the layout root.
   */
  @NonNull
  public static TaskProjectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_project_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The RecyclerView is found only among the root's descendants; a root that is not a ViewGroup
   * always fails the lookup.
   */
  @NonNull
  public static TaskProjectTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    // id is assigned only on the failure path. Java's definite-assignment rule accepts this
    // because the sole break follows that assignment, and any added lookup must likewise set id
    // before its break.
    missingId: {
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }
      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException even
      // when recycler_view is present.
      return new TaskProjectTypeBinding((ConstraintLayout) rootView, recyclerView);
    }
    // The only id that can reach here is recycler_view, reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
