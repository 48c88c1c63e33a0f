/*
 * Connects the activity's recyclerView field to the view with id R.id.recyclerView, found by
 * default under the window's decor view, and clears the field again on unbind.
 */
package com.fenriza.xiaosenlin.activity.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenriza.xiaosenlin.R;

public class NewMemberApplyActivity_ViewBinding implements Unbinder {
  private NewMemberApplyActivity target;

  public NewMemberApplyActivity_ViewBinding(NewMemberApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewMemberApplyActivity_ViewBinding(NewMemberApplyActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewMemberApplyActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
