/*
 * Binds the city_item layout and exposes its LinearLayout cityListItem and its TextViews cityName
 * and tvKey, all under a LinearLayout root. Both inflate methods end in bind, which checks the
 * three IDs in turn and builds the instance only when all of them are present.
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

public final class CityItemBinding implements ViewBinding {
  /**
   * The root is not one of the three looked-up children; bind only casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cityListItem;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView tvKey;

  private CityItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cityListItem,
      @NonNull TextView cityName, @NonNull TextView tvKey) {
    this.rootView = rootView;
    this.cityListItem = cityListItem;
    this.cityName = cityName;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is not attached during inflation; if attachToParent is true, it is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityItemBinding bind(@NonNull View rootView) {
    int id;
    // Take a layout that lacks city_name: the first lookup succeeds, the second returns null, and
    // id still equals R.id.city_name. tv_key is never searched, and the message names city_name.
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

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast after the ID checks pass.
      return new CityItemBinding((LinearLayout) rootView, cityListItem, cityName, tvKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name of the first missing ID, not its int value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
