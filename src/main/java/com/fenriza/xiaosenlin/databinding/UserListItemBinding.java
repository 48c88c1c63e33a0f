/*
 * Binds the user_list_item layout: a LinearLayout root with five required descendants, one
 * LinearLayout, two ImageViews and two TextViews. inflate builds the tree and calls bind, which
 * looks up each id in order and throws, naming the first id it cannot find.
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

public final class UserListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chooseBotany;

  @NonNull
  public final TextView tvKey;

  /**
   * This and userImgurl are both ImageViews but bound to different ids, userIdImageView and
   * user_imgurl, so they are separate views.
   */
  @NonNull
  public final ImageView userIdImageView;

  @NonNull
  public final ImageView userImgurl;

  @NonNull
  public final TextView userName;

  private UserListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chooseBotany,
      @NonNull TextView tvKey, @NonNull ImageView userIdImageView, @NonNull ImageView userImgurl,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.chooseBotany = chooseBotany;
    this.tvKey = tvKey;
    this.userIdImageView = userIdImageView;
    this.userImgurl = userImgurl;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params; when attachToParent is true it must be non-null, because the
   * root is added with addView afterwards.
   */
  @NonNull
  public static UserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static UserListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Failed lookups break here with id set to the failing id. If chooseBotany is missing, only
    // chooseBotany is reported and the other four ids are not searched.
    missingId: {
      id = R.id.chooseBotany;
      LinearLayout chooseBotany = ViewBindings.findChildViewById(rootView, id);
      if (chooseBotany == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.userIdImageView;
      ImageView userIdImageView = ViewBindings.findChildViewById(rootView, id);
      if (userIdImageView == null) {
        break missingId;
      }

      id = R.id.user_imgurl;
      ImageView userImgurl = ViewBindings.findChildViewById(rootView, id);
      if (userImgurl == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new UserListItemBinding((LinearLayout) rootView, chooseBotany, tvKey, userIdImageView,
          userImgurl, userName);
    }
    // Resolves the id's resource name only on this error path, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
