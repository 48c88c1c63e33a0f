/*
 * Binds two RecyclerViews and two TextViews under a LinearLayout root. inflate creates the tree
 * and calls bind, or bind takes an existing root. bind checks the four ids in order and throws
 * NullPointerException naming the first missing one, so a returned binding always has all four
 * views.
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

/**
 * A view binding class for the layout file {@code member_manage.xml}.
 *
 * @see ViewBinding
 */
public final class MemberManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the lgrecyclerView id, distinct from the recyclerView id below, so the two lists
   * resolve to different views.
   */
  @NonNull
  public final RecyclerView lgrecyclerView;

  /**
   * The recyclerView id is also looked up by NewMemberApplyBinding; each lookup searches only
   * under its own rootView, so sharing the id across layouts does not mix their views.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLgMemberNum;

  @NonNull
  public final TextView tvMemberNum;

  private MemberManageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lgrecyclerView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvLgMemberNum, @NonNull TextView tvMemberNum) {
    this.rootView = rootView;
    this.lgrecyclerView = lgrecyclerView;
    this.recyclerView = recyclerView;
    this.tvLgMemberNum = tvLgMemberNum;
    this.tvMemberNum = tvMemberNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root; the parent only provides
    // LayoutParams.
    View root = inflater.inflate(R.layout.member_manage, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Each failed check breaks out with id holding the failed lookup, skipping the constructor.
    missingId: {
      id = R.id.lgrecyclerView;
      RecyclerView lgrecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lgrecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new MemberManageBinding((LinearLayout) rootView, lgrecyclerView, recyclerView,
          tvLgMemberNum, tvMemberNum);
    }
    // A root with both lists but no tv_lg_member_num fails on the third lookup, and tv_member_num
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
