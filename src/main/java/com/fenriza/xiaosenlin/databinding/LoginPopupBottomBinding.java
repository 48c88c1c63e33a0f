/*
 * Wraps the login_popup_bottom layout so callers reach its two buttons, the info text and the
 * yindao_ll row through typed final fields instead of repeated lookups. Both inflate overloads end
 * in bind, which resolves every required child by ID before the private constructor runs, so a
 * built instance holds only non-null views. Callers either inflate the layout here or pass an
 * already inflated root to bind, and getRoot then returns that RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class LoginPopupBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnDisagree;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout yindaoLl;

  /**
   * Private so that bind is the only way to build an instance, which keeps every field non-null.
   */
  private LoginPopupBottomBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnDisagree, @NonNull TextView info, @NonNull LinearLayout yindaoLl) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.info = info;
    this.yindaoLl = yindaoLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPopupBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPopupBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the parent only supplies layout params
    // here and the add happens below; attachToParent true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.login_popup_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPopupBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it names the first child that was
    // absent and the error reports that one.
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      Button btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.yindao_ll;
      LinearLayout yindaoLl = ViewBindings.findChildViewById(rootView, id);
      if (yindaoLl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new LoginPopupBottomBinding((RelativeLayout) rootView, btnAgree, btnDisagree, info,
          yindaoLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
