/*
 * Inflates or wraps the user_member_rechargebak layout and holds typed references to twenty-three
 * of its views plus the root RelativeLayout. Both inflate overloads end in bind, which looks up
 * every required id under the root in a fixed order. It either builds the binding or throws on the
 * first id it cannot find. Callers then use the public final fields directly and getRoot for the
 * content view. Nothing is resolved lazily, so every field is non-null once the binding exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class UserMemberRechargebakBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout because bind casts the supplied root to that class;
   * callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from a lookup in bind that
   * succeeded, so none of them is null on a live binding.
   */
  @NonNull
  public final ImageView baseNavBack;

  @NonNull
  public final LinearLayout baseToolBar;

  @NonNull
  public final TextView baseToolbarTitle;

  @NonNull
  public final TextView dikoutext;

  @NonNull
  public final TextView jindutiao0Tv;

  @NonNull
  public final TextView jindutiao1Tv;

  @NonNull
  public final TextView jindutiao2Tv;

  @NonNull
  public final TextView jindutiao3Tv;

  @NonNull
  public final TextView jindutiao4Tv;

  @NonNull
  public final TextView jindutiao5Tv;

  @NonNull
  public final ImageView kefuImageView;

  @NonNull
  public final LinearLayout llDikou;

  @NonNull
  public final LinearLayout llQuarter;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final LinearLayout llTouBeijing;

  @NonNull
  public final LinearLayout llYear;

  @NonNull
  public final TextView productGradeText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvQuarterPrice;

  @NonNull
  public final TextView tvRechageRecord;

  @NonNull
  public final TextView tvRechargePrice;

  @NonNull
  public final TextView tvShengqian;

  @NonNull
  public final TextView tvYearPrice;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check.
   */
  private UserMemberRechargebakBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView baseNavBack, @NonNull LinearLayout baseToolBar,
      @NonNull TextView baseToolbarTitle, @NonNull TextView dikoutext,
      @NonNull TextView jindutiao0Tv, @NonNull TextView jindutiao1Tv,
      @NonNull TextView jindutiao2Tv, @NonNull TextView jindutiao3Tv,
      @NonNull TextView jindutiao4Tv, @NonNull TextView jindutiao5Tv,
      @NonNull ImageView kefuImageView, @NonNull LinearLayout llDikou,
      @NonNull LinearLayout llQuarter, @NonNull LinearLayout llRecharge,
      @NonNull LinearLayout llTouBeijing, @NonNull LinearLayout llYear,
      @NonNull TextView productGradeText, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvQuarterPrice, @NonNull TextView tvRechageRecord,
      @NonNull TextView tvRechargePrice, @NonNull TextView tvShengqian,
      @NonNull TextView tvYearPrice) {
    this.rootView = rootView;
    this.baseNavBack = baseNavBack;
    this.baseToolBar = baseToolBar;
    this.baseToolbarTitle = baseToolbarTitle;
    this.dikoutext = dikoutext;
    this.jindutiao0Tv = jindutiao0Tv;
    this.jindutiao1Tv = jindutiao1Tv;
    this.jindutiao2Tv = jindutiao2Tv;
    this.jindutiao3Tv = jindutiao3Tv;
    this.jindutiao4Tv = jindutiao4Tv;
    this.jindutiao5Tv = jindutiao5Tv;
    this.kefuImageView = kefuImageView;
    this.llDikou = llDikou;
    this.llQuarter = llQuarter;
    this.llRecharge = llRecharge;
    this.llTouBeijing = llTouBeijing;
    this.llYear = llYear;
    this.productGradeText = productGradeText;
    this.recyclerView = recyclerView;
    this.tvQuarterPrice = tvQuarterPrice;
    this.tvRechageRecord = tvRechageRecord;
    this.tvRechargePrice = tvRechargePrice;
    this.tvShengqian = tvShengqian;
    this.tvYearPrice = tvYearPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that was passed to bind, so using it as a content view shows the
    // views these fields point at.
    return rootView;
  }

  @NonNull
  public static UserMemberRechargebakBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root-level layout attributes that need a parent's LayoutParams
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMemberRechargebakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build matching LayoutParams. Attaching is always
    // left to the explicit addView below, giving one code path whether or not attachToParent is
    // set.
    View root = inflater.inflate(R.layout.user_member_rechargebak, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static UserMemberRechargebakBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Any failed check breaks out of this labeled block. That skips the return and falls through
    // to the throw, with id still holding the id that failed.
    missingId: {
      id = R.id.base_nav_back;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // The generic result is cast on assignment, so a view with this id but a different class
      // fails with ClassCastException instead of the missing-view error.
      ImageView baseNavBack = ViewBindings.findChildViewById(rootView, id);
      if (baseNavBack == null) {
        break missingId;
      }

      id = R.id.base_tool_bar;
      LinearLayout baseToolBar = ViewBindings.findChildViewById(rootView, id);
      if (baseToolBar == null) {
        break missingId;
      }

      id = R.id.base_toolbar_title;
      TextView baseToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbarTitle == null) {
        break missingId;
      }

      id = R.id.dikoutext;
      TextView dikoutext = ViewBindings.findChildViewById(rootView, id);
      if (dikoutext == null) {
        break missingId;
      }

      id = R.id.jindutiao0_tv;
      TextView jindutiao0Tv = ViewBindings.findChildViewById(rootView, id);
      if (jindutiao0Tv == null) {
        break missingId;
      }

      id = R.id.jindutiao1_tv;
      TextView jindutiao1Tv = ViewBindings.findChildViewById(rootView, id);
      if (jindutiao1Tv == null) {
        break missingId;
      }

      id = R.id.jindutiao2_tv;
      TextView jindutiao2Tv = ViewBindings.findChildViewById(rootView, id);
      if (jindutiao2Tv == null) {
        break missingId;
      }

      id = R.id.jindutiao3_tv;
      TextView jindutiao3Tv = ViewBindings.findChildViewById(rootView, id);
      if (jindutiao3Tv == null) {
        break missingId;
      }

      id = R.id.jindutiao4_tv;
      TextView jindutiao4Tv = ViewBindings.findChildViewById(rootView, id);
      if (jindutiao4Tv == null) {
        break missingId;
      }

      id = R.id.jindutiao5_tv;
      TextView jindutiao5Tv = ViewBindings.findChildViewById(rootView, id);
      if (jindutiao5Tv == null) {
        break missingId;
      }

      id = R.id.kefuImageView;
      ImageView kefuImageView = ViewBindings.findChildViewById(rootView, id);
      if (kefuImageView == null) {
        break missingId;
      }

      id = R.id.ll_dikou;
      LinearLayout llDikou = ViewBindings.findChildViewById(rootView, id);
      if (llDikou == null) {
        break missingId;
      }

      // Order decides what is reported: if both ll_quarter and ll_year were absent, this check
      // breaks first and the message names ll_quarter.
      id = R.id.ll_quarter;
      LinearLayout llQuarter = ViewBindings.findChildViewById(rootView, id);
      if (llQuarter == null) {
        break missingId;
      }

      id = R.id.ll_recharge;
      LinearLayout llRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llRecharge == null) {
        break missingId;
      }

      id = R.id.ll_tou_beijing;
      LinearLayout llTouBeijing = ViewBindings.findChildViewById(rootView, id);
      if (llTouBeijing == null) {
        break missingId;
      }

      id = R.id.ll_year;
      LinearLayout llYear = ViewBindings.findChildViewById(rootView, id);
      if (llYear == null) {
        break missingId;
      }

      id = R.id.product_grade_text;
      TextView productGradeText = ViewBindings.findChildViewById(rootView, id);
      if (productGradeText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_quarter_price;
      TextView tvQuarterPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterPrice == null) {
        break missingId;
      }

      id = R.id.tv_rechage_record;
      TextView tvRechageRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRechageRecord == null) {
        break missingId;
      }

      id = R.id.tv_recharge_price;
      TextView tvRechargePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargePrice == null) {
        break missingId;
      }

      id = R.id.tv_shengqian;
      TextView tvShengqian = ViewBindings.findChildViewById(rootView, id);
      if (tvShengqian == null) {
        break missingId;
      }

      id = R.id.tv_year_price;
      TextView tvYearPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearPrice == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root class throws
      // ClassCastException here even after all lookups succeed.
      return new UserMemberRechargebakBinding((RelativeLayout) rootView, baseNavBack, baseToolBar,
          baseToolbarTitle, dikoutext, jindutiao0Tv, jindutiao1Tv, jindutiao2Tv, jindutiao3Tv,
          jindutiao4Tv, jindutiao5Tv, kefuImageView, llDikou, llQuarter, llRecharge, llTouBeijing,
          llYear, productGradeText, recyclerView, tvQuarterPrice, tvRechageRecord, tvRechargePrice,
          tvShengqian, tvYearPrice);
    }
    // getResourceName turns the numeric id that failed into its full package:type/entry form, for
    // example a name ending in id/ll_year when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly populated binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
