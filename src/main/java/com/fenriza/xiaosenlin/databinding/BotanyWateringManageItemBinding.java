/*
 * Holds typed references to the seven required children of the botany_watering_manage_item layout:
 * a LinearLayout and six TextViews, four of them named for quarters. inflate builds the view tree
 * and delegates to bind, and bind can also be called on a view inflated elsewhere. Each lookup
 * must succeed in turn, and the constructor runs only after all seven are found, so every public
 * field is non-null once an instance exists.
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

public final class BotanyWateringManageItemBinding implements ViewBinding {
  /**
   * The root itself is not looked up by ID; bind only casts the passed view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cityListItem;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView firstQuarter;

  @NonNull
  public final TextView fourQuarter;

  @NonNull
  public final TextView threeQuarter;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView twoQuarter;

  private BotanyWateringManageItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cityListItem, @NonNull TextView cityName,
      @NonNull TextView firstQuarter, @NonNull TextView fourQuarter,
      @NonNull TextView threeQuarter, @NonNull TextView tvKey, @NonNull TextView twoQuarter) {
    this.rootView = rootView;
    this.cityListItem = cityListItem;
    this.cityName = cityName;
    this.firstQuarter = firstQuarter;
    this.fourQuarter = fourQuarter;
    this.threeQuarter = threeQuarter;
    this.tvKey = tvKey;
    this.twoQuarter = twoQuarter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BotanyWateringManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BotanyWateringManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a true attachToParent adds the root afterwards, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.botany_watering_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BotanyWateringManageItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is alphabetical by field name, not by layout position: fourQuarter is checked
    // before threeQuarter, and tvKey before twoQuarter. This order decides which ID is reported
    // when several are missing.
    missingId: {
      id = R.id.city_list_item;
      LinearLayout cityListItem = ViewBindings.findChildViewById(rootView, id);
      if (cityListItem == null) {
        break missingId;
      }

      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.firstQuarter;
      TextView firstQuarter = ViewBindings.findChildViewById(rootView, id);
      if (firstQuarter == null) {
        break missingId;
      }

      id = R.id.fourQuarter;
      TextView fourQuarter = ViewBindings.findChildViewById(rootView, id);
      if (fourQuarter == null) {
        break missingId;
      }

      id = R.id.threeQuarter;
      TextView threeQuarter = ViewBindings.findChildViewById(rootView, id);
      if (threeQuarter == null) {
        break missingId;
      }

      // The layout ID tv_key backs the field tvKey, so the ID constant and the field name differ
      // in form.
      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.twoQuarter;
      TextView twoQuarter = ViewBindings.findChildViewById(rootView, id);
      if (twoQuarter == null) {
        break missingId;
      }

      // Reached only when all seven lookups have succeeded; a root that is not a LinearLayout
      // would still throw ClassCastException here, after the ID checks.
      return new BotanyWateringManageItemBinding((LinearLayout) rootView, cityListItem, cityName,
          firstQuarter, fourQuarter, threeQuarter, tvKey, twoQuarter);
    }
    // id still holds the failed lookup's ID, so the message names the first missing view in the
    // check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
