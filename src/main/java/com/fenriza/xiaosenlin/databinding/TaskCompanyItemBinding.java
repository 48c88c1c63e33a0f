/*
 * Binds the task_company_item layout, rooted at a LinearLayout, to four children: an ImageView, a
 * nested LinearLayout and two TextViews. inflate produces the view tree and passes it to bind,
 * while bind can also wrap a tree made elsewhere. bind looks up the four ids in a set order and
 * throws on the first miss, so every field of a returned binding is set. The same four ids, plus
 * checkbox, are looked up by TaskDeleteItemBinding.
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

public final class TaskCompanyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is named botanyImgurl but is found under the id botany_imgurl; the same pattern maps
   * tv_task_loop_num and tv_task_name to the TextView fields.
   */
  @NonNull
  public final ImageView botanyImgurl;

  @NonNull
  public final LinearLayout chooseBotany;

  @NonNull
  public final TextView tvTaskLoopNum;

  @NonNull
  public final TextView tvTaskName;

  private TaskCompanyItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView botanyImgurl,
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
  public static TaskCompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the result is always the inflated item view, whether or not a parent was
    // supplied for layout parameters.
    View root = inflater.inflate(R.layout.task_company_item, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskCompanyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break leaves id set to the id that failed. For example, a missing chooseBotany is reported
    // even when tv_task_name is also missing, since tv_task_name is never reached.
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

      // Every lookup succeeded; the root must itself be a LinearLayout or this cast throws
      // ClassCastException.
      return new TaskCompanyItemBinding((LinearLayout) rootView, botanyImgurl, chooseBotany,
          tvTaskLoopNum, tvTaskName);
    }
    // Looks up the name of the failing id so the exception shows it instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
