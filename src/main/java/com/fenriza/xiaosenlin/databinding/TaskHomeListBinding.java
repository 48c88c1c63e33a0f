/*
 * Binds the task_home_list layout, whose root is a LinearLayout, to six typed references: two
 * RecyclerViews, a RelativeLayout and three TextViews. inflate builds the tree, and bind looks up
 * each id in a fixed order. If any id is missing, bind throws a NullPointerException naming the
 * first one, so every field of a returned binding is non-null.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

/**
 * Constructed only by bind, which passes in views it has already found.
 */
public final class TaskHomeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerTaskType;

  /**
   * Bound from the rl_tool id. Because field names convert underscored ids, error messages show
   * rl_tool rather than rlTool.
   */
  @NonNull
  public final RelativeLayout rlTool;

  @NonNull
  public final RecyclerView taskRecyclerView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonthDay;

  @NonNull
  public final TextView wuTaskTextView;

  /**
   * Stores the six references bind located, without checking them again.
   */
  private TaskHomeListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerTaskType, @NonNull RelativeLayout rlTool,
      @NonNull RecyclerView taskRecyclerView, @NonNull TextView tvDay,
      @NonNull TextView tvMonthDay, @NonNull TextView wuTaskTextView) {
    this.rootView = rootView;
    this.recyclerTaskType = recyclerTaskType;
    this.rlTool = rlTool;
    this.taskRecyclerView = taskRecyclerView;
    this.tvDay = tvDay;
    this.tvMonthDay = tvMonthDay;
    this.wuTaskTextView = wuTaskTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater so the layout root is returned, then attaches it by hand when
   * requested. In that case parent must be non-null.
   */
  @NonNull
  public static TaskHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the six ids under rootView and stops at the first missing one. The order only decides
   * which id the error names, and rootView must be a LinearLayout.
   */
  @NonNull
  public static TaskHomeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recyclerTaskType;
      RecyclerView recyclerTaskType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTaskType == null) {
        break missingId;
      }

      id = R.id.rl_tool;
      RelativeLayout rlTool = ViewBindings.findChildViewById(rootView, id);
      if (rlTool == null) {
        break missingId;
      }

      id = R.id.taskRecyclerView;
      RecyclerView taskRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (taskRecyclerView == null) {
        break missingId;
      }

      // tv_day and tv_month_day map to the fields tvDay and tvMonthDay. A failure here reports the
      // underscored resource name.
      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month_day;
      TextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.wuTaskTextView;
      TextView wuTaskTextView = ViewBindings.findChildViewById(rootView, id);
      if (wuTaskTextView == null) {
        break missingId;
      }

      // Reached only when all six views were found, and the cast assumes the root is a
      // LinearLayout.
      return new TaskHomeListBinding((LinearLayout) rootView, recyclerTaskType, rlTool,
          taskRecyclerView, tvDay, tvMonthDay, wuTaskTextView);
    }
    // Looks up the name of the id that broke out of the block. For example, a missing
    // wuTaskTextView gives a message ending in id/wuTaskTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
