/*
 * Provides typed access to the basetools_popup_item layout, whose single required child is the
 * Button btn_popup_option. inflate builds the tree, optionally adds it to a parent, and calls
 * bind; bind returns the binding or throws naming btn_popup_option.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class BasetoolsPopupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a Button or a subclass; another view type under that id fails with ClassCastException
   * in bind.
   */
  @NonNull
  public final Button btnPopupOption;

  private BasetoolsPopupItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPopupOption) {
    this.rootView = rootView;
    this.btnPopupOption = btnPopupOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasetoolsPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasetoolsPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true with a null parent throws at addView below.
    View root = inflater.inflate(R.layout.basetools_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasetoolsPopupItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_popup_option;
      Button btnPopupOption = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupOption == null) {
        break missingId;
      }

      // Only reached when the Button was found.
      return new BasetoolsPopupItemBinding((LinearLayout) rootView, btnPopupOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
