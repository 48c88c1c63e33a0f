/*
 * Gives typed access to the three required children of the notice_activity_record_detail layout,
 * which are two TextViews and an ImageView under a LinearLayout root. The inflate overloads create
 * the tree and delegate to bind, which resolves the children by id and rejects the tree if any is
 * absent, so a returned binding never holds a null view.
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

public final class NoticeActivityRecordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createTimeTextView;

  @NonNull
  public final ImageView ivUrlImg;

  @NonNull
  public final TextView tvContent;

  private NoticeActivityRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createTimeTextView, @NonNull ImageView ivUrlImg,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.createTimeTextView = createTimeTextView;
    this.ivUrlImg = ivUrlImg;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no parent layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notice_activity_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeActivityRecordDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order createTimeTextView, ivUrlImg, tvContent; the first null result
    // breaks out with id still set to that view's id.
    missingId: {
      id = R.id.createTimeTextView;
      TextView createTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTextView == null) {
        break missingId;
      }

      id = R.id.ivUrlImg;
      ImageView ivUrlImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUrlImg == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new NoticeActivityRecordDetailBinding((LinearLayout) rootView, createTimeTextView,
          ivUrlImg, tvContent);
    }
    // getResourceName turns the numeric id into its resource name, so the NullPointerException
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
