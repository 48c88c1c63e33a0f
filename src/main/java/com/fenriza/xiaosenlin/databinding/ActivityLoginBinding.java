/*
 * Exposes the activity_login layout's CheckBox and four TextViews as typed fields. inflate creates
 * the tree and calls bind; bind checks the five ids in order and either returns a fully populated
 * binding or throws, naming the first absent id. Nothing is cached between calls, so each bind
 * does fresh lookups.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

/**
 * Holds references only; it does not set text, listeners or checked state on any view.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CheckBox, so the view with id checkbox must be a CheckBox or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView ibWechatLogin;

  @NonNull
  public final TextView tvUserXieyi;

  @NonNull
  public final TextView tvYinsiXieyi;

  @NonNull
  public final TextView versionTv;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView ibWechatLogin, @NonNull TextView tvUserXieyi,
      @NonNull TextView tvYinsiXieyi, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ibWechatLogin = ibWechatLogin;
    this.tvUserXieyi = tvUserXieyi;
    this.tvYinsiXieyi = tvYinsiXieyi;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; parent here only provides layout params when
    // non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and parent null fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ib_wechat_login;
      TextView ibWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (ibWechatLogin == null) {
        break missingId;
      }

      id = R.id.tvUserXieyi;
      TextView tvUserXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvUserXieyi == null) {
        break missingId;
      }

      id = R.id.tvYinsiXieyi;
      TextView tvYinsiXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvYinsiXieyi == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, checkbox, ibWechatLogin, tvUserXieyi,
          tvYinsiXieyi, versionTv);
    }
    // For a missing version_tv, for example, the message ends with that id's resource name, after
    // four successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
