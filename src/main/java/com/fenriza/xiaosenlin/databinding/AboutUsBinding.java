/*
 * Gives typed access to six TextViews in the about_us layout. Both inflate overloads build the
 * view tree and pass it to bind, which looks up each required view by id in a fixed order and
 * throws as soon as one is absent. Callers holding an existing tree can call bind directly, and
 * getRoot returns the top LinearLayout.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

/**
 * The constructor is private, so objects come only from bind, and every field is set to a view
 * that was actually found.
 */
public final class AboutUsBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with another root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView participantsName;

  @NonNull
  public final TextView participantsNameStr;

  @NonNull
  public final TextView tvIcpclick;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvdownload;

  private AboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView participantsName,
      @NonNull TextView participantsNameStr, @NonNull TextView tvIcpclick,
      @NonNull TextView tvMobile, @NonNull TextView tvVersion, @NonNull TextView tvdownload) {
    this.rootView = rootView;
    this.participantsName = participantsName;
    this.participantsNameStr = participantsNameStr;
    this.tvIcpclick = tvIcpclick;
    this.tvMobile = tvMobile;
    this.tvVersion = tvVersion;
    this.tvdownload = tvdownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, the layout root's own layout attributes get no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching; attachment happens below
    // only when asked.
    View root = inflater.inflate(R.layout.about_us, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.participantsName;
      TextView participantsName = ViewBindings.findChildViewById(rootView, id);
      if (participantsName == null) {
        break missingId;
      }

      id = R.id.participantsNameStr;
      TextView participantsNameStr = ViewBindings.findChildViewById(rootView, id);
      if (participantsNameStr == null) {
        break missingId;
      }

      id = R.id.tv_icpclick;
      TextView tvIcpclick = ViewBindings.findChildViewById(rootView, id);
      if (tvIcpclick == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvdownload;
      TextView tvdownload = ViewBindings.findChildViewById(rootView, id);
      if (tvdownload == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; if tv_version were absent, the block exits
      // after tv_mobile was found, and tvdownload is never searched.
      return new AboutUsBinding((LinearLayout) rootView, participantsName, participantsNameStr,
          tvIcpclick, tvMobile, tvVersion, tvdownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
