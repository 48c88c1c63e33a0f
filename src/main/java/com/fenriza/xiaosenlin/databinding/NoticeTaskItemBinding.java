/*
 * Binds the notice_task_item layout. The static inflate methods create the tree from that layout
 * and pass its root to bind, which finds two linear containers and three text views by id and
 * stores them, with the root, in final fields. Lookups run in a fixed order, and the first id not
 * found ends binding with an exception, so a returned object always has all five children.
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

public final class NoticeTaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHelpDetailGoto;

  @NonNull
  public final LinearLayout llNoticeDetailGoto;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvTaskName;

  /**
   * Private so that bind is the only way in; it does no checks of its own and relies on bind
   * having rejected null children.
   */
  private NoticeTaskItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHelpDetailGoto, @NonNull LinearLayout llNoticeDetailGoto,
      @NonNull TextView tvContent, @NonNull TextView tvCreateTime, @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.llHelpDetailGoto = llHelpDetailGoto;
    this.llNoticeDetailGoto = llNoticeDetailGoto;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; when it is given but attachToParent is false, it serves only to
    // work out layout parameters for the root, which stays detached.
    View root = inflater.inflate(R.layout.notice_task_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here with a NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeTaskItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ll_help_detail_goto;
      LinearLayout llHelpDetailGoto = ViewBindings.findChildViewById(rootView, id);
      if (llHelpDetailGoto == null) {
        break missingId;
      }

      id = R.id.ll_notice_detail_goto;
      LinearLayout llNoticeDetailGoto = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeDetailGoto == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other view type makes this cast throw
      // ClassCastException after all five lookups have passed.
      return new NoticeTaskItemBinding((LinearLayout) rootView, llHelpDetailGoto, llNoticeDetailGoto,
          tvContent, tvCreateTime, tvTaskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
