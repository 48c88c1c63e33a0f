/*
 * Binds the task_my_item layout: a LinearLayout root holding an ImageView, a nested LinearLayout
 * and two TextViews. bind fetches these by id and exposes them as final fields. Both inflate
 * methods end in bind, which throws on the first absent id, so a returned binding has no null
 * views.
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

public final class TaskMyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView botanyImgurl;

  @NonNull
  public final LinearLayout chooseBotany;

  @NonNull
  public final TextView tvTaskLoopNum;

  @NonNull
  public final TextView tvTaskName;

  private TaskMyItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView botanyImgurl,
      @NonNull LinearLayout chooseBotany, @NonNull TextView tvTaskLoopNum,
      @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.botanyImgurl = botanyImgurl;
    this.chooseBotany = chooseBotany;
    this.tvTaskLoopNum = tvTaskLoopNum;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskMyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly; inflation itself never attaches, so bind gets the layout root.
   */
  @NonNull
  public static TaskMyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_my_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks botany_imgurl, chooseBotany, tv_task_loop_num and tv_task_name in that order. If both
   * tv ids are missing, only tv_task_loop_num is reported. A root that is not a ViewGroup fails on
   * botany_imgurl.
   */
  @NonNull
  public static TaskMyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.botany_imgurl;
      ImageView botanyImgurl = ViewBindings.findChildViewById(rootView, id);
      if (botanyImgurl == null) {
        break missingId;
      }

      id = R.id.chooseBotany;
      LinearLayout chooseBotany = ViewBindings.findChildViewById(rootView, id);
      if (chooseBotany == null) {
        break missingId;
      }

      id = R.id.tv_task_loop_num;
      TextView tvTaskLoopNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskLoopNum == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast needs a LinearLayout root, or it
      // throws ClassCastException.
      return new TaskMyItemBinding((LinearLayout) rootView, botanyImgurl, chooseBotany,
          tvTaskLoopNum, tvTaskName);
    }
    // id is the one whose lookup returned null; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
