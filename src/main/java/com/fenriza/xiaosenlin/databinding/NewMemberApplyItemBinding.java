/*
 * Binds the new_member_apply_item layout to seven typed child-view fields plus a private root.
 * Both inflate overloads build the tree and pass its root to bind, which looks up each child by id
 * in a fixed order and throws at the first one it cannot find. bind also works on a tree inflated
 * elsewhere. All fields are final and set once in the private constructor.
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

public final class NewMemberApplyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView botanyImgurl;

  @NonNull
  public final LinearLayout chooseBotany;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPass;

  @NonNull
  public final TextView tvApplyContent;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvTouristName;

  private NewMemberApplyItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView botanyImgurl,
      @NonNull LinearLayout chooseBotany, @NonNull ImageView ivDelete, @NonNull ImageView ivPass,
      @NonNull TextView tvApplyContent, @NonNull TextView tvKey, @NonNull TextView tvTouristName) {
    this.rootView = rootView;
    this.botanyImgurl = botanyImgurl;
    this.chooseBotany = chooseBotany;
    this.ivDelete = ivDelete;
    this.ivPass = ivPass;
    this.tvApplyContent = tvApplyContent;
    this.tvKey = tvKey;
    this.tvTouristName = tvTouristName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMemberApplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMemberApplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root instead of the
    // parent, while parent still supplies layout params. The root is added by hand afterwards,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.new_member_apply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMemberApplyItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so breaking out of this block leaves it holding the id of
    // the first child that was not found.
    missingId: {
      id = R.id.botany_imgurl;
      ImageView botanyImgurl = ViewBindings.findChildViewById(rootView, id);
      if (botanyImgurl == null) {
        break missingId;
      }

      id = R.id.chooseBotany;
      LinearLayout chooseBotany = ViewBindings.findChildViewById(rootView, id);
      if (chooseBotany == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_pass;
      ImageView ivPass = ViewBindings.findChildViewById(rootView, id);
      if (ivPass == null) {
        break missingId;
      }

      id = R.id.tv_apply_content;
      TextView tvApplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyContent == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_tourist_name;
      TextView tvTouristName = ViewBindings.findChildViewById(rootView, id);
      if (tvTouristName == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type throws ClassCastException
      // here even after every child was found.
      return new NewMemberApplyItemBinding((LinearLayout) rootView, botanyImgurl, chooseBotany,
          ivDelete, ivPass, tvApplyContent, tvKey, tvTouristName);
    }
    // Example: with botany_imgurl present and chooseBotany absent, the break happens with id equal
    // to R.id.chooseBotany, so the exception names that resource and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
