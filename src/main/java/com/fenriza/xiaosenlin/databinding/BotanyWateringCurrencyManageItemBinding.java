/*
 * Wraps the botany_watering_currency_manage_item layout, a LinearLayout root with four required
 * child views, and exposes each child as a final field. Both inflate methods end in bind, and bind
 * can also be given a view that was inflated elsewhere. bind looks up every child by ID and either
 * builds the object or throws, so a returned instance never has a null field.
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

public final class BotanyWateringCurrencyManageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView botanyFrequency;

  @NonNull
  public final LinearLayout cityListItem;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView warm;

  private BotanyWateringCurrencyManageItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView botanyFrequency, @NonNull LinearLayout cityListItem,
      @NonNull TextView cityName, @NonNull TextView warm) {
    this.rootView = rootView;
    this.botanyFrequency = botanyFrequency;
    this.cityListItem = cityListItem;
    this.cityName = cityName;
    this.warm = warm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BotanyWateringCurrencyManageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BotanyWateringCurrencyManageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching is done separately
    // below, so a true attachToParent needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.botany_watering_currency_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BotanyWateringCurrencyManageItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field-name order, and id always holds the ID being tried, so on a break it
    // names the first missing view; for example, if only warm is absent, the first three succeed
    // and the message names warm.
    missingId: {
      id = R.id.botanyFrequency;
      TextView botanyFrequency = ViewBindings.findChildViewById(rootView, id);
      if (botanyFrequency == null) {
        break missingId;
      }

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

      id = R.id.warm;
      TextView warm = ViewBindings.findChildViewById(rootView, id);
      if (warm == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast then requires the passed root to be
      // a LinearLayout.
      return new BotanyWateringCurrencyManageItemBinding((LinearLayout) rootView, botanyFrequency,
          cityListItem, cityName, warm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
