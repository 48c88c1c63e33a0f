/*
 * Binds the botany_watering_setting layout and exposes the ImageButton botanyImgurl, the TextView
 * botanyName and the Button llSave. For each of four quarters it also exposes a LinearLayout and
 * TextView pair, plus a second pair with Warm in its names. The two inflate methods create the
 * view tree and pass its root to bind, and bind can also be called directly on an existing tree.
 * bind looks up all nineteen children in field-name order, stops at the first absent one and
 * throws with its resource name. Otherwise it builds the instance through the private constructor,
 * so every field below is non-null.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class BotanyWateringSettingBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.botanyImgurl; this class only holds the view and sets no content on it.
   */
  @NonNull
  public final ImageButton botanyImgurl;

  @NonNull
  public final TextView botanyName;

  /**
   * Each quarter has four fields: a LinearLayout and a TextView from IDs ending in
   * QuarterLinearLayout and QuarterTextView, and a matching pair ending in QuarterWarmLinearLayout
   * and QuarterWarmTextView. The prefixes are first, two, three and four.
   */
  @NonNull
  public final LinearLayout firstQuarterLinearLayout;

  @NonNull
  public final TextView firstQuarterTextView;

  @NonNull
  public final LinearLayout firstQuarterWarmLinearLayout;

  @NonNull
  public final TextView firstQuarterWarmTextView;

  @NonNull
  public final LinearLayout fourQuarterLinearLayout;

  @NonNull
  public final TextView fourQuarterTextView;

  @NonNull
  public final LinearLayout fourQuarterWarmLinearLayout;

  @NonNull
  public final TextView fourQuarterWarmTextView;

  /**
   * The ID ll_save is turned into the field name llSave, and the view it holds is a Button.
   */
  @NonNull
  public final Button llSave;

  @NonNull
  public final LinearLayout threeQuarterLinearLayout;

  @NonNull
  public final TextView threeQuarterTextView;

  @NonNull
  public final LinearLayout threeQuarterWarmLinearLayout;

  @NonNull
  public final TextView threeQuarterWarmTextView;

  @NonNull
  public final LinearLayout twoQuarterLinearLayout;

  @NonNull
  public final TextView twoQuarterTextView;

  @NonNull
  public final LinearLayout twoQuarterWarmLinearLayout;

  @NonNull
  public final TextView twoQuarterWarmTextView;

  /**
   * Only bind calls this. Its twenty arguments arrive in the same alphabetical order as the
   * lookups, with the root first, and each is stored as passed.
   */
  private BotanyWateringSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton botanyImgurl, @NonNull TextView botanyName,
      @NonNull LinearLayout firstQuarterLinearLayout, @NonNull TextView firstQuarterTextView,
      @NonNull LinearLayout firstQuarterWarmLinearLayout,
      @NonNull TextView firstQuarterWarmTextView, @NonNull LinearLayout fourQuarterLinearLayout,
      @NonNull TextView fourQuarterTextView, @NonNull LinearLayout fourQuarterWarmLinearLayout,
      @NonNull TextView fourQuarterWarmTextView, @NonNull Button llSave,
      @NonNull LinearLayout threeQuarterLinearLayout, @NonNull TextView threeQuarterTextView,
      @NonNull LinearLayout threeQuarterWarmLinearLayout,
      @NonNull TextView threeQuarterWarmTextView, @NonNull LinearLayout twoQuarterLinearLayout,
      @NonNull TextView twoQuarterTextView, @NonNull LinearLayout twoQuarterWarmLinearLayout,
      @NonNull TextView twoQuarterWarmTextView) {
    this.rootView = rootView;
    this.botanyImgurl = botanyImgurl;
    this.botanyName = botanyName;
    this.firstQuarterLinearLayout = firstQuarterLinearLayout;
    this.firstQuarterTextView = firstQuarterTextView;
    this.firstQuarterWarmLinearLayout = firstQuarterWarmLinearLayout;
    this.firstQuarterWarmTextView = firstQuarterWarmTextView;
    this.fourQuarterLinearLayout = fourQuarterLinearLayout;
    this.fourQuarterTextView = fourQuarterTextView;
    this.fourQuarterWarmLinearLayout = fourQuarterWarmLinearLayout;
    this.fourQuarterWarmTextView = fourQuarterWarmTextView;
    this.llSave = llSave;
    this.threeQuarterLinearLayout = threeQuarterLinearLayout;
    this.threeQuarterTextView = threeQuarterTextView;
    this.threeQuarterWarmLinearLayout = threeQuarterWarmLinearLayout;
    this.threeQuarterWarmTextView = threeQuarterWarmTextView;
    this.twoQuarterLinearLayout = twoQuarterLinearLayout;
    this.twoQuarterTextView = twoQuarterTextView;
    this.twoQuarterWarmLinearLayout = twoQuarterWarmLinearLayout;
    this.twoQuarterWarmTextView = twoQuarterWarmTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BotanyWateringSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BotanyWateringSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // adding the view; the conditional addView then attaches the root exactly once.
    View root = inflater.inflate(R.layout.botany_watering_setting, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BotanyWateringSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path.
    // id is reassigned before each lookup, so at a break it names the lookup that failed.
    missingId: {
      id = R.id.botanyImgurl;
      ImageButton botanyImgurl = ViewBindings.findChildViewById(rootView, id);
      if (botanyImgurl == null) {
        break missingId;
      }

      id = R.id.botanyName;
      TextView botanyName = ViewBindings.findChildViewById(rootView, id);
      if (botanyName == null) {
        break missingId;
      }

      // Quarter views are checked in the order first, four, three, two because the fields sort
      // alphabetically. If both fourQuarterTextView and twoQuarterTextView are missing, the error
      // names fourQuarterTextView.
      id = R.id.firstQuarterLinearLayout;
      LinearLayout firstQuarterLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstQuarterLinearLayout == null) {
        break missingId;
      }

      id = R.id.firstQuarterTextView;
      TextView firstQuarterTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstQuarterTextView == null) {
        break missingId;
      }

      // The Warm pair of each quarter is checked directly after its plain pair, because Warm sorts
      // after TextView in the field names.
      id = R.id.firstQuarterWarmLinearLayout;
      LinearLayout firstQuarterWarmLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstQuarterWarmLinearLayout == null) {
        break missingId;
      }

      id = R.id.firstQuarterWarmTextView;
      TextView firstQuarterWarmTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstQuarterWarmTextView == null) {
        break missingId;
      }

      id = R.id.fourQuarterLinearLayout;
      LinearLayout fourQuarterLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourQuarterLinearLayout == null) {
        break missingId;
      }

      id = R.id.fourQuarterTextView;
      TextView fourQuarterTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourQuarterTextView == null) {
        break missingId;
      }

      id = R.id.fourQuarterWarmLinearLayout;
      LinearLayout fourQuarterWarmLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourQuarterWarmLinearLayout == null) {
        break missingId;
      }

      id = R.id.fourQuarterWarmTextView;
      TextView fourQuarterWarmTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourQuarterWarmTextView == null) {
        break missingId;
      }

      // This is lookup 11 of 19; if it fails, the eight three and two quarter views after it are
      // never checked.
      id = R.id.ll_save;
      Button llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.threeQuarterLinearLayout;
      LinearLayout threeQuarterLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (threeQuarterLinearLayout == null) {
        break missingId;
      }

      id = R.id.threeQuarterTextView;
      TextView threeQuarterTextView = ViewBindings.findChildViewById(rootView, id);
      if (threeQuarterTextView == null) {
        break missingId;
      }

      id = R.id.threeQuarterWarmLinearLayout;
      LinearLayout threeQuarterWarmLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (threeQuarterWarmLinearLayout == null) {
        break missingId;
      }

      id = R.id.threeQuarterWarmTextView;
      TextView threeQuarterWarmTextView = ViewBindings.findChildViewById(rootView, id);
      if (threeQuarterWarmTextView == null) {
        break missingId;
      }

      // The last four lookups belong to the two quarter; all fifteen before them must already have
      // succeeded.
      id = R.id.twoQuarterLinearLayout;
      LinearLayout twoQuarterLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoQuarterLinearLayout == null) {
        break missingId;
      }

      id = R.id.twoQuarterTextView;
      TextView twoQuarterTextView = ViewBindings.findChildViewById(rootView, id);
      if (twoQuarterTextView == null) {
        break missingId;
      }

      id = R.id.twoQuarterWarmLinearLayout;
      LinearLayout twoQuarterWarmLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoQuarterWarmLinearLayout == null) {
        break missingId;
      }

      id = R.id.twoQuarterWarmTextView;
      TextView twoQuarterWarmTextView = ViewBindings.findChildViewById(rootView, id);
      if (twoQuarterWarmTextView == null) {
        break missingId;
      }

      // Runs only after all nineteen lookups have returned non-null views. The cast to
      // LinearLayout is the only check left, and it throws ClassCastException for any other root
      // type.
      return new BotanyWateringSettingBinding((LinearLayout) rootView, botanyImgurl, botanyName,
          firstQuarterLinearLayout, firstQuarterTextView, firstQuarterWarmLinearLayout,
          firstQuarterWarmTextView, fourQuarterLinearLayout, fourQuarterTextView,
          fourQuarterWarmLinearLayout, fourQuarterWarmTextView, llSave, threeQuarterLinearLayout,
          threeQuarterTextView, threeQuarterWarmLinearLayout, threeQuarterWarmTextView,
          twoQuarterLinearLayout, twoQuarterTextView, twoQuarterWarmLinearLayout,
          twoQuarterWarmTextView);
    }
    // The message joins the fixed prefix with the full resource name; for example, it ends in
    // id/ll_save when lookup 11 failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
