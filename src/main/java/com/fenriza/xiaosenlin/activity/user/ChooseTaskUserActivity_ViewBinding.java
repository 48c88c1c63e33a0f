/*
 * Binds ChooseTaskUserActivity's recyclerView and sidebarView fields to the views with matching
 * ids, and clears those fields again on unbind.
 */
package com.fenriza.xiaosenlin.activity.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzj.sidebar.SideBarLayout;
import com.fenriza.xiaosenlin.R;

public class ChooseTaskUserActivity_ViewBinding implements Unbinder {
  private ChooseTaskUserActivity target;

  public ChooseTaskUserActivity_ViewBinding(ChooseTaskUserActivity target) {
    // With no explicit root, the views are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseTaskUserActivity_ViewBinding(ChooseTaskUserActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sidebarView = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebarView'", SideBarLayout.class);
  }

  @Override
  public void unbind() {
    ChooseTaskUserActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sidebarView = null;
  }
}
