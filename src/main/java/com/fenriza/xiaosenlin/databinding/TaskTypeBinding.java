/*
 * Binds the task_type layout, a ConstraintLayout with three TextViews: tv_jiaoshui_task_num,
 * tv_qita_task_num and tv_shifei_task_num. inflate builds the views and delegates to bind, which
 * fetches each TextView by id. bind fails fast on the first one that cannot be found, and on
 * success every field holds a non-null view.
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

public final class TaskTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvJiaoshuiTaskNum;

  @NonNull
  public final TextView tvQitaTaskNum;

  @NonNull
  public final TextView tvShifeiTaskNum;

  private TaskTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvJiaoshuiTaskNum, @NonNull TextView tvQitaTaskNum,
      @NonNull TextView tvShifeiTaskNum) {
    this.rootView = rootView;
    this.tvJiaoshuiTaskNum = tvJiaoshuiTaskNum;
    this.tvQitaTaskNum = tvQitaTaskNum;
    this.tvShifeiTaskNum = tvShifeiTaskNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the caller gets a detached root whose layout attributes are
    // not yet turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookup order is jiaoshui, then qita, then shifei. With qita and shifei both missing, the
      // message names tv_qita_task_num.
      id = R.id.tv_jiaoshui_task_num;
      TextView tvJiaoshuiTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJiaoshuiTaskNum == null) {
        break missingId;
      }

      id = R.id.tv_qita_task_num;
      TextView tvQitaTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQitaTaskNum == null) {
        break missingId;
      }

      id = R.id.tv_shifei_task_num;
      TextView tvShifeiTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShifeiTaskNum == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root given to bind is not a ConstraintLayout.
      return new TaskTypeBinding((ConstraintLayout) rootView, tvJiaoshuiTaskNum, tvQitaTaskNum,
          tvShifeiTaskNum);
    }
    // The id still holds the last lookup attempted, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
