/*
 * Binds the task_statistics_item layout, a LinearLayout holding a HorizontalBarChart and two
 * TextViews, tv_member_guimo and tv_member_percentage. The inflate overloads inflate the layout
 * and pass its root to bind. bind resolves the chart first and then the two text views. It returns
 * a holder only when all three exist, and otherwise throws NullPointerException with the missing
 * id's resource name.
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

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.fenriza.xiaosenlin.R;

public final class TaskStatisticsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalBarChart bar;

  @NonNull
  public final TextView tvMemberGuimo;

  @NonNull
  public final TextView tvMemberPercentage;

  private TaskStatisticsItemBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalBarChart bar, @NonNull TextView tvMemberGuimo,
      @NonNull TextView tvMemberPercentage) {
    this.rootView = rootView;
    this.bar = bar;
    this.tvMemberGuimo = tvMemberGuimo;
    this.tvMemberPercentage = tvMemberPercentage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskStatisticsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskStatisticsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root only. The root joins the parent solely through
    // the addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.task_statistics_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskStatisticsItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The chart is looked up first. If it is absent, the text views are not checked at all, and
      // the message names bar.
      id = R.id.bar;
      HorizontalBarChart bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.tv_member_guimo;
      TextView tvMemberGuimo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberGuimo == null) {
        break missingId;
      }

      id = R.id.tv_member_percentage;
      TextView tvMemberPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberPercentage == null) {
        break missingId;
      }

      // The root handed to bind must be a LinearLayout, otherwise this cast throws
      // ClassCastException.
      return new TaskStatisticsItemBinding((LinearLayout) rootView, bar, tvMemberGuimo,
          tvMemberPercentage);
    }
    // getResourceName converts the integer id into a readable package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
