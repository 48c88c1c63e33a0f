/*
 * Binds the itemview_sort layout, whose root is a LinearLayout holding an ImageView, a second
 * LinearLayout and two TextViews. inflate creates the tree and passes it to bind, which finds each
 * child by id in a fixed order and only then builds the binding. Callers get every view or an
 * exception naming the first missing id.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class ItemviewSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView botanyImgurl;

  /**
   * Found by id chooseBotany among the root's descendants, so it is always a different view from
   * the root LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout chooseBotany;

  @NonNull
  public final TextView tvBotany;

  @NonNull
  public final TextView tvKey;

  private ItemviewSortBinding(@NonNull LinearLayout rootView, @NonNull ImageView botanyImgurl,
      @NonNull LinearLayout chooseBotany, @NonNull TextView tvBotany, @NonNull TextView tvKey) {
    this.rootView = rootView;
    this.botanyImgurl = botanyImgurl;
    this.chooseBotany = chooseBotany;
    this.tvBotany = tvBotany;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, with the parent used only to shape the root's layout params; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.itemview_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewSortBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // botany_imgurl backs the field botanyImgurl; lookups follow field order, so this id is the
      // first one checked and the first one a failure can name.
      id = R.id.botany_imgurl;
      ImageView botanyImgurl = ViewBindings.findChildViewById(rootView, id);
      if (botanyImgurl == null) {
        break missingId;
      }

      id = R.id.chooseBotany;
      LinearLayout chooseBotany = ViewBindings.findChildViewById(rootView, id);
      if (chooseBotany == null) {
        break missingId;
      }

      id = R.id.tv_botany;
      TextView tvBotany = ViewBindings.findChildViewById(rootView, id);
      if (tvBotany == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayout, and it runs only after all four
      // lookups succeed.
      return new ItemviewSortBinding((LinearLayout) rootView, botanyImgurl, chooseBotany, tvBotany,
          tvKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
