/*
 * Binds the customer_help_cancellation layout, whose root is a LinearLayout, to typed references
 * for one EditText, one TextView and one Button. Both inflate methods build the view tree and end
 * in bind, and bind can also be given a root inflated elsewhere. bind looks up each child by id,
 * and it throws a NullPointerException naming the first one that is absent.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class CustomerHelpCancellationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDescribe;

  @NonNull
  public final TextView shuruTextView;

  @NonNull
  public final Button submitFankuiButton;

  private CustomerHelpCancellationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDescribe, @NonNull TextView shuruTextView,
      @NonNull Button submitFankuiButton) {
    this.rootView = rootView;
    this.etDescribe = etDescribe;
    this.shuruTextView = shuruTextView;
    this.submitFankuiButton = submitFankuiButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerHelpCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerHelpCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false keeps the returned View as the layout's own root,
    // which bind needs. Attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.customer_help_cancellation, parent, false);
    // attachToParent true needs a non-null parent, because parent.addView is called without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerHelpCancellationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_describe;
      EditText etDescribe = ViewBindings.findChildViewById(rootView, id);
      if (etDescribe == null) {
        break missingId;
      }

      // The lookups run in field order. If et_describe and shuruTextView are both missing, id
      // still holds R.id.et_describe at the break, so only that name is reported.
      id = R.id.shuruTextView;
      TextView shuruTextView = ViewBindings.findChildViewById(rootView, id);
      if (shuruTextView == null) {
        break missingId;
      }

      id = R.id.submitFankuiButton;
      Button submitFankuiButton = ViewBindings.findChildViewById(rootView, id);
      if (submitFankuiButton == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root of another type fails
      // here with ClassCastException, not with the missing-view message.
      return new CustomerHelpCancellationBinding((LinearLayout) rootView, etDescribe, shuruTextView,
          submitFankuiButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
