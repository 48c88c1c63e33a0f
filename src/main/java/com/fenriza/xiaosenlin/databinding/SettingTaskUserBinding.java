/*
 * Binds the setting_task_user layout, whose root is a RelativeLayout, to seven typed child views:
 * two Buttons, a LinearLayout, two MaxRecyclerViews and two TextViews. inflate builds the tree,
 * attaches it to the parent only when asked, and then calls bind. bind checks the children in
 * declaration order and throws on the first absent one, so a returned binding never holds a null
 * view.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.util.MaxRecyclerView;

public final class SettingTaskUserBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the incoming root to that class; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final LinearLayout llWatering;

  /**
   * recyclerView and sfrecyclerView share the MaxRecyclerView type but are separate views found
   * under separate ids.
   */
  @NonNull
  public final MaxRecyclerView recyclerView;

  @NonNull
  public final MaxRecyclerView sfrecyclerView;

  @NonNull
  public final TextView tvLgMemberNum;

  @NonNull
  public final TextView tvMemberNum;

  @NonNull
  public final Button updateButton;

  private SettingTaskUserBinding(@NonNull RelativeLayout rootView, @NonNull Button addButton,
      @NonNull LinearLayout llWatering, @NonNull MaxRecyclerView recyclerView,
      @NonNull MaxRecyclerView sfrecyclerView, @NonNull TextView tvLgMemberNum,
      @NonNull TextView tvMemberNum, @NonNull Button updateButton) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.llWatering = llWatering;
    this.recyclerView = recyclerView;
    this.sfrecyclerView = sfrecyclerView;
    this.tvLgMemberNum = tvLgMemberNum;
    this.tvMemberNum = tvMemberNum;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingTaskUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingTaskUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so root is always the inflated view, the only
    // thing bind can work with.
    View root = inflater.inflate(R.layout.setting_task_user, parent, false);
    // A true flag with a null parent reaches parent.addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingTaskUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the id being looked up. For example, if ll_watering is missing, the loop
    // breaks with that id, and recyclerView and later ids are not looked up.
    missingId: {
      id = R.id.addButton;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.ll_watering;
      LinearLayout llWatering = ViewBindings.findChildViewById(rootView, id);
      if (llWatering == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MaxRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sfrecyclerView;
      MaxRecyclerView sfrecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sfrecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_lg_member_num;
      TextView tvLgMemberNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLgMemberNum == null) {
        break missingId;
      }

      id = R.id.tv_member_num;
      TextView tvMemberNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberNum == null) {
        break missingId;
      }

      id = R.id.updateButton;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // All seven views were found. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new SettingTaskUserBinding((RelativeLayout) rootView, addButton, llWatering,
          recyclerView, sfrecyclerView, tvLgMemberNum, tvMemberNum, updateButton);
    }
    // The failing id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
