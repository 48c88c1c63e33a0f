/*
 * Binds the task_my_list layout: a LinearLayout root with twelve named children. Among them are an
 * EditText, three TextViews whose names end in Num, a RecyclerView and two MaxRecyclerViews.
 * inflate builds the tree and passes its root to bind. bind looks up every child by id in order
 * and throws on the first one missing, so a returned instance holds all twelve views, fixed for
 * its lifetime.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.util.MaxRecyclerView;

public final class TaskMyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cearchBt;

  @NonNull
  public final EditText cearchName;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llWatering;

  @NonNull
  public final TextView sousuotishiTv;

  @NonNull
  public final TextView taskEndNum;

  /**
   * MaxRecyclerView is a project class from the util package. The view under taskEndRecyclerView
   * must be that class or a subclass, or the typed assignment in bind throws ClassCastException;
   * taskStopRecyclerView follows the same rule.
   */
  @NonNull
  public final MaxRecyclerView taskEndRecyclerView;

  @NonNull
  public final TextView taskNum;

  /**
   * Declared as plain RecyclerView, unlike taskEndRecyclerView and taskStopRecyclerView.
   */
  @NonNull
  public final RecyclerView taskRecyclerView;

  @NonNull
  public final TextView taskStopNum;

  @NonNull
  public final MaxRecyclerView taskStopRecyclerView;

  /**
   * Typed LinearLayout, so TextView methods such as setText are not available through this field.
   */
  @NonNull
  public final LinearLayout wuTaskTextView;

  /**
   * Private: instances come only from bind, once every lookup has returned a view.
   */
  private TaskMyListBinding(@NonNull LinearLayout rootView, @NonNull TextView cearchBt,
      @NonNull EditText cearchName, @NonNull ImageView ivClear, @NonNull LinearLayout llWatering,
      @NonNull TextView sousuotishiTv, @NonNull TextView taskEndNum,
      @NonNull MaxRecyclerView taskEndRecyclerView, @NonNull TextView taskNum,
      @NonNull RecyclerView taskRecyclerView, @NonNull TextView taskStopNum,
      @NonNull MaxRecyclerView taskStopRecyclerView, @NonNull LinearLayout wuTaskTextView) {
    this.rootView = rootView;
    this.cearchBt = cearchBt;
    this.cearchName = cearchName;
    this.ivClear = ivClear;
    this.llWatering = llWatering;
    this.sousuotishiTv = sousuotishiTv;
    this.taskEndNum = taskEndNum;
    this.taskEndRecyclerView = taskEndRecyclerView;
    this.taskNum = taskNum;
    this.taskRecyclerView = taskRecyclerView;
    this.taskStopNum = taskStopNum;
    this.taskStopRecyclerView = taskStopRecyclerView;
    this.wuTaskTextView = wuTaskTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskMyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it unchecked.
   */
  @NonNull
  public static TaskMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root for bind; parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.task_my_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are searched from cearch_bt to wuTaskTextView. Underscored ids map to camel-case fields,
   * as cearch_name to cearchName and iv_clear to ivClear.
   */
  @NonNull
  public static TaskMyListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if cearch_bt and cearch_name are found but iv_clear is not, the block is left with
    // id equal to R.id.iv_clear and the message carries that name; ll_watering and the ids after
    // it are never searched.
    missingId: {
      id = R.id.cearch_bt;
      TextView cearchBt = ViewBindings.findChildViewById(rootView, id);
      if (cearchBt == null) {
        break missingId;
      }

      id = R.id.cearch_name;
      EditText cearchName = ViewBindings.findChildViewById(rootView, id);
      if (cearchName == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_watering;
      LinearLayout llWatering = ViewBindings.findChildViewById(rootView, id);
      if (llWatering == null) {
        break missingId;
      }

      id = R.id.sousuotishiTv;
      TextView sousuotishiTv = ViewBindings.findChildViewById(rootView, id);
      if (sousuotishiTv == null) {
        break missingId;
      }

      id = R.id.taskEndNum;
      TextView taskEndNum = ViewBindings.findChildViewById(rootView, id);
      if (taskEndNum == null) {
        break missingId;
      }

      id = R.id.taskEndRecyclerView;
      MaxRecyclerView taskEndRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (taskEndRecyclerView == null) {
        break missingId;
      }

      id = R.id.taskNum;
      TextView taskNum = ViewBindings.findChildViewById(rootView, id);
      if (taskNum == null) {
        break missingId;
      }

      id = R.id.taskRecyclerView;
      RecyclerView taskRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (taskRecyclerView == null) {
        break missingId;
      }

      id = R.id.taskStopNum;
      TextView taskStopNum = ViewBindings.findChildViewById(rootView, id);
      if (taskStopNum == null) {
        break missingId;
      }

      id = R.id.taskStopRecyclerView;
      MaxRecyclerView taskStopRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (taskStopRecyclerView == null) {
        break missingId;
      }

      id = R.id.wuTaskTextView;
      LinearLayout wuTaskTextView = ViewBindings.findChildViewById(rootView, id);
      if (wuTaskTextView == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new TaskMyListBinding((LinearLayout) rootView, cearchBt, cearchName, ivClear,
          llWatering, sousuotishiTv, taskEndNum, taskEndRecyclerView, taskNum, taskRecyclerView,
          taskStopNum, taskStopRecyclerView, wuTaskTextView);
    }
    // Turns the failing id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
