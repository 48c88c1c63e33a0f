/*
 * Binds the task_delete_item layout, rooted at a LinearLayout, to five children: an ImageView, a
 * CheckBox, a nested LinearLayout and two TextViews. Its ids match those of
 * TaskCompanyItemBinding, with checkbox added, so code that reads both bindings sees the same
 * field names for the shared views. inflate creates the tree and then delegates to bind. bind
 * checks the ids in order and throws at the first missing one, so each field of an instance is
 * non-null.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class TaskDeleteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView botanyImgurl;

  /**
   * Exists only in this binding; without a checkbox id in the layout, bind fails at the second
   * lookup.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout chooseBotany;

  @NonNull
  public final TextView tvTaskLoopNum;

  @NonNull
  public final TextView tvTaskName;

  private TaskDeleteItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView botanyImgurl,
      @NonNull CheckBox checkbox, @NonNull LinearLayout chooseBotany,
      @NonNull TextView tvTaskLoopNum, @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.botanyImgurl = botanyImgurl;
    this.checkbox = checkbox;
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
  public static TaskDeleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDeleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated item itself; any parent only contributes
    // layout parameters.
    View root = inflater.inflate(R.layout.task_delete_item, parent, false);
    if (attachToParent) {
      // Called on parent as given, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDeleteItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup. For example, if botany_imgurl is found but checkbox is
    // not, the error names checkbox, and chooseBotany and the TextViews are skipped.
    missingId: {
      id = R.id.botany_imgurl;
      ImageView botanyImgurl = ViewBindings.findChildViewById(rootView, id);
      if (botanyImgurl == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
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

      // Reached only after all five lookups succeed; the root itself must be a LinearLayout for
      // the cast to pass.
      return new TaskDeleteItemBinding((LinearLayout) rootView, botanyImgurl, checkbox, chooseBotany,
          tvTaskLoopNum, tvTaskName);
    }
    // Reached only through a break; it converts the failing id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
