/*
 * Binds a list screen's RecyclerView and SideBarLayout fields to views looked up by id, and nulls
 * them again on unbind. The one-argument constructor searches the activity's window decor view,
 * and unbind may run only once: a second call throws IllegalStateException.
 */
package com.fenriza.xiaosenlin.activity.botany;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzj.sidebar.SideBarLayout;
import com.fenriza.xiaosenlin.R;

public class BotanyLocalListActivity_ViewBinding implements Unbinder {
  private BotanyLocalListActivity target;

  public BotanyLocalListActivity_ViewBinding(BotanyLocalListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BotanyLocalListActivity_ViewBinding(BotanyLocalListActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is absent or the view has another
    // type; the quoted field name goes into that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sidebarView = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebarView'", SideBarLayout.class);
  }

  @Override
  public void unbind() {
    BotanyLocalListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sidebarView = null;
  }
}
