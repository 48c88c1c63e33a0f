/*
 * Binds the task_project_type_item layout, a ConstraintLayout with two TextViews for a project
 * name and a project number. inflate creates the view tree and bind finds both children by id. A
 * missing child is turned into a NullPointerException naming its resource.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class TaskProjectTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final TextView tvProjectNum;

  private TaskProjectTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView projectName, @NonNull TextView tvProjectNum) {
    this.rootView = rootView;
    this.projectName = projectName;
    this.tvProjectNum = tvProjectNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskProjectTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskProjectTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here with attach set to false gives the row LayoutParams from that parent
    // without adding it. A RecyclerView-style parent can then add the row itself later.
    View root = inflater.inflate(R.layout.task_project_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskProjectTypeItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // project_name is checked before tv_project_num. If both are absent, the exception reports
      // project_name.
      id = R.id.project_name;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.tv_project_num;
      TextView tvProjectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectNum == null) {
        break missingId;
      }

      // bind accepts any View, but this cast fails with ClassCastException unless the root is a
      // ConstraintLayout.
      return new TaskProjectTypeItemBinding((ConstraintLayout) rootView, projectName, tvProjectNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
