/*
 * Binds the activity's recyclerView and sidebarView fields to their views by id, and clears them
 * again on unbind.
 */
package com.fenriza.xiaosenlin.activity.manage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzj.sidebar.SideBarLayout;
import com.fenriza.xiaosenlin.R;

public class BotanyWateringBigdataManageActivity_ViewBinding implements Unbinder {
  private BotanyWateringBigdataManageActivity target;

  public BotanyWateringBigdataManageActivity_ViewBinding(BotanyWateringBigdataManageActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public BotanyWateringBigdataManageActivity_ViewBinding(BotanyWateringBigdataManageActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has the wrong type, and uses the
    // field text in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sidebarView = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebarView'", SideBarLayout.class);
  }

  @Override
  public void unbind() {
    BotanyWateringBigdataManageActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sidebarView = null;
  }
}
