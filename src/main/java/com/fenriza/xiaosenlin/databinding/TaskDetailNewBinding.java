/*
 * Binds the task_detail_new layout to typed view references. It follows the same flow as the other
 * bindings: inflate builds the tree from R.layout.task_detail_new, and bind looks up 13 required
 * child views by id. If any of those views is missing, bind throws a NullPointerException that
 * names the first missing id. Many field names match TaskDetailBinding, but this class reads its
 * own, smaller layout.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

/**
 * Instances exist only after bind has found every one of the 13 views, so all public fields are
 * non-null.
 */
public final class TaskDetailNewBinding implements ViewBinding {
  /**
   * This is the view that bind received, cast to ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView botanyImgurl;

  @NonNull
  public final TextView createNameTextView;

  @NonNull
  public final Button finishTaskButton;

  @NonNull
  public final TextView leadingNameTextView;

  @NonNull
  public final TextView loopNumTextView;

  @NonNull
  public final Button otherOperationButton;

  @NonNull
  public final TextView participantsNameTextView;

  @NonNull
  public final TextView remakeEditText;

  @NonNull
  public final TextView remindTypeNumTextView;

  @NonNull
  public final TextView remindTypeTextView;

  @NonNull
  public final TextView taskNameTextView;

  @NonNull
  public final TextView taskStatusTextView;

  @NonNull
  public final TextView taskTimeTextView;

  /**
   * Private, so callers must go through bind or inflate. It only stores the references bind has
   * already checked.
   */
  private TaskDetailNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView botanyImgurl,
      @NonNull TextView createNameTextView, @NonNull Button finishTaskButton,
      @NonNull TextView leadingNameTextView, @NonNull TextView loopNumTextView,
      @NonNull Button otherOperationButton, @NonNull TextView participantsNameTextView,
      @NonNull TextView remakeEditText, @NonNull TextView remindTypeNumTextView,
      @NonNull TextView remindTypeTextView, @NonNull TextView taskNameTextView,
      @NonNull TextView taskStatusTextView, @NonNull TextView taskTimeTextView) {
    this.rootView = rootView;
    this.botanyImgurl = botanyImgurl;
    this.createNameTextView = createNameTextView;
    this.finishTaskButton = finishTaskButton;
    this.leadingNameTextView = leadingNameTextView;
    this.loopNumTextView = loopNumTextView;
    this.otherOperationButton = otherOperationButton;
    this.participantsNameTextView = participantsNameTextView;
    this.remakeEditText = remakeEditText;
    this.remindTypeNumTextView = remindTypeNumTextView;
    this.remindTypeTextView = remindTypeTextView;
    this.taskNameTextView = taskNameTextView;
    this.taskStatusTextView = taskStatusTextView;
    this.taskTimeTextView = taskTimeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater so it returns the layout root and not parent, then adds the
   * root by hand when attachToParent is true. In that case parent must not be null.
   */
  @NonNull
  public static TaskDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup happens after the optional addView, so a missing id throws after the root is already
    // in parent.
    return bind(root);
  }

  /**
   * Checks the 13 ids in a fixed order and stops at the first one that is not found under
   * rootView. The order only decides which id the error reports. rootView must be a
   * ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static TaskDetailNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block early means a lookup failed, and id still holds that lookup's id.
    missingId: {
      id = R.id.botanyImgurl;
      ImageView botanyImgurl = ViewBindings.findChildViewById(rootView, id);
      if (botanyImgurl == null) {
        break missingId;
      }

      id = R.id.createNameTextView;
      TextView createNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (createNameTextView == null) {
        break missingId;
      }

      id = R.id.finishTaskButton;
      Button finishTaskButton = ViewBindings.findChildViewById(rootView, id);
      if (finishTaskButton == null) {
        // Example: if the first two views exist but finishTaskButton does not, the break happens
        // here with id equal to R.id.finishTaskButton, and the message names that id.
        break missingId;
      }

      id = R.id.leadingNameTextView;
      TextView leadingNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (leadingNameTextView == null) {
        break missingId;
      }

      id = R.id.loopNumTextView;
      TextView loopNumTextView = ViewBindings.findChildViewById(rootView, id);
      if (loopNumTextView == null) {
        break missingId;
      }

      id = R.id.otherOperationButton;
      Button otherOperationButton = ViewBindings.findChildViewById(rootView, id);
      if (otherOperationButton == null) {
        break missingId;
      }

      id = R.id.participantsNameTextView;
      TextView participantsNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (participantsNameTextView == null) {
        break missingId;
      }

      id = R.id.remakeEditText;
      TextView remakeEditText = ViewBindings.findChildViewById(rootView, id);
      if (remakeEditText == null) {
        break missingId;
      }

      id = R.id.remindTypeNumTextView;
      TextView remindTypeNumTextView = ViewBindings.findChildViewById(rootView, id);
      if (remindTypeNumTextView == null) {
        break missingId;
      }

      id = R.id.remindTypeTextView;
      TextView remindTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (remindTypeTextView == null) {
        break missingId;
      }

      id = R.id.taskNameTextView;
      TextView taskNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (taskNameTextView == null) {
        break missingId;
      }

      id = R.id.taskStatusTextView;
      TextView taskStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusTextView == null) {
        break missingId;
      }

      id = R.id.taskTimeTextView;
      TextView taskTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (taskTimeTextView == null) {
        break missingId;
      }

      // Reached only when all 13 lookups succeeded.
      return new TaskDetailNewBinding((ConstraintLayout) rootView, botanyImgurl, createNameTextView,
          finishTaskButton, leadingNameTextView, loopNumTextView, otherOperationButton,
          participantsNameTextView, remakeEditText, remindTypeNumTextView, remindTypeTextView,
          taskNameTextView, taskStatusTextView, taskTimeTextView);
    }
    // Converts the numeric id into its package:type/entry resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
