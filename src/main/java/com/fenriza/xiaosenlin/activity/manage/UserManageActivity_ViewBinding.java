/*
 * Binds the two views UserManageActivity declares with @BindView, recyclerView and sidebarView,
 * into its fields, and clears them again on unbind. The one-argument constructor uses the window's
 * decor view as the root for the lookups.
 */
package com.fenriza.xiaosenlin.activity.manage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzj.sidebar.SideBarLayout;
import com.fenriza.xiaosenlin.R;

public class UserManageActivity_ViewBinding implements Unbinder {
  private UserManageActivity target;

  @UiThread
  public UserManageActivity_ViewBinding(UserManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserManageActivity_ViewBinding(UserManageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up each id under source and casts it to the given class. The
    // quoted field name is used in its error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sidebarView = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebarView'", SideBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserManageActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sidebarView = null;
  }
}
