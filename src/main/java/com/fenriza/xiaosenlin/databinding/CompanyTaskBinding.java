/*
 * Gives typed access to the views of the company_task layout, including a RecyclerView, so callers
 * look each view up once. Control passes from the short inflate to the three-argument inflate,
 * which inflates the layout and passes the result to bind; callers can also call bind directly on
 * an existing view. bind looks up seven ids in order and throws at the first one that is missing.
 * Otherwise it returns an instance whose fields are fixed at construction.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class CompanyTaskBinding implements ViewBinding {
  /**
   * Root of the layout; it must be a LinearLayout, because bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cearchBt;

  @NonNull
  public final EditText cearchName;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sousuotishiTv;

  @NonNull
  public final TextView tvMemberNum;

  @NonNull
  public final LinearLayout wuTaskTextView;

  /**
   * Only bind calls this constructor, after confirming that every view is non-null.
   */
  private CompanyTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView cearchBt,
      @NonNull EditText cearchName, @NonNull ImageView ivClear, @NonNull RecyclerView recyclerView,
      @NonNull TextView sousuotishiTv, @NonNull TextView tvMemberNum,
      @NonNull LinearLayout wuTaskTextView) {
    this.rootView = rootView;
    this.cearchBt = cearchBt;
    this.cearchName = cearchName;
    this.ivClear = ivClear;
    this.recyclerView = recyclerView;
    this.sousuotishiTv = sousuotishiTv;
    this.tvMemberNum = tvMemberNum;
    this.wuTaskTextView = wuTaskTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done explicitly below when requested.
    View root = inflater.inflate(R.layout.company_task, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // The lookups follow field order, so this order decides which missing view is named in the
    // error.
    missingId: {
      id = R.id.cearch_bt;
      TextView cearchBt = ViewBindings.findChildViewById(rootView, id);
      if (cearchBt == null) {
        break missingId;
      }

      id = R.id.cearch_name;
      EditText cearchName = ViewBindings.findChildViewById(rootView, id);
      if (cearchName == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sousuotishiTv;
      TextView sousuotishiTv = ViewBindings.findChildViewById(rootView, id);
      if (sousuotishiTv == null) {
        break missingId;
      }

      id = R.id.tv_member_num;
      TextView tvMemberNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberNum == null) {
        break missingId;
      }

      id = R.id.wuTaskTextView;
      LinearLayout wuTaskTextView = ViewBindings.findChildViewById(rootView, id);
      if (wuTaskTextView == null) {
        break missingId;
      }

      // The cast can still fail if the root is not a LinearLayout, even when all seven child views
      // were found.
      return new CompanyTaskBinding((LinearLayout) rootView, cearchBt, cearchName, ivClear,
          recyclerView, sousuotishiTv, tvMemberNum, wuTaskTextView);
    }
    // The failed id is turned into its full resource name for the message, for example
    // "com.fenriza.xiaosenlin:id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
