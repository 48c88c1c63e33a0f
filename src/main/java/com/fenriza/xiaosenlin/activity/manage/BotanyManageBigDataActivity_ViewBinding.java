/*
 * Binds the big-data activity's recyclerView and sidebarView fields to views in its layout by id,
 * and nulls them on unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType fails if an id is missing or has another view type.
 */
package com.fenriza.xiaosenlin.activity.manage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzj.sidebar.SideBarLayout;
import com.fenriza.xiaosenlin.R;

public class BotanyManageBigDataActivity_ViewBinding implements Unbinder {
  private BotanyManageBigDataActivity target;

  public BotanyManageBigDataActivity_ViewBinding(BotanyManageBigDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BotanyManageBigDataActivity_ViewBinding(BotanyManageBigDataActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sidebarView = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebarView'", SideBarLayout.class);
  }

  @Override
  public void unbind() {
    BotanyManageBigDataActivity target = this.target;
    // target is nulled by the first unbind, which is how a repeated call is detected and rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sidebarView = null;
  }
}
