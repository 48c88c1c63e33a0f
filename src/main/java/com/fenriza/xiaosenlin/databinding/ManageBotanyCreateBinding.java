/*
 * Gives typed references to the ten required children of the manage_botany_create layout, among
 * them the botanyName text field, the botanyImgurl image button and the createBotany button.
 * inflate builds the tree from R.layout.manage_botany_create and passes its root to bind, which
 * looks up each child by ID and hands them to the private constructor. A missing child makes bind
 * throw, so every public field of a returned binding is a found view, and the root must be a
 * LinearLayout.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class ManageBotanyCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView botanyFrequency;

  @NonNull
  public final LinearLayout botanyFrequencyLinearLayout;

  @NonNull
  public final ImageButton botanyImgurl;

  @NonNull
  public final LinearLayout botanyManureFrequencyLinearLayout;

  @NonNull
  public final EditText botanyName;

  @NonNull
  public final Button createBotany;

  @NonNull
  public final LinearLayout llAddStatus;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TextView manureFrequency;

  @NonNull
  public final TextView tvTishi;

  /**
   * Only bind calls this, after null checks; four parameters are LinearLayout and three are
   * TextView, so the argument order in bind must match this list or views land in the wrong
   * fields.
   */
  private ManageBotanyCreateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView botanyFrequency, @NonNull LinearLayout botanyFrequencyLinearLayout,
      @NonNull ImageButton botanyImgurl, @NonNull LinearLayout botanyManureFrequencyLinearLayout,
      @NonNull EditText botanyName, @NonNull Button createBotany, @NonNull LinearLayout llAddStatus,
      @NonNull LinearLayout llButton, @NonNull TextView manureFrequency, @NonNull TextView tvTishi) {
    this.rootView = rootView;
    this.botanyFrequency = botanyFrequency;
    this.botanyFrequencyLinearLayout = botanyFrequencyLinearLayout;
    this.botanyImgurl = botanyImgurl;
    this.botanyManureFrequencyLinearLayout = botanyManureFrequencyLinearLayout;
    this.botanyName = botanyName;
    this.createBotany = createBotany;
    this.llAddStatus = llAddStatus;
    this.llButton = llButton;
    this.manureFrequency = manureFrequency;
    this.tvTishi = tvTishi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageBotanyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageBotanyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root itself; parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.manage_botany_create, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageBotanyCreateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks here past the return; id then still names the failing view for the
    // message below.
    missingId: {
      id = R.id.botanyFrequency;
      TextView botanyFrequency = ViewBindings.findChildViewById(rootView, id);
      if (botanyFrequency == null) {
        break missingId;
      }

      id = R.id.botanyFrequencyLinearLayout;
      LinearLayout botanyFrequencyLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (botanyFrequencyLinearLayout == null) {
        break missingId;
      }

      id = R.id.botanyImgurl;
      ImageButton botanyImgurl = ViewBindings.findChildViewById(rootView, id);
      if (botanyImgurl == null) {
        break missingId;
      }

      id = R.id.botanyManureFrequencyLinearLayout;
      LinearLayout botanyManureFrequencyLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (botanyManureFrequencyLinearLayout == null) {
        break missingId;
      }

      id = R.id.botanyName;
      // A view with this ID that is not an EditText makes this assignment throw
      // ClassCastException.
      EditText botanyName = ViewBindings.findChildViewById(rootView, id);
      if (botanyName == null) {
        break missingId;
      }

      id = R.id.createBotany;
      Button createBotany = ViewBindings.findChildViewById(rootView, id);
      if (createBotany == null) {
        break missingId;
      }

      // The ID ll_add_status maps to the camel-case variable llAddStatus; the lookup itself uses
      // the ID.
      id = R.id.ll_add_status;
      LinearLayout llAddStatus = ViewBindings.findChildViewById(rootView, id);
      if (llAddStatus == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.manureFrequency;
      TextView manureFrequency = ViewBindings.findChildViewById(rootView, id);
      if (manureFrequency == null) {
        break missingId;
      }

      id = R.id.tv_tishi;
      TextView tvTishi = ViewBindings.findChildViewById(rootView, id);
      if (tvTishi == null) {
        break missingId;
      }

      // Cast after all ten lookups; a root of another type throws ClassCastException here.
      return new ManageBotanyCreateBinding((LinearLayout) rootView, botanyFrequency,
          botanyFrequencyLinearLayout, botanyImgurl, botanyManureFrequencyLinearLayout, botanyName,
          createBotany, llAddStatus, llButton, manureFrequency, tvTishi);
    }
    // With botanyName missing, for example, id is R.id.botanyName and the message ends with
    // id/botanyName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
