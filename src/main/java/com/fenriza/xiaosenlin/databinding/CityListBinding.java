/*
 * Binds the city_list layout, pairing a RecyclerView with a SideBarLayout under a LinearLayout
 * root and exposing both as final fields. inflate creates the layout and calls bind. bind resolves
 * recyclerView and then sidebar by ID, and throws a NullPointerException that names the first one
 * absent.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzj.sidebar.SideBarLayout;
import com.fenriza.xiaosenlin.R;

public final class CityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SideBarLayout sidebar;

  private CityListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull SideBarLayout sidebar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sidebar = sidebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With a parent, layout parameters come from it, but adding the root waits for the check
    // below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityListBinding bind(@NonNull View rootView) {
    int id;
    // recyclerView is checked before sidebar, so a layout missing both reports recyclerView.
    missingId: {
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

      // Reached only when both lookups succeed; the root must also be a LinearLayout for the cast.
      return new CityListBinding((LinearLayout) rootView, recyclerView, sidebar);
    }
    // getResourceName turns id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
