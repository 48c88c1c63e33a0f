/*
 * Exposes the five image views of the novice_guidance layout, as fields guidance01 to guidance05,
 * together with the root LinearLayout. inflate creates the view tree and passes it to bind. bind
 * searches for each image in numeric order and either returns a complete holder or throws, naming
 * the first id it could not find.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

/**
 * Instances hold only references: the views stay owned by the tree under getRoot, and this object
 * adds no state of its own.
 */
public final class NoviceGuidanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView guidance01;

  @NonNull
  public final ImageView guidance02;

  @NonNull
  public final ImageView guidance03;

  @NonNull
  public final ImageView guidance04;

  @NonNull
  public final ImageView guidance05;

  private NoviceGuidanceBinding(@NonNull LinearLayout rootView, @NonNull ImageView guidance01,
      @NonNull ImageView guidance02, @NonNull ImageView guidance03, @NonNull ImageView guidance04,
      @NonNull ImageView guidance05) {
    this.rootView = rootView;
    this.guidance01 = guidance01;
    this.guidance02 = guidance02;
    this.guidance03 = guidance03;
    this.guidance04 = guidance04;
    this.guidance05 = guidance05;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoviceGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoviceGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachment off whatever the flag says; attachment, if wanted,
    // happens just below through addView, so that bind still receives the inflated root.
    View root = inflater.inflate(R.layout.novice_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoviceGuidanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.guidance01;
      // If the layout has no guidance01, the block is left right here with id still set to it, and
      // none of the later four ids are searched.
      ImageView guidance01 = ViewBindings.findChildViewById(rootView, id);
      if (guidance01 == null) {
        break missingId;
      }

      id = R.id.guidance02;
      ImageView guidance02 = ViewBindings.findChildViewById(rootView, id);
      if (guidance02 == null) {
        break missingId;
      }

      id = R.id.guidance03;
      ImageView guidance03 = ViewBindings.findChildViewById(rootView, id);
      if (guidance03 == null) {
        break missingId;
      }

      id = R.id.guidance04;
      ImageView guidance04 = ViewBindings.findChildViewById(rootView, id);
      if (guidance04 == null) {
        break missingId;
      }

      id = R.id.guidance05;
      ImageView guidance05 = ViewBindings.findChildViewById(rootView, id);
      if (guidance05 == null) {
        break missingId;
      }

      return new NoviceGuidanceBinding((LinearLayout) rootView, guidance01, guidance02, guidance03,
          guidance04, guidance05);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
