/*
 * Turns the notice_upgrade_detail layout into a holder of five buttons and two edit fields plus
 * the root LinearLayout. Both inflate overloads end in bind, which fetches the seven children one
 * at a time in a fixed order, from btEndDate to etName, and throws on the first that cannot be
 * found. The private constructor runs only when all seven are present, so users of the public
 * fields need no null checks.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

public final class NoticeUpgradeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btEndDate;

  @NonNull
  public final Button btEndTime;

  @NonNull
  public final Button btSaveNotice;

  @NonNull
  public final Button btStartDate;

  @NonNull
  public final Button btStartTime;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etName;

  /**
   * Takes the children in the order bind found them; the five Button parameters share one type, so
   * swapping two of them would still compile and store a button under another button's field.
   */
  private NoticeUpgradeDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btEndDate,
      @NonNull Button btEndTime, @NonNull Button btSaveNotice, @NonNull Button btStartDate,
      @NonNull Button btStartTime, @NonNull EditText etContent, @NonNull EditText etName) {
    this.rootView = rootView;
    this.btEndDate = btEndDate;
    this.btEndTime = btEndTime;
    this.btSaveNotice = btSaveNotice;
    this.btStartDate = btStartDate;
    this.btStartTime = btStartTime;
    this.etContent = etContent;
    this.etName = etName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeUpgradeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeUpgradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater resolve the root's layout attributes against it, while
    // false keeps the returned view as the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.notice_upgrade_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeUpgradeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btEndDate;
      Button btEndDate = ViewBindings.findChildViewById(rootView, id);
      if (btEndDate == null) {
        break missingId;
      }

      id = R.id.btEndTime;
      Button btEndTime = ViewBindings.findChildViewById(rootView, id);
      if (btEndTime == null) {
        break missingId;
      }

      id = R.id.btSaveNotice;
      Button btSaveNotice = ViewBindings.findChildViewById(rootView, id);
      if (btSaveNotice == null) {
        break missingId;
      }

      id = R.id.btStartDate;
      Button btStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btStartDate == null) {
        break missingId;
      }

      id = R.id.btStartTime;
      Button btStartTime = ViewBindings.findChildViewById(rootView, id);
      if (btStartTime == null) {
        break missingId;
      }

      id = R.id.etContent;
      // The lookup is typed only by the local variable, so a view found under this id that is not
      // an EditText surfaces as a ClassCastException at this assignment rather than as a missing
      // view.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      return new NoticeUpgradeDetailBinding((LinearLayout) rootView, btEndDate, btEndTime,
          btSaveNotice, btStartDate, btStartTime, etContent, etName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
