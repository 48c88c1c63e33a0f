/*
 * Binds the activity's RecyclerView and side bar by ButterKnife, from a given view or the window's
 * decor view, and clears them on unbind.
 */
package com.fenriza.xiaosenlin.activity.manage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzj.sidebar.SideBarLayout;
import com.fenriza.xiaosenlin.R;

public class BotanyWateringManageActivity_ViewBinding implements Unbinder {
  private BotanyWateringManageActivity target;

  public BotanyWateringManageActivity_ViewBinding(BotanyWateringManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BotanyWateringManageActivity_ViewBinding(BotanyWateringManageActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its view is missing from the layout or has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sidebarView = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebarView'", SideBarLayout.class);
  }

  @Override
  public void unbind() {
    BotanyWateringManageActivity target = this.target;
    // A second unbind throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sidebarView = null;
  }
}
