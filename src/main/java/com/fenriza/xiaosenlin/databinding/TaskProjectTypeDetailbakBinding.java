/*
 * Wraps the task_project_type_detailbak layout, whose root is a LinearLayout, holding a save
 * button, a name field and a RecyclerView. Each inflate path inflates the layout, optionally
 * attaches it, and hands the root to bind. bind resolves the three children in a fixed order and
 * creates the holder only if none is missing.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class TaskProjectTypeDetailbakBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSaveProject;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RecyclerView recyclerTask;

  private TaskProjectTypeDetailbakBinding(@NonNull LinearLayout rootView,
      @NonNull Button btSaveProject, @NonNull EditText etName,
      @NonNull RecyclerView recyclerTask) {
    this.rootView = rootView;
    this.btSaveProject = btSaveProject;
    this.etName = etName;
    this.recyclerTask = recyclerTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskProjectTypeDetailbakBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams until the caller adds
    // the view to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskProjectTypeDetailbakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only. Attachment is left to the addView call, which runs
    // only when asked.
    View root = inflater.inflate(R.layout.task_project_type_detailbak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskProjectTypeDetailbakBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The lookups run in the order btSaveProject, etName, recyclerTask. If several views are
      // absent, only the first of these in that order is named.
      id = R.id.btSaveProject;
      Button btSaveProject = ViewBindings.findChildViewById(rootView, id);
      if (btSaveProject == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.recyclerTask;
      RecyclerView recyclerTask = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTask == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new TaskProjectTypeDetailbakBinding((LinearLayout) rootView, btSaveProject, etName,
          recyclerTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
