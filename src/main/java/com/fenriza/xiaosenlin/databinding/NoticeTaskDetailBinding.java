/*
 * Ties the notice_task_detail layout to typed references. inflate builds the view tree and hands
 * its root to bind, which looks up six children by id and stores them, with the root, in one
 * holder of final fields. Callers read the public fields to fill the text and the image, and call
 * getRoot to place the tree on screen. If the layout lacks any of the six ids, bind throws instead
 * of returning a partial holder.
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

public final class NoticeTaskDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createTimeTextView;

  @NonNull
  public final TextView goDetailTextView;

  @NonNull
  public final TextView hulueTextView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final ImageView userTypeTextView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is set once and
   * is never null for the life of the object.
   */
  private NoticeTaskDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createTimeTextView, @NonNull TextView goDetailTextView,
      @NonNull TextView hulueTextView, @NonNull TextView tvContent, @NonNull TextView tvTaskName,
      @NonNull ImageView userTypeTextView) {
    this.rootView = rootView;
    this.createTimeTextView = createTimeTextView;
    this.goDetailTextView = goDetailTextView;
    this.hulueTextView = hulueTextView;
    this.tvContent = tvContent;
    this.tvTaskName = tvTaskName;
    this.userTypeTextView = userTypeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater with no container from which to build layout parameters
    // for the root, so the root's own layout_ attributes are not applied until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach set it would return the
    // parent instead of the inflated root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.notice_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeTaskDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.createTimeTextView;
      TextView createTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTextView == null) {
        break missingId;
      }

      id = R.id.goDetailTextView;
      TextView goDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (goDetailTextView == null) {
        break missingId;
      }

      id = R.id.hulueTextView;
      TextView hulueTextView = ViewBindings.findChildViewById(rootView, id);
      if (hulueTextView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.userTypeTextView;
      ImageView userTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (userTypeTextView == null) {
        break missingId;
      }

      return new NoticeTaskDetailBinding((LinearLayout) rootView, createTimeTextView,
          goDetailTextView, hulueTextView, tvContent, tvTaskName, userTypeTextView);
    }
    // Reached only through a break, so id still holds the last id tried; if both tvContent and
    // tvTaskName were absent, the message names tvContent, because the search stops at the first
    // miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
