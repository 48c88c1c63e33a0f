/*
 * Binds the customer_help_detail layout, rooted in a RelativeLayout, to seven typed child views:
 * an EditText, two ImageViews, two LinearLayouts, a TextView and a RecyclerView. Both inflate
 * methods build the view tree and hand its root to bind. bind resolves every child by id in a
 * fixed order and returns a binding only when all seven are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent id. Callers read the public
 * final fields and getRoot, and none of them can change after construction.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class CustomerHelpDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etHuifuContent;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivSendPic;

  @NonNull
  public final LinearLayout llsend;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout taskHistoryLinearLayout;

  private CustomerHelpDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etHuifuContent, @NonNull ImageView ivSend, @NonNull ImageView ivSendPic,
      @NonNull LinearLayout llsend, @NonNull TextView mobileTv,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout taskHistoryLinearLayout) {
    this.rootView = rootView;
    this.etHuifuContent = etHuifuContent;
    this.ivSend = ivSend;
    this.ivSendPic = ivSendPic;
    this.llsend = llsend;
    this.mobileTv = mobileTv;
    this.recyclerView = recyclerView;
    this.taskHistoryLinearLayout = taskHistoryLinearLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerHelpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams for the root, so layout_width or
    // layout_height on the root element takes effect only once the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerHelpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customer_help_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerHelpDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is stored before each lookup so that a break leaves it pointing at the view just
      // searched. With et_huifu_content present and ivSend absent, the exception text is built
      // from R.id.ivSend.
      id = R.id.et_huifu_content;
      EditText etHuifuContent = ViewBindings.findChildViewById(rootView, id);
      if (etHuifuContent == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivSendPic;
      ImageView ivSendPic = ViewBindings.findChildViewById(rootView, id);
      if (ivSendPic == null) {
        break missingId;
      }

      id = R.id.llsend;
      LinearLayout llsend = ViewBindings.findChildViewById(rootView, id);
      if (llsend == null) {
        break missingId;
      }

      id = R.id.mobile_tv;
      TextView mobileTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.taskHistoryLinearLayout;
      LinearLayout taskHistoryLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskHistoryLinearLayout == null) {
        break missingId;
      }

      return new CustomerHelpDetailBinding((RelativeLayout) rootView, etHuifuContent, ivSend,
          ivSendPic, llsend, mobileTv, recyclerView, taskHistoryLinearLayout);
    }
    // getResourceName returns the full package, type and entry name, so for a missing mobile_tv
    // the message ends in id/mobile_tv after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
