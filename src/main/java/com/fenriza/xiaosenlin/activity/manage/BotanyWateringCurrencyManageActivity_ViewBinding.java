/*
 * Binds the activity's recyclerView field to the view with R.id.recyclerView in a given root, by
 * default the window's decor view, and clears that field again on unbind.
 */
package com.fenriza.xiaosenlin.activity.manage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenriza.xiaosenlin.R;

public class BotanyWateringCurrencyManageActivity_ViewBinding implements Unbinder {
  private BotanyWateringCurrencyManageActivity target;

  public BotanyWateringCurrencyManageActivity_ViewBinding(BotanyWateringCurrencyManageActivity target) {
    // Using the decor view as the source finds any view in the activity's content, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public BotanyWateringCurrencyManageActivity_ViewBinding(BotanyWateringCurrencyManageActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BotanyWateringCurrencyManageActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
