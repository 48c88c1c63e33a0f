/*
 * Binds the notice_cuiban_list layout, whose eight children form two parallel groups. For each of
 * the weidu and yidu sides, the layout holds a status TextView, a second TextView, a LinearLayout
 * and a RecyclerView. inflate builds the tree and passes it to bind, which finds all eight by id
 * and refuses to build the binding if any is missing. Nothing is looked up after construction, and
 * every field keeps the view found at bind time.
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

import com.fenriza.xiaosenlin.R;

public final class NoticeCuibanListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStatusWeidu;

  @NonNull
  public final TextView tvStatusYidu;

  @NonNull
  public final TextView weiToticeTextView;

  @NonNull
  public final LinearLayout weiduLinearLayout;

  /**
   * Declared as a RecyclerView, so the layout must hold a RecyclerView or subclass under
   * weidurecyclerView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView weidurecyclerView;

  @NonNull
  public final TextView yiToticeTextView;

  @NonNull
  public final LinearLayout yiduLinearLayout;

  @NonNull
  public final RecyclerView yidurecyclerView;

  private NoticeCuibanListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStatusWeidu, @NonNull TextView tvStatusYidu,
      @NonNull TextView weiToticeTextView, @NonNull LinearLayout weiduLinearLayout,
      @NonNull RecyclerView weidurecyclerView, @NonNull TextView yiToticeTextView,
      @NonNull LinearLayout yiduLinearLayout, @NonNull RecyclerView yidurecyclerView) {
    this.rootView = rootView;
    this.tvStatusWeidu = tvStatusWeidu;
    this.tvStatusYidu = tvStatusYidu;
    this.weiToticeTextView = weiToticeTextView;
    this.weiduLinearLayout = weiduLinearLayout;
    this.weidurecyclerView = weidurecyclerView;
    this.yiToticeTextView = yiToticeTextView;
    this.yiduLinearLayout = yiduLinearLayout;
    this.yidurecyclerView = yidurecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeCuibanListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached tree, whose root the caller must add
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeCuibanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root. Attaching is done separately so
    // that bind receives the root LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.notice_cuiban_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeCuibanListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order: the two status TextViews first, then the wei and weidu views,
    // then the yi and yidu views. id always holds the view currently being searched for.
    missingId: {
      id = R.id.tv_status_weidu;
      TextView tvStatusWeidu = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusWeidu == null) {
        break missingId;
      }

      id = R.id.tv_status_yidu;
      TextView tvStatusYidu = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusYidu == null) {
        break missingId;
      }

      id = R.id.weiToticeTextView;
      TextView weiToticeTextView = ViewBindings.findChildViewById(rootView, id);
      if (weiToticeTextView == null) {
        break missingId;
      }

      id = R.id.weiduLinearLayout;
      LinearLayout weiduLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (weiduLinearLayout == null) {
        break missingId;
      }

      id = R.id.weidurecyclerView;
      RecyclerView weidurecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (weidurecyclerView == null) {
        break missingId;
      }

      id = R.id.yiToticeTextView;
      TextView yiToticeTextView = ViewBindings.findChildViewById(rootView, id);
      if (yiToticeTextView == null) {
        break missingId;
      }

      id = R.id.yiduLinearLayout;
      LinearLayout yiduLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (yiduLinearLayout == null) {
        break missingId;
      }

      id = R.id.yidurecyclerView;
      RecyclerView yidurecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (yidurecyclerView == null) {
        break missingId;
      }

      // Only reached after all eight views were found; the cast demands a LinearLayout root.
      return new NoticeCuibanListBinding((LinearLayout) rootView, tvStatusWeidu, tvStatusYidu,
          weiToticeTextView, weiduLinearLayout, weidurecyclerView, yiToticeTextView,
          yiduLinearLayout, yidurecyclerView);
    }
    // Example: if yiduLinearLayout is absent, six lookups succeed and the seventh breaks with id
    // equal to R.id.yiduLinearLayout. yidurecyclerView is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
