/*
 * Binds the task_caogao_list layout, whose root is a LinearLayout, to its RecyclerView and a
 * TextView named wuTaskTextView. Instances come only from bind, either called directly or reached
 * through inflate after the tree is built. bind requires both views and throws at the first
 * missing one, so both fields are always non-null.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class TaskCaogaoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView taskRecyclerView;

  @NonNull
  public final TextView wuTaskTextView;

  private TaskCaogaoListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView taskRecyclerView, @NonNull TextView wuTaskTextView) {
    this.rootView = rootView;
    this.taskRecyclerView = taskRecyclerView;
    this.wuTaskTextView = wuTaskTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskCaogaoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCaogaoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, the inflater returns the inflated root, which bind needs, and never
    // the parent.
    View root = inflater.inflate(R.layout.task_caogao_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskCaogaoListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The RecyclerView is checked first, so if both views are missing, the error names
    // taskRecyclerView.
    missingId: {
      id = R.id.taskRecyclerView;
      RecyclerView taskRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (taskRecyclerView == null) {
        break missingId;
      }

      id = R.id.wuTaskTextView;
      TextView wuTaskTextView = ViewBindings.findChildViewById(rootView, id);
      if (wuTaskTextView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new TaskCaogaoListBinding((LinearLayout) rootView, taskRecyclerView, wuTaskTextView);
    }
    // Converts the id of the missing view to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
