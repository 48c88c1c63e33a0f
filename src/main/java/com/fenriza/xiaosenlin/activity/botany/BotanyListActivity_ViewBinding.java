/*
 * Binds the recycler view and the side letter bar of a BotanyListActivity by id when constructed,
 * throwing if either view is missing or of the wrong type, and clears both fields in unbind. The
 * one-argument constructor searches from the window's decor view.
 */
package com.fenriza.xiaosenlin.activity.botany;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzj.sidebar.SideBarLayout;
import com.fenriza.xiaosenlin.R;

public class BotanyListActivity_ViewBinding implements Unbinder {
  private BotanyListActivity target;

  public BotanyListActivity_ViewBinding(BotanyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BotanyListActivity_ViewBinding(BotanyListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sidebarView = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebarView'", SideBarLayout.class);
  }

  @Override
  public void unbind() {
    BotanyListActivity target = this.target;
    // unbind may run only once; the target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sidebarView = null;
  }
}
