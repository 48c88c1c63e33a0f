/*
 * Binds the notice_announcement_detail layout to public final fields; its root LinearLayout holds
 * three Buttons, two EditTexts, an ImageView and two TextViews. inflate creates the view tree and
 * hands it to bind, which checks for all eight children by id before building the object, so
 * callers can use every field without null checks. A layout missing any of them cannot be bound at
 * all.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class NoticeAnnouncementDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btEndTime;

  @NonNull
  public final Button btSaveNotice;

  @NonNull
  public final Button btStartTime;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivUrlImg;

  /**
   * Looked up by the resource id tv_add, the only id in this layout whose spelling differs from
   * its field name.
   */
  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvType;

  private NoticeAnnouncementDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btEndTime,
      @NonNull Button btSaveNotice, @NonNull Button btStartTime, @NonNull EditText etContent,
      @NonNull EditText etName, @NonNull ImageView ivUrlImg, @NonNull TextView tvAdd,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btEndTime = btEndTime;
    this.btSaveNotice = btSaveNotice;
    this.btStartTime = btStartTime;
    this.etContent = etContent;
    this.etName = etName;
    this.ivUrlImg = ivUrlImg;
    this.tvAdd = tvAdd;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated root itself. When attachToParent is
    // true, that root is then added to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.notice_announcement_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeAnnouncementDetailBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in field order, btEndTime first and tvType last. A missing view stops
    // the chain at once, so later views are not searched.
    missingId: {
      id = R.id.btEndTime;
      Button btEndTime = ViewBindings.findChildViewById(rootView, id);
      if (btEndTime == null) {
        break missingId;
      }

      id = R.id.btSaveNotice;
      Button btSaveNotice = ViewBindings.findChildViewById(rootView, id);
      if (btSaveNotice == null) {
        break missingId;
      }

      id = R.id.btStartTime;
      Button btStartTime = ViewBindings.findChildViewById(rootView, id);
      if (btStartTime == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivUrlImg;
      ImageView ivUrlImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUrlImg == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new NoticeAnnouncementDetailBinding((LinearLayout) rootView, btEndTime, btSaveNotice,
          btStartTime, etContent, etName, ivUrlImg, tvAdd, tvType);
    }
    // Example: if only etName is absent, the first four lookups succeed and the fifth breaks with
    // id set to R.id.etName, so the message names etName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
