/*
 * Binds the task_item layout to typed references: its LinearLayout root and sixteen child views.
 * Callers either use one of the two inflate methods, which both end in bind, or call bind on a
 * view tree inflated elsewhere. bind looks up each child by id in a fixed order. It either builds
 * an instance holding all of them or throws on the first id that is absent, so a returned instance
 * never holds a null view. The instance keeps no other state, and every field points into the one
 * tree returned by getRoot.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class TaskItemBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to LinearLayout, so getRoot and the fields below all
   * belong to one view tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set once in the constructor from a successful lookup in bind and is
   * never null; it refers to the view inside rootView itself.
   */
  @NonNull
  public final TextView beizhuTextView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final LinearLayout habitLinearLayout;

  @NonNull
  public final TextView habitText;

  @NonNull
  public final TextView habitTextView;

  @NonNull
  public final LinearLayout llCheckbox;

  @NonNull
  public final LinearLayout popLinearLayout;

  @NonNull
  public final LinearLayout recommendFertilizationLinearLayout;

  @NonNull
  public final TextView recommendFertilizationText;

  @NonNull
  public final TextView recommendFertilizationTextView;

  @NonNull
  public final TextView taskNameTextView;

  @NonNull
  public final LinearLayout taskRemarkLinearLayout;

  @NonNull
  public final TextView taskRemarkTextView;

  @NonNull
  public final TextView taskStatusTextView;

  /**
   * Typed as ImageView, so the view with this id in the layout must be an ImageView; otherwise the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView taskTypeTextView;

  @NonNull
  public final ImageView userTypeTextView;

  /**
   * Private, so instances come only from bind, which passes an argument only after every lookup
   * has succeeded.
   */
  private TaskItemBinding(@NonNull LinearLayout rootView, @NonNull TextView beizhuTextView,
      @NonNull ImageView checkbox, @NonNull LinearLayout habitLinearLayout,
      @NonNull TextView habitText, @NonNull TextView habitTextView,
      @NonNull LinearLayout llCheckbox, @NonNull LinearLayout popLinearLayout,
      @NonNull LinearLayout recommendFertilizationLinearLayout,
      @NonNull TextView recommendFertilizationText,
      @NonNull TextView recommendFertilizationTextView, @NonNull TextView taskNameTextView,
      @NonNull LinearLayout taskRemarkLinearLayout, @NonNull TextView taskRemarkTextView,
      @NonNull TextView taskStatusTextView, @NonNull ImageView taskTypeTextView,
      @NonNull ImageView userTypeTextView) {
    this.rootView = rootView;
    this.beizhuTextView = beizhuTextView;
    this.checkbox = checkbox;
    this.habitLinearLayout = habitLinearLayout;
    this.habitText = habitText;
    this.habitTextView = habitTextView;
    this.llCheckbox = llCheckbox;
    this.popLinearLayout = popLinearLayout;
    this.recommendFertilizationLinearLayout = recommendFertilizationLinearLayout;
    this.recommendFertilizationText = recommendFertilizationText;
    this.recommendFertilizationTextView = recommendFertilizationTextView;
    this.taskNameTextView = taskNameTextView;
    this.taskRemarkLinearLayout = taskRemarkLinearLayout;
    this.taskRemarkTextView = taskRemarkTextView;
    this.taskStatusTextView = taskStatusTextView;
    this.taskTypeTextView = taskTypeTextView;
    this.userTypeTextView = userTypeTextView;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no LayoutParams from a container, which matters when it
   * is later added to one.
   */
  @NonNull
  public static TaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it without
   * a check.
   */
  @NonNull
  public static TaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout root rather than the parent, and
    // attaching is done below by addView; a non-null parent still lets the inflater build
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already added to
    // parent.
    return bind(root);
  }

  /**
   * Looks up the sixteen children in field order, from beizhuTextView to userTypeTextView. The
   * order only decides which id is reported when several are missing. If the root is not a
   * ViewGroup, every lookup returns null and beizhuTextView is the one reported.
   */
  @NonNull
  public static TaskItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if beizhuTextView, checkbox and habitLinearLayout are found but habitText is not,
    // id holds R.id.habitText at the break, and the exception message ends with that id's resource
    // name, in the form <package>:id/habitText.
    missingId: {
      id = R.id.beizhuTextView;
      // findChildViewById searches only the root's children and their descendants, so the root's
      // own id never matches here.
      TextView beizhuTextView = ViewBindings.findChildViewById(rootView, id);
      if (beizhuTextView == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.habitLinearLayout;
      LinearLayout habitLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (habitLinearLayout == null) {
        break missingId;
      }

      id = R.id.habitText;
      TextView habitText = ViewBindings.findChildViewById(rootView, id);
      if (habitText == null) {
        break missingId;
      }

      id = R.id.habitTextView;
      TextView habitTextView = ViewBindings.findChildViewById(rootView, id);
      if (habitTextView == null) {
        break missingId;
      }

      id = R.id.ll_checkbox;
      LinearLayout llCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (llCheckbox == null) {
        break missingId;
      }

      id = R.id.popLinearLayout;
      LinearLayout popLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (popLinearLayout == null) {
        break missingId;
      }

      id = R.id.recommendFertilizationLinearLayout;
      LinearLayout recommendFertilizationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendFertilizationLinearLayout == null) {
        break missingId;
      }

      id = R.id.recommendFertilizationText;
      TextView recommendFertilizationText = ViewBindings.findChildViewById(rootView, id);
      if (recommendFertilizationText == null) {
        break missingId;
      }

      id = R.id.recommendFertilizationTextView;
      TextView recommendFertilizationTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendFertilizationTextView == null) {
        break missingId;
      }

      id = R.id.taskNameTextView;
      TextView taskNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (taskNameTextView == null) {
        break missingId;
      }

      id = R.id.taskRemarkLinearLayout;
      LinearLayout taskRemarkLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskRemarkLinearLayout == null) {
        break missingId;
      }

      id = R.id.taskRemarkTextView;
      TextView taskRemarkTextView = ViewBindings.findChildViewById(rootView, id);
      if (taskRemarkTextView == null) {
        break missingId;
      }

      id = R.id.taskStatusTextView;
      TextView taskStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusTextView == null) {
        break missingId;
      }

      id = R.id.taskTypeTextView;
      ImageView taskTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (taskTypeTextView == null) {
        break missingId;
      }

      id = R.id.userTypeTextView;
      ImageView userTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (userTypeTextView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast happens last, so a
      // non-LinearLayout root with every child present still fails here with ClassCastException.
      return new TaskItemBinding((LinearLayout) rootView, beizhuTextView, checkbox,
          habitLinearLayout, habitText, habitTextView, llCheckbox, popLinearLayout,
          recommendFertilizationLinearLayout, recommendFertilizationText,
          recommendFertilizationTextView, taskNameTextView, taskRemarkLinearLayout,
          taskRemarkTextView, taskStatusTextView, taskTypeTextView, userTypeTextView);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns that
    // number into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind need no catch; the message names only
    // the first missing id, and later ids are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
