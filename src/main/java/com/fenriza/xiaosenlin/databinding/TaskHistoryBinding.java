/*
 * Binds the task_history layout, whose root is a LinearLayout, to four typed TextView references.
 * inflate builds the tree and hands it to bind, which looks up the four ids in order. If any is
 * missing, bind throws a NullPointerException that names it, so a returned binding always has all
 * four fields set.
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

import com.fenriza.xiaosenlin.R;

public final class TaskHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createTimeTextView;

  @NonNull
  public final TextView createUserNameTextView;

  @NonNull
  public final TextView ltaskContentTextView;

  @NonNull
  public final TextView rtaskContentTextView;

  /**
   * Private, so the only way to build an instance is through bind, after every lookup has
   * succeeded.
   */
  private TaskHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView createTimeTextView,
      @NonNull TextView createUserNameTextView, @NonNull TextView ltaskContentTextView,
      @NonNull TextView rtaskContentTextView) {
    this.rootView = rootView;
    this.createTimeTextView = createTimeTextView;
    this.createUserNameTextView = createUserNameTextView;
    this.ltaskContentTextView = ltaskContentTextView;
    this.rtaskContentTextView = rtaskContentTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and then adds the root to parent only if attachToParent is true, so the
   * returned tree is always the layout root itself. A true flag requires a non-null parent.
   */
  @NonNull
  public static TaskHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out with id set to the id that failed. For example, a missing
    // ltaskContentTextView reports R.id.ltaskContentTextView.
    missingId: {
      id = R.id.createTimeTextView;
      TextView createTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTextView == null) {
        break missingId;
      }

      id = R.id.createUserNameTextView;
      TextView createUserNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (createUserNameTextView == null) {
        break missingId;
      }

      id = R.id.ltaskContentTextView;
      TextView ltaskContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (ltaskContentTextView == null) {
        break missingId;
      }

      id = R.id.rtaskContentTextView;
      TextView rtaskContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (rtaskContentTextView == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, matching the type getRoot returns.
      return new TaskHistoryBinding((LinearLayout) rootView, createTimeTextView,
          createUserNameTextView, ltaskContentTextView, rtaskContentTextView);
    }
    // getResourceName turns the failed id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
