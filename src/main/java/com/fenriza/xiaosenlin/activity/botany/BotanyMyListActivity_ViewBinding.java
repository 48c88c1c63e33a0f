/*
 * Finds the recyclerView and sidebar views under a root view and assigns them to the activity's
 * fields, throwing if either is missing or of the wrong type; unbind() clears them again.
 */
package com.fenriza.xiaosenlin.activity.botany;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzj.sidebar.SideBarLayout;
import com.fenriza.xiaosenlin.R;

public class BotanyMyListActivity_ViewBinding implements Unbinder {
  private BotanyMyListActivity target;

  public BotanyMyListActivity_ViewBinding(BotanyMyListActivity target) {
    // The window's decor view serves as the root, so views anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public BotanyMyListActivity_ViewBinding(BotanyMyListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sidebarView = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebarView'", SideBarLayout.class);
  }

  @Override
  public void unbind() {
    BotanyMyListActivity target = this.target;
    // A second unbind() throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sidebarView = null;
  }
}
