/*
 * Binds the activation_code layout to typed fields. inflate builds the view tree, and bind looks
 * up each required child by id, returning an object that holds the root LinearLayout and five
 * child views. ActivationCodeActivity uses the same layout, so if a view id bind expects is
 * removed or renamed there, bind throws at runtime.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class ActivationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText activationCode;

  @NonNull
  public final TextView chennelName;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout llChennel;

  @NonNull
  public final ImageView memberiv;

  private ActivationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText activationCode, @NonNull TextView chennelName, @NonNull TextView info,
      @NonNull LinearLayout llChennel, @NonNull ImageView memberiv) {
    this.rootView = rootView;
    this.activationCode = activationCode;
    this.chennelName = chennelName;
    this.info = info;
    this.llChennel = llChennel;
    this.memberiv = memberiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand afterwards, so parent must be non-null
    // whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivationCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before the null check, so a break leaves id holding exactly the
    // missing id for the error message. Lookups stop at the first missing view: if chennelName and
    // info are both missing, only chennelName is reported.
    missingId: {
      id = R.id.activationCode;
      EditText activationCode = ViewBindings.findChildViewById(rootView, id);
      if (activationCode == null) {
        break missingId;
      }

      id = R.id.chennelName;
      TextView chennelName = ViewBindings.findChildViewById(rootView, id);
      if (chennelName == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.ll_chennel;
      LinearLayout llChennel = ViewBindings.findChildViewById(rootView, id);
      if (llChennel == null) {
        break missingId;
      }

      id = R.id.memberiv;
      ImageView memberiv = ViewBindings.findChildViewById(rootView, id);
      if (memberiv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivationCodeBinding((LinearLayout) rootView, activationCode, chennelName, info,
          llChennel, memberiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
