/*
 * Binds the delete_task layout, rooted in a RelativeLayout, to a Button, a LinearLayout, two
 * RecyclerViews and two TextViews. Both inflate overloads create that tree and finish in bind.
 * bind resolves the six children by id in field order and throws a NullPointerException naming the
 * first id it cannot find. A binding exists only after all six lookups succeed and the root cast
 * to RelativeLayout passes.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class DeleteTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final LinearLayout llWatering;

  /**
   * Shares the id recyclerView with the list in CustomerHelpDetailBinding. Each binding searches
   * only under its own root, so the two do not collide.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView sfrecyclerView;

  @NonNull
  public final TextView tvLgMemberNum;

  @NonNull
  public final TextView tvMemberNum;

  private DeleteTaskBinding(@NonNull RelativeLayout rootView, @NonNull Button deleteButton,
      @NonNull LinearLayout llWatering, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView sfrecyclerView, @NonNull TextView tvLgMemberNum,
      @NonNull TextView tvMemberNum) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.llWatering = llWatering;
    this.recyclerView = recyclerView;
    this.sfrecyclerView = sfrecyclerView;
    this.tvLgMemberNum = tvLgMemberNum;
    this.tvMemberNum = tvMemberNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false makes inflate return the inflated RelativeLayout itself. With a null
    // parent, the root also gets no LayoutParams until the caller adds it.
    View root = inflater.inflate(R.layout.delete_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.deleteButton;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.ll_watering;
      LinearLayout llWatering = ViewBindings.findChildViewById(rootView, id);
      if (llWatering == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // When sfrecyclerView is absent, id already holds R.id.sfrecyclerView at the break, so the
      // message names it even though recyclerView was found.
      id = R.id.sfrecyclerView;
      RecyclerView sfrecyclerView = ViewBindings.findChildViewById(rootView, id);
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

      // The RelativeLayout cast comes last, so a wrong root type is reported only once every child
      // has been found.
      return new DeleteTaskBinding((RelativeLayout) rootView, deleteButton, llWatering, recyclerView,
          sfrecyclerView, tvLgMemberNum, tvMemberNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
