/*
 * Binds the task_project_type_detail layout, whose root is a ConstraintLayout, to typed references
 * for a save button, a name text field, a LinearLayout and a RecyclerView. Both inflate overloads
 * end in bind. bind looks up each required child by id and builds the holder through the private
 * constructor only when all four are found. Callers then reach the views through the public final
 * fields, and the root through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class TaskProjectTypeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSaveProject;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout productLl;

  @NonNull
  public final RecyclerView recyclerTask;

  private TaskProjectTypeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btSaveProject, @NonNull EditText etName, @NonNull LinearLayout productLl,
      @NonNull RecyclerView recyclerTask) {
    this.rootView = rootView;
    this.btSaveProject = btSaveProject;
    this.etName = etName;
    this.productLl = productLl;
    this.recyclerTask = recyclerTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskProjectTypeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskProjectTypeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root's layout attributes become
    // LayoutParams suited to that parent. Attaching is always false here and is done by the
    // addView below, so the inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.task_project_type_detail, parent, false);
    // When attachToParent is true, parent must not be null, because addView on a null parent
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskProjectTypeDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the id of the view
      // that was not found.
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

      id = R.id.product_ll;
      LinearLayout productLl = ViewBindings.findChildViewById(rootView, id);
      if (productLl == null) {
        break missingId;
      }

      id = R.id.recyclerTask;
      RecyclerView recyclerTask = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTask == null) {
        break missingId;
      }

      return new TaskProjectTypeDetailBinding((ConstraintLayout) rootView, btSaveProject, etName,
          productLl, recyclerTask);
    }
    // getResourceName turns the numeric id into its package:id/name form. If etName is absent, for
    // example, the message ends in id/etName rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
