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

/**
 * Holds the views of R.layout.notice_announcement_item. The root and llNoticeAnnouncement are
 * separate LinearLayouts.
 */
public final class NoticeAnnouncementItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoticeAnnouncement;

  @NonNull
  public final TextView tvName;

  private NoticeAnnouncementItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoticeAnnouncement, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llNoticeAnnouncement = llNoticeAnnouncement;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeAnnouncementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeAnnouncementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent. The view is added after inflation rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.notice_announcement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeAnnouncementItemBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first ID not found below the root and reports that ID in the
    // NullPointerException.
    missingId: {
      id = R.id.ll_notice_announcement;
      LinearLayout llNoticeAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeAnnouncement == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws.
      return new NoticeAnnouncementItemBinding((LinearLayout) rootView, llNoticeAnnouncement,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
