/*
 * Binds the activity's recyclerView and sidebarView fields to views in its layout by id, and nulls
 * them on unbind. The one-argument constructor searches the window's decor view.
 */
package com.fenriza.xiaosenlin.activity.manage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzj.sidebar.SideBarLayout;
import com.fenriza.xiaosenlin.R;

public class BotanyManageActivity_ViewBinding implements Unbinder {
  private BotanyManageActivity target;

  public BotanyManageActivity_ViewBinding(BotanyManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BotanyManageActivity_ViewBinding(BotanyManageActivity target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks this id or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sidebarView = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebarView'", SideBarLayout.class);
  }

  @Override
  public void unbind() {
    BotanyManageActivity target = this.target;
    // target is cleared by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sidebarView = null;
  }
}
