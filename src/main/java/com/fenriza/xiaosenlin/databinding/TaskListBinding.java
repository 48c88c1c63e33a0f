/*
 * Binds the task_list layout: a LinearLayout root and thirteen named children, among them a
 * CalendarLayout, a CalendarView, two RecyclerViews and several TextViews. Either inflate method
 * inflates the layout and hands the root to bind. bind fetches each child by id in a fixed order
 * and throws on the first one that is absent, so every field of a returned instance is non-null.
 * Fields point into the single tree returned by getRoot and are fixed after construction.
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

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.fenriza.xiaosenlin.R;

public final class TaskListBinding implements ViewBinding {
  /**
   * Same object that bind received, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * CalendarLayout and CalendarView come from the com.haibin.calendarview library. bind fetches
   * them by type, so the layout elements with these ids must be those classes, or the assignment
   * throws ClassCastException.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout flCurrent;

  /**
   * One of two RecyclerView fields looked up under different ids; each is a separate view and
   * needs its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView recyclerTaskType;

  @NonNull
  public final RelativeLayout rlTool;

  @NonNull
  public final RecyclerView taskRecyclerView;

  @NonNull
  public final TextView tvCurrentDay;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvMonthDay;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final LinearLayout tvYearLinearLayout;

  @NonNull
  public final TextView wuTaskTextView;

  /**
   * Private: only bind creates instances, after every lookup has succeeded.
   */
  private TaskListBinding(@NonNull LinearLayout rootView, @NonNull CalendarLayout calendarLayout,
      @NonNull CalendarView calendarView, @NonNull LinearLayout flCurrent,
      @NonNull RecyclerView recyclerTaskType, @NonNull RelativeLayout rlTool,
      @NonNull RecyclerView taskRecyclerView, @NonNull TextView tvCurrentDay,
      @NonNull TextView tvDay, @NonNull TextView tvLunar, @NonNull TextView tvMonthDay,
      @NonNull TextView tvYear, @NonNull LinearLayout tvYearLinearLayout,
      @NonNull TextView wuTaskTextView) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.flCurrent = flCurrent;
    this.recyclerTaskType = recyclerTaskType;
    this.rlTool = rlTool;
    this.taskRecyclerView = taskRecyclerView;
    this.tvCurrentDay = tvCurrentDay;
    this.tvDay = tvDay;
    this.tvLunar = tvLunar;
    this.tvMonthDay = tvMonthDay;
    this.tvYear = tvYear;
    this.tvYearLinearLayout = tvYearLinearLayout;
    this.wuTaskTextView = wuTaskTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from a container.
   */
  @NonNull
  public static TaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it without a check.
   */
  @NonNull
  public static TaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, not the parent, so bind below
    // always receives the task_list root; attaching is done by addView instead.
    View root = inflater.inflate(R.layout.task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are looked up from calendarLayout to wuTaskTextView. The first null stops the search, so
   * later ids go unchecked. A root that is not a ViewGroup makes every lookup return null, and
   * calendarLayout is reported.
   */
  @NonNull
  public static TaskListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: with calendarLayout, calendarView and fl_current present but recyclerTaskType
    // absent, id equals R.id.recyclerTaskType when the block is left, and the message names that
    // id.
    missingId: {
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // Field names follow the ids in camel case: fl_current is held in flCurrent, rl_tool in
      // rlTool and tv_yearLinearLayout in tvYearLinearLayout.
      id = R.id.fl_current;
      LinearLayout flCurrent = ViewBindings.findChildViewById(rootView, id);
      if (flCurrent == null) {
        break missingId;
      }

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

      id = R.id.tv_current_day;
      TextView tvCurrentDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDay == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_lunar;
      TextView tvLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.tv_month_day;
      TextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tv_yearLinearLayout;
      LinearLayout tvYearLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvYearLinearLayout == null) {
        break missingId;
      }

      id = R.id.wuTaskTextView;
      TextView wuTaskTextView = ViewBindings.findChildViewById(rootView, id);
      if (wuTaskTextView == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a non-LinearLayout root with every child present
      // still fails here with ClassCastException.
      return new TaskListBinding((LinearLayout) rootView, calendarLayout, calendarView, flCurrent,
          recyclerTaskType, rlTool, taskRecyclerView, tvCurrentDay, tvDay, tvLunar, tvMonthDay,
          tvYear, tvYearLinearLayout, wuTaskTextView);
    }
    // Resource name of the first missing id, in package:type/entry form, appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
