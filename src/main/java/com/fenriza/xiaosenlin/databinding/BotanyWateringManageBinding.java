/*
 * Wraps the botany_watering_manage layout, whose LinearLayout root holds two LinearLayouts, a
 * RecyclerView, a SideBarLayout and a TextView, and exposes each as a final field. Both inflate
 * overloads inflate the layout without attaching it during inflation and hand the root to bind.
 * bind resolves all five children by ID before it builds the instance. A missing child ends
 * binding with a NullPointerException that names its ID, rather than returning a partly filled
 * object.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzj.sidebar.SideBarLayout;
import com.fenriza.xiaosenlin.R;

public final class BotanyWateringManageBinding implements ViewBinding {
  /**
   * Returned by getRoot; because of the cast in bind, the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ibChooseFrequency;

  @NonNull
  public final LinearLayout llTongyongTuijian;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SideBarLayout sidebar;

  @NonNull
  public final TextView tvManureFrequency;

  private BotanyWateringManageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ibChooseFrequency, @NonNull LinearLayout llTongyongTuijian,
      @NonNull RecyclerView recyclerView, @NonNull SideBarLayout sidebar,
      @NonNull TextView tvManureFrequency) {
    this.rootView = rootView;
    this.ibChooseFrequency = ibChooseFrequency;
    this.llTongyongTuijian = llTongyongTuijian;
    this.recyclerView = recyclerView;
    this.sidebar = sidebar;
    this.tvManureFrequency = tvManureFrequency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BotanyWateringManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BotanyWateringManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when attaching, so the layout parameters come from
    // parent and the add happens only in the explicit addView call below.
    View root = inflater.inflate(R.layout.botany_watering_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BotanyWateringManageBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches the root's children and their descendants. If
    // recyclerView is missing, id still holds R.id.recyclerView at the break, so the message names
    // it and sidebar and tvManureFrequency are never looked up.
    missingId: {
      id = R.id.ib_choose_frequency;
      LinearLayout ibChooseFrequency = ViewBindings.findChildViewById(rootView, id);
      if (ibChooseFrequency == null) {
        break missingId;
      }

      id = R.id.ll_tongyong_tuijian;
      LinearLayout llTongyongTuijian = ViewBindings.findChildViewById(rootView, id);
      if (llTongyongTuijian == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sidebar;
      SideBarLayout sidebar = ViewBindings.findChildViewById(rootView, id);
      if (sidebar == null) {
        break missingId;
      }

      id = R.id.tvManureFrequency;
      TextView tvManureFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvManureFrequency == null) {
        break missingId;
      }

      // Only this line builds an instance, and it runs once all five views are known to be
      // non-null.
      return new BotanyWateringManageBinding((LinearLayout) rootView, ibChooseFrequency,
          llTongyongTuijian, recyclerView, sidebar, tvManureFrequency);
    }
    // getResourceName turns the int ID into a readable name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
