/*
 * Binds the activity_basehead_layout view tree to typed fields: a toolbar with a back image, a
 * title and right-hand text, plus a FrameLayout content area. inflate builds the tree and defers
 * to bind, which resolves the five views in field order and raises NullPointerException naming the
 * first id it cannot find.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

/**
 * Every public field is final and non-null once bind returns, so holders can use them without
 * checks.
 */
public final class ActivityBaseheadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id like the other views, so it may sit anywhere under the root rather than being the
   * root itself.
   */
  @NonNull
  public final FrameLayout baseContent;

  @NonNull
  public final ImageView baseNavBack;

  @NonNull
  public final TextView baseNavRight;

  @NonNull
  public final Toolbar baseToolBar;

  @NonNull
  public final TextView baseToolbarTitle;

  private ActivityBaseheadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout baseContent, @NonNull ImageView baseNavBack,
      @NonNull TextView baseNavRight, @NonNull Toolbar baseToolBar,
      @NonNull TextView baseToolbarTitle) {
    this.rootView = rootView;
    this.baseContent = baseContent;
    this.baseNavBack = baseNavBack;
    this.baseNavRight = baseNavRight;
    this.baseToolBar = baseToolBar;
    this.baseToolbarTitle = baseToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseheadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseheadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater never attaches; parent, when given, only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_basehead_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with null, addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseheadLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.base_content;
      FrameLayout baseContent = ViewBindings.findChildViewById(rootView, id);
      if (baseContent == null) {
        break missingId;
      }

      id = R.id.base_nav_back;
      ImageView baseNavBack = ViewBindings.findChildViewById(rootView, id);
      if (baseNavBack == null) {
        break missingId;
      }

      id = R.id.base_nav_right;
      TextView baseNavRight = ViewBindings.findChildViewById(rootView, id);
      if (baseNavRight == null) {
        break missingId;
      }

      // The field is the androidx appcompat Toolbar, so the view under this id must be that class
      // or a subclass, or the assignment fails with ClassCastException.
      id = R.id.base_tool_bar;
      Toolbar baseToolBar = ViewBindings.findChildViewById(rootView, id);
      if (baseToolBar == null) {
        break missingId;
      }

      id = R.id.base_toolbar_title;
      TextView baseToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbarTitle == null) {
        break missingId;
      }

      return new ActivityBaseheadLayoutBinding((LinearLayout) rootView, baseContent, baseNavBack,
          baseNavRight, baseToolBar, baseToolbarTitle);
    }
    // id holds the last value assigned before the break, for example base_tool_bar if the Toolbar
    // lookup failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
