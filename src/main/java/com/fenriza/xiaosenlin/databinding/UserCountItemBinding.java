/*
 * Binds the user_count_item layout: a LinearLayout root with four required descendants, one
 * LinearLayout and three TextViews. Both inflate overloads hand the new tree to bind, which looks
 * the ids up in a fixed order and throws, naming the first missing one.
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

public final class UserCountItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up beneath the root by the id city_list_item, so it is a descendant of rootView, not
   * the root itself.
   */
  @NonNull
  public final LinearLayout cityListItem;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView userCount;

  private UserCountItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cityListItem,
      @NonNull TextView companyName, @NonNull TextView tvKey, @NonNull TextView userCount) {
    this.rootView = rootView;
    this.cityListItem = cityListItem;
    this.companyName = companyName;
    this.tvKey = tvKey;
    this.userCount = userCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params; it must be non-null when attachToParent is true, because
   * addView is then called on it.
   */
  @NonNull
  public static UserCountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_count_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCountItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // On a failed lookup, control breaks here with id set to the failing id. If tv_key is the
    // first id absent, the message names tv_key and user_count is never searched.
    missingId: {
      id = R.id.city_list_item;
      LinearLayout cityListItem = ViewBindings.findChildViewById(rootView, id);
      if (cityListItem == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.user_count;
      TextView userCount = ViewBindings.findChildViewById(rootView, id);
      if (userCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new UserCountItemBinding((LinearLayout) rootView, cityListItem, companyName, tvKey,
          userCount);
    }
    // Looks up the failing id's resource name only on this error path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
