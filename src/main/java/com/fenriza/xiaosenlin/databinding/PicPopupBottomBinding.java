/*
 * Binds the pic_popup_bottom layout. Two buttons, a text view named info and three inner
 * LinearLayouts are found by id and stored with the root LinearLayout. Both inflate overloads end
 * in bind, which walks the six ids in order and throws on the first one it cannot find, so a
 * returned holder has every field set.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class PicPopupBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnDisagree;

  @NonNull
  public final LinearLayout dibuLl;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout shuomingLl;

  @NonNull
  public final LinearLayout yindaoLl;

  /**
   * Called only by bind, with views that have already been checked; each argument is kept as it is
   * in its matching field.
   */
  private PicPopupBottomBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnDisagree, @NonNull LinearLayout dibuLl, @NonNull TextView info,
      @NonNull LinearLayout shuomingLl, @NonNull LinearLayout yindaoLl) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.dibuLl = dibuLl;
    this.info = info;
    this.shuomingLl = shuomingLl;
    this.yindaoLl = yindaoLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicPopupBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicPopupBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the root of pic_popup_bottom itself, which is the view
    // bind expects to search and cast.
    View root = inflater.inflate(R.layout.pic_popup_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicPopupBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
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

      id = R.id.dibu_ll;
      LinearLayout dibuLl = ViewBindings.findChildViewById(rootView, id);
      if (dibuLl == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.shuoming_ll;
      LinearLayout shuomingLl = ViewBindings.findChildViewById(rootView, id);
      if (shuomingLl == null) {
        break missingId;
      }

      // yindao_ll is the last id searched, so if only it is missing, all five earlier lookups have
      // already run before the exception.
      id = R.id.yindao_ll;
      LinearLayout yindaoLl = ViewBindings.findChildViewById(rootView, id);
      if (yindaoLl == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after the lookups, so a wrong root type is reported
      // as ClassCastException, not as a missing view.
      return new PicPopupBottomBinding((LinearLayout) rootView, btnAgree, btnDisagree, dibuLl, info,
          shuomingLl, yindaoLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
