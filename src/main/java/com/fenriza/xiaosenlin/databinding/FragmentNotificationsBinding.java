/*
 * Inflates the fragment_notifications layout and gathers its 36 child views into one object with
 * typed public fields, so callers need no repeated findViewById calls. Both inflate overloads lead
 * into bind, which looks up every id under the root in a fixed order and calls the private
 * constructor only once all lookups have succeeded. A layout that lacks any of these ids, or whose
 * root is not a ConstraintLayout, makes bind throw rather than return a partly filled object. The
 * binding holds nothing but final view references, so each instance stays tied to the one view
 * tree it was built from.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

/**
 * Final with a private constructor, so the static inflate and bind methods are the only way to get
 * an instance; implementing ViewBinding lets generic code reach the root through getRoot.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  /**
   * The top view of the layout; bind casts the view it receives to ConstraintLayout, so the
   * layout's root element must be one or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields hold views found under the root by bind: 19 ImageViews, 10 RelativeLayouts,
   * 1 LinearLayout and 6 TextViews, and none can be null because construction happens only after
   * every lookup returned a view.
   */
  @NonNull
  public final ImageView caogaoImageView;

  @NonNull
  public final RelativeLayout caogaoRelativeLayout;

  @NonNull
  public final ImageView caogaoTbImageView;

  @NonNull
  public final RelativeLayout caozuoRelativeLayout;

  @NonNull
  public final ImageView capzipImageView;

  @NonNull
  public final ImageView createImageView;

  @NonNull
  public final RelativeLayout createRelativeLayout;

  @NonNull
  public final ImageView createTbImageView;

  @NonNull
  public final ImageView finishImageView;

  @NonNull
  public final RelativeLayout finishRelativeLayout;

  @NonNull
  public final ImageView finishTbImageView;

  @NonNull
  public final ImageView guanyuwomenImageView;

  @NonNull
  public final RelativeLayout guanyuwomenRelativeLayout;

  @NonNull
  public final ImageView guanyuwomenTbImageView;

  /**
   * Typed ImageView, so whatever view carries this id must be an ImageView or a subclass of it, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView imageButtonHelp;

  @NonNull
  public final ImageView ivApplyStatus;

  @NonNull
  public final ImageView kefuImageView;

  @NonNull
  public final RelativeLayout kefuRelativeLayout;

  /**
   * The only LinearLayout field; bind finds it under the id ll_exit, so the layout must keep that
   * underscored id even though the field is camel case.
   */
  @NonNull
  public final LinearLayout llExit;

  @NonNull
  public final ImageView mybotanyImageView;

  @NonNull
  public final RelativeLayout mybotanyRelativeLayout;

  @NonNull
  public final ImageView nickNameImageView;

  @NonNull
  public final ImageView nickNameTbImageView;

  @NonNull
  public final ImageView superImageView;

  @NonNull
  public final RelativeLayout superRelativeLayout;

  @NonNull
  public final ImageView taskImageView;

  @NonNull
  public final RelativeLayout taskRelativeLayout;

  /**
   * Of the six TextView fields, tvCaogaoTb and tvTouristName come from ids spelled differently
   * (tv_caogaoTb, tv_tourist_name), while tvCompanyName, tvCreateTb, tvFinishTb and tvYuqiTb match
   * their ids exactly.
   */
  @NonNull
  public final TextView tvCaogaoTb;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCreateTb;

  @NonNull
  public final TextView tvFinishTb;

  @NonNull
  public final TextView tvTouristName;

  @NonNull
  public final TextView tvYuqiTb;

  @NonNull
  public final ImageView yuqiImageView;

  @NonNull
  public final RelativeLayout yuqiRelativeLayout;

  @NonNull
  public final ImageView yuqiTbImageView;

  /**
   * Private and called from bind, which passes the found views in this same parameter order; many
   * neighbouring parameters share a type, so swapping two ImageView or RelativeLayout arguments
   * would still compile but wire the wrong view to a field.
   */
  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView caogaoImageView, @NonNull RelativeLayout caogaoRelativeLayout,
      @NonNull ImageView caogaoTbImageView, @NonNull RelativeLayout caozuoRelativeLayout,
      @NonNull ImageView capzipImageView, @NonNull ImageView createImageView,
      @NonNull RelativeLayout createRelativeLayout, @NonNull ImageView createTbImageView,
      @NonNull ImageView finishImageView, @NonNull RelativeLayout finishRelativeLayout,
      @NonNull ImageView finishTbImageView, @NonNull ImageView guanyuwomenImageView,
      @NonNull RelativeLayout guanyuwomenRelativeLayout,
      @NonNull ImageView guanyuwomenTbImageView, @NonNull ImageView imageButtonHelp,
      @NonNull ImageView ivApplyStatus, @NonNull ImageView kefuImageView,
      @NonNull RelativeLayout kefuRelativeLayout, @NonNull LinearLayout llExit,
      @NonNull ImageView mybotanyImageView, @NonNull RelativeLayout mybotanyRelativeLayout,
      @NonNull ImageView nickNameImageView, @NonNull ImageView nickNameTbImageView,
      @NonNull ImageView superImageView, @NonNull RelativeLayout superRelativeLayout,
      @NonNull ImageView taskImageView, @NonNull RelativeLayout taskRelativeLayout,
      @NonNull TextView tvCaogaoTb, @NonNull TextView tvCompanyName, @NonNull TextView tvCreateTb,
      @NonNull TextView tvFinishTb, @NonNull TextView tvTouristName, @NonNull TextView tvYuqiTb,
      @NonNull ImageView yuqiImageView, @NonNull RelativeLayout yuqiRelativeLayout,
      @NonNull ImageView yuqiTbImageView) {
    // Plain stores with no checks; the non-null guarantee rests on bind calling this only after
    // every lookup succeeded.
    this.rootView = rootView;
    this.caogaoImageView = caogaoImageView;
    this.caogaoRelativeLayout = caogaoRelativeLayout;
    this.caogaoTbImageView = caogaoTbImageView;
    this.caozuoRelativeLayout = caozuoRelativeLayout;
    this.capzipImageView = capzipImageView;
    this.createImageView = createImageView;
    this.createRelativeLayout = createRelativeLayout;
    this.createTbImageView = createTbImageView;
    this.finishImageView = finishImageView;
    this.finishRelativeLayout = finishRelativeLayout;
    this.finishTbImageView = finishTbImageView;
    this.guanyuwomenImageView = guanyuwomenImageView;
    this.guanyuwomenRelativeLayout = guanyuwomenRelativeLayout;
    this.guanyuwomenTbImageView = guanyuwomenTbImageView;
    this.imageButtonHelp = imageButtonHelp;
    this.ivApplyStatus = ivApplyStatus;
    this.kefuImageView = kefuImageView;
    this.kefuRelativeLayout = kefuRelativeLayout;
    this.llExit = llExit;
    this.mybotanyImageView = mybotanyImageView;
    this.mybotanyRelativeLayout = mybotanyRelativeLayout;
    this.nickNameImageView = nickNameImageView;
    this.nickNameTbImageView = nickNameTbImageView;
    this.superImageView = superImageView;
    this.superRelativeLayout = superRelativeLayout;
    this.taskImageView = taskImageView;
    this.taskRelativeLayout = taskRelativeLayout;
    this.tvCaogaoTb = tvCaogaoTb;
    this.tvCompanyName = tvCompanyName;
    this.tvCreateTb = tvCreateTb;
    this.tvFinishTb = tvFinishTb;
    this.tvTouristName = tvTouristName;
    this.tvYuqiTb = tvYuqiTb;
    this.yuqiImageView = yuqiImageView;
    this.yuqiRelativeLayout = yuqiRelativeLayout;
    this.yuqiTbImageView = yuqiTbImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout bind received, typed narrower than View so callers can use
    // it without a cast; it is the whole inflated tree, the view to add to a container.
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach; without a parent the inflater has no container to
    // turn the root's layout_ attributes into layout params, so whoever adds the view later
    // supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params of the right type for the
    // root, with attach always false; attaching, when asked, is done afterwards by addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree contains every required id, so it can also bind a view inflated
   * elsewhere; lookups run in field order, and the first one that fails decides which id the error
   * names.
   */
  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed; with
      // caogaoImageView present but caogaoRelativeLayout absent, the second check breaks with id
      // at R.id.caogaoRelativeLayout and no later lookup runs.
      id = R.id.caogaoImageView;
      // findChildViewById searches the root's descendants, not the root itself, and its generic
      // result is cast to the declared type here, so a view of the wrong class under this id
      // throws ClassCastException instead of breaking.
      ImageView caogaoImageView = ViewBindings.findChildViewById(rootView, id);
      if (caogaoImageView == null) {
        break missingId;
      }

      id = R.id.caogaoRelativeLayout;
      RelativeLayout caogaoRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (caogaoRelativeLayout == null) {
        break missingId;
      }

      id = R.id.caogaoTbImageView;
      ImageView caogaoTbImageView = ViewBindings.findChildViewById(rootView, id);
      if (caogaoTbImageView == null) {
        break missingId;
      }

      id = R.id.caozuoRelativeLayout;
      RelativeLayout caozuoRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (caozuoRelativeLayout == null) {
        break missingId;
      }

      id = R.id.capzipImageView;
      ImageView capzipImageView = ViewBindings.findChildViewById(rootView, id);
      if (capzipImageView == null) {
        break missingId;
      }

      id = R.id.createImageView;
      ImageView createImageView = ViewBindings.findChildViewById(rootView, id);
      if (createImageView == null) {
        break missingId;
      }

      id = R.id.createRelativeLayout;
      RelativeLayout createRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (createRelativeLayout == null) {
        break missingId;
      }

      id = R.id.createTbImageView;
      ImageView createTbImageView = ViewBindings.findChildViewById(rootView, id);
      if (createTbImageView == null) {
        break missingId;
      }

      id = R.id.finishImageView;
      ImageView finishImageView = ViewBindings.findChildViewById(rootView, id);
      if (finishImageView == null) {
        break missingId;
      }

      id = R.id.finishRelativeLayout;
      RelativeLayout finishRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishRelativeLayout == null) {
        break missingId;
      }

      id = R.id.finishTbImageView;
      ImageView finishTbImageView = ViewBindings.findChildViewById(rootView, id);
      if (finishTbImageView == null) {
        break missingId;
      }

      id = R.id.guanyuwomenImageView;
      ImageView guanyuwomenImageView = ViewBindings.findChildViewById(rootView, id);
      if (guanyuwomenImageView == null) {
        break missingId;
      }

      id = R.id.guanyuwomenRelativeLayout;
      RelativeLayout guanyuwomenRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (guanyuwomenRelativeLayout == null) {
        break missingId;
      }

      id = R.id.guanyuwomenTbImageView;
      ImageView guanyuwomenTbImageView = ViewBindings.findChildViewById(rootView, id);
      if (guanyuwomenTbImageView == null) {
        break missingId;
      }

      id = R.id.imageButtonHelp;
      ImageView imageButtonHelp = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonHelp == null) {
        break missingId;
      }

      id = R.id.ivApplyStatus;
      ImageView ivApplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyStatus == null) {
        break missingId;
      }

      id = R.id.kefuImageView;
      ImageView kefuImageView = ViewBindings.findChildViewById(rootView, id);
      if (kefuImageView == null) {
        break missingId;
      }

      id = R.id.kefuRelativeLayout;
      RelativeLayout kefuRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (kefuRelativeLayout == null) {
        break missingId;
      }

      id = R.id.ll_exit;
      LinearLayout llExit = ViewBindings.findChildViewById(rootView, id);
      if (llExit == null) {
        break missingId;
      }

      id = R.id.mybotanyImageView;
      ImageView mybotanyImageView = ViewBindings.findChildViewById(rootView, id);
      if (mybotanyImageView == null) {
        break missingId;
      }

      id = R.id.mybotanyRelativeLayout;
      RelativeLayout mybotanyRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mybotanyRelativeLayout == null) {
        break missingId;
      }

      id = R.id.nickNameImageView;
      ImageView nickNameImageView = ViewBindings.findChildViewById(rootView, id);
      if (nickNameImageView == null) {
        break missingId;
      }

      id = R.id.nickNameTbImageView;
      ImageView nickNameTbImageView = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTbImageView == null) {
        break missingId;
      }

      id = R.id.superImageView;
      ImageView superImageView = ViewBindings.findChildViewById(rootView, id);
      if (superImageView == null) {
        break missingId;
      }

      id = R.id.superRelativeLayout;
      RelativeLayout superRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (superRelativeLayout == null) {
        break missingId;
      }

      id = R.id.taskImageView;
      ImageView taskImageView = ViewBindings.findChildViewById(rootView, id);
      if (taskImageView == null) {
        break missingId;
      }

      id = R.id.taskRelativeLayout;
      RelativeLayout taskRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskRelativeLayout == null) {
        break missingId;
      }

      // Looked up as tv_caogaoTb, mixing underscore and camel case, while the local and field drop
      // the underscore.
      id = R.id.tv_caogaoTb;
      TextView tvCaogaoTb = ViewBindings.findChildViewById(rootView, id);
      if (tvCaogaoTb == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvCreateTb;
      TextView tvCreateTb = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTb == null) {
        break missingId;
      }

      id = R.id.tvFinishTb;
      TextView tvFinishTb = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTb == null) {
        break missingId;
      }

      // Looked up as tv_tourist_name; the camel-case local tvTouristName is the name the
      // constructor and field use.
      id = R.id.tv_tourist_name;
      TextView tvTouristName = ViewBindings.findChildViewById(rootView, id);
      if (tvTouristName == null) {
        break missingId;
      }

      id = R.id.tvYuqiTb;
      TextView tvYuqiTb = ViewBindings.findChildViewById(rootView, id);
      if (tvYuqiTb == null) {
        break missingId;
      }

      id = R.id.yuqiImageView;
      ImageView yuqiImageView = ViewBindings.findChildViewById(rootView, id);
      if (yuqiImageView == null) {
        break missingId;
      }

      id = R.id.yuqiRelativeLayout;
      RelativeLayout yuqiRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (yuqiRelativeLayout == null) {
        break missingId;
      }

      // Last lookup; control reaches the constructor call only if this one succeeds as well, so a
      // layout missing just this view still fails.
      id = R.id.yuqiTbImageView;
      ImageView yuqiTbImageView = ViewBindings.findChildViewById(rootView, id);
      if (yuqiTbImageView == null) {
        break missingId;
      }

      // The root cast runs after all 36 lookups, so a root of the wrong type is reported with
      // ClassCastException only when every child id was found.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, caogaoImageView,
          caogaoRelativeLayout, caogaoTbImageView, caozuoRelativeLayout, capzipImageView,
          createImageView, createRelativeLayout, createTbImageView, finishImageView,
          finishRelativeLayout, finishTbImageView, guanyuwomenImageView, guanyuwomenRelativeLayout,
          guanyuwomenTbImageView, imageButtonHelp, ivApplyStatus, kefuImageView, kefuRelativeLayout,
          llExit, mybotanyImageView, mybotanyRelativeLayout, nickNameImageView,
          nickNameTbImageView, superImageView, superRelativeLayout, taskImageView,
          taskRelativeLayout, tvCaogaoTb, tvCompanyName, tvCreateTb, tvFinishTb, tvTouristName,
          tvYuqiTb, yuqiImageView, yuqiRelativeLayout, yuqiTbImageView);
    }
    // This is reached only through a break, so id always holds a real lookup. getResourceName
    // gives the full "package:type/entry" form; a missing ll_exit yields "Missing required view
    // with ID: com.fenriza.xiaosenlin:id/ll_exit".
    String missingId = rootView.getResources().getResourceName(id);
    // bind has no null return path: it either returns a complete binding or throws, so callers
    // never see a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
