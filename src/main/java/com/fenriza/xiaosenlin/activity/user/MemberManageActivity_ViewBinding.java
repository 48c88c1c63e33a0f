/*
 * Connects MemberManageActivity's two RecyclerView fields to the views with ids recyclerView and
 * lgrecyclerView. The views are looked up under the activity's decor view unless another root is
 * given. unbind clears both fields and the stored target, and a second call throws
 * IllegalStateException.
 */
package com.fenriza.xiaosenlin.activity.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenriza.xiaosenlin.R;

public class MemberManageActivity_ViewBinding implements Unbinder {
  private MemberManageActivity target;

  public MemberManageActivity_ViewBinding(MemberManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberManageActivity_ViewBinding(MemberManageActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lgrecyclerView = Utils.findRequiredViewAsType(source, R.id.lgrecyclerView, "field 'lgrecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MemberManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.lgrecyclerView = null;
  }
}
