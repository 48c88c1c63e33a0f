/*
 * Binds the notice_cuiban_item layout to five typed children under a LinearLayout root: two inner
 * LinearLayouts and three TextViews. Both inflate overloads funnel into bind, which resolves the
 * children by id one after another. It throws a NullPointerException naming the first absent id,
 * so a returned binding never carries a null field.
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

public final class NoticeCuibanItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHelpDetailGoto;

  @NonNull
  public final LinearLayout llNoticeDetailGoto;

  @NonNull
  public final TextView tvContent;

  /**
   * Field names are camel-case forms of the snake_case ids that bind searches for, such as
   * tv_create_time for this field.
   */
  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvTaskDetail;

  private NoticeCuibanItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHelpDetailGoto, @NonNull LinearLayout llNoticeDetailGoto,
      @NonNull TextView tvContent, @NonNull TextView tvCreateTime, @NonNull TextView tvTaskDetail) {
    this.rootView = rootView;
    this.llHelpDetailGoto = llHelpDetailGoto;
    this.llNoticeDetailGoto = llNoticeDetailGoto;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvTaskDetail = tvTaskDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeCuibanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add the returned root to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeCuibanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so inflate returns this layout's root, not parent. That root is
    // what bind casts and what getRoot later returns.
    View root = inflater.inflate(R.layout.notice_cuiban_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeCuibanItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go ll_help_detail_goto, ll_notice_detail_goto, tv_content, tv_create_time,
    // tv_task_detail; a failure skips all the rest.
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

      id = R.id.tv_task_detail;
      TextView tvTaskDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDetail == null) {
        break missingId;
      }

      return new NoticeCuibanItemBinding((LinearLayout) rootView, llHelpDetailGoto,
          llNoticeDetailGoto, tvContent, tvCreateTime, tvTaskDetail);
    }
    // Example: a layout lacking tv_content breaks at the third lookup, so id and the message both
    // point at tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
