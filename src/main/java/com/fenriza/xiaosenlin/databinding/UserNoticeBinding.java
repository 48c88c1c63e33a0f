/*
 * Inflates or wraps the user_notice layout and keeps typed references to its root LinearLayout,
 * eight nested LinearLayouts and eight TextViews. The inflate overloads delegate to bind, which
 * resolves each id in declaration order. It builds the binding only when all sixteen are found and
 * throws on the first missing one otherwise.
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

public final class UserNoticeBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout because bind casts the root to that class; getRoot is the
   * only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Ids such as llCuiban and ll_cuiban_notice are separate resource ids, so renaming one in the
   * layout breaks only its own lookup.
   */
  @NonNull
  public final LinearLayout llCuiban;

  @NonNull
  public final LinearLayout llCuibanNotice;

  @NonNull
  public final LinearLayout llFankuiNotice;

  @NonNull
  public final LinearLayout llGuanfangNotice;

  @NonNull
  public final LinearLayout llTask;

  @NonNull
  public final LinearLayout llTaskNotice;

  @NonNull
  public final LinearLayout llfankui;

  @NonNull
  public final LinearLayout llguanfang;

  @NonNull
  public final TextView tvActivityRecord;

  @NonNull
  public final TextView tvActivityRecordTime;

  @NonNull
  public final TextView tvCuibanTask;

  @NonNull
  public final TextView tvCuibanTime;

  @NonNull
  public final TextView tvFankui;

  @NonNull
  public final TextView tvFankuiTime;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTaskTime;

  /**
   * Only bind calls this constructor, so every argument has already been checked for null.
   */
  private UserNoticeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCuiban,
      @NonNull LinearLayout llCuibanNotice, @NonNull LinearLayout llFankuiNotice,
      @NonNull LinearLayout llGuanfangNotice, @NonNull LinearLayout llTask,
      @NonNull LinearLayout llTaskNotice, @NonNull LinearLayout llfankui,
      @NonNull LinearLayout llguanfang, @NonNull TextView tvActivityRecord,
      @NonNull TextView tvActivityRecordTime, @NonNull TextView tvCuibanTask,
      @NonNull TextView tvCuibanTime, @NonNull TextView tvFankui, @NonNull TextView tvFankuiTime,
      @NonNull TextView tvTask, @NonNull TextView tvTaskTime) {
    this.rootView = rootView;
    this.llCuiban = llCuiban;
    this.llCuibanNotice = llCuibanNotice;
    this.llFankuiNotice = llFankuiNotice;
    this.llGuanfangNotice = llGuanfangNotice;
    this.llTask = llTask;
    this.llTaskNotice = llTaskNotice;
    this.llfankui = llfankui;
    this.llguanfang = llguanfang;
    this.tvActivityRecord = tvActivityRecord;
    this.tvActivityRecordTime = tvActivityRecordTime;
    this.tvCuibanTask = tvCuibanTask;
    this.tvCuibanTime = tvCuibanTime;
    this.tvFankui = tvFankui;
    this.tvFankuiTime = tvFankuiTime;
    this.tvTask = tvTask;
    this.tvTaskTime = tvTaskTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout parameters from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToParent false, so the attach step below is the single place the
    // root joins the parent.
    View root = inflater.inflate(R.layout.user_notice, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserNoticeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Breaking out of this block leaves id at the lookup that failed and jumps to the throw;
    // completing all lookups returns from inside it.
    missingId: {
      id = R.id.llCuiban;
      // The lookup searches the root's children and their descendants, not the root itself, and
      // returns null when the root is not a ViewGroup.
      LinearLayout llCuiban = ViewBindings.findChildViewById(rootView, id);
      if (llCuiban == null) {
        break missingId;
      }

      id = R.id.ll_cuiban_notice;
      LinearLayout llCuibanNotice = ViewBindings.findChildViewById(rootView, id);
      if (llCuibanNotice == null) {
        break missingId;
      }

      id = R.id.ll_fankui_notice;
      LinearLayout llFankuiNotice = ViewBindings.findChildViewById(rootView, id);
      if (llFankuiNotice == null) {
        break missingId;
      }

      id = R.id.ll_guanfang_notice;
      LinearLayout llGuanfangNotice = ViewBindings.findChildViewById(rootView, id);
      if (llGuanfangNotice == null) {
        break missingId;
      }

      id = R.id.llTask;
      LinearLayout llTask = ViewBindings.findChildViewById(rootView, id);
      if (llTask == null) {
        break missingId;
      }

      id = R.id.ll_task_notice;
      LinearLayout llTaskNotice = ViewBindings.findChildViewById(rootView, id);
      if (llTaskNotice == null) {
        break missingId;
      }

      id = R.id.llfankui;
      LinearLayout llfankui = ViewBindings.findChildViewById(rootView, id);
      if (llfankui == null) {
        break missingId;
      }

      id = R.id.llguanfang;
      LinearLayout llguanfang = ViewBindings.findChildViewById(rootView, id);
      if (llguanfang == null) {
        break missingId;
      }

      id = R.id.tvActivityRecord;
      TextView tvActivityRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRecord == null) {
        break missingId;
      }

      id = R.id.tvActivityRecordTime;
      TextView tvActivityRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRecordTime == null) {
        break missingId;
      }

      id = R.id.tvCuibanTask;
      TextView tvCuibanTask = ViewBindings.findChildViewById(rootView, id);
      if (tvCuibanTask == null) {
        break missingId;
      }

      id = R.id.tvCuibanTime;
      TextView tvCuibanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCuibanTime == null) {
        break missingId;
      }

      // If tvFankui and tvTask were both absent, the exception names tvFankui because it is
      // checked earlier.
      id = R.id.tvFankui;
      TextView tvFankui = ViewBindings.findChildViewById(rootView, id);
      if (tvFankui == null) {
        break missingId;
      }

      id = R.id.tvFankuiTime;
      TextView tvFankuiTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFankuiTime == null) {
        break missingId;
      }

      id = R.id.tvTask;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tvTaskTime;
      TextView tvTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout, even though all
      // child lookups passed.
      return new UserNoticeBinding((LinearLayout) rootView, llCuiban, llCuibanNotice,
          llFankuiNotice, llGuanfangNotice, llTask, llTaskNotice, llfankui, llguanfang,
          tvActivityRecord, tvActivityRecordTime, tvCuibanTask, tvCuibanTime, tvFankui,
          tvFankuiTime, tvTask, tvTaskTime);
    }
    // Converts the numeric id of the failed lookup into its resource name for the message, for
    // example one ending in id/tvTaskTime when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
