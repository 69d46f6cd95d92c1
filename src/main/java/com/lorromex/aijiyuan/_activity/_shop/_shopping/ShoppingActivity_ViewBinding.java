/*
 * Binds ShoppingActivity's rvGoods field to the view with id rv_goods and clears it again on
 * unbind.
 */
package com.lorromex.aijiyuan._activity._shop._shopping;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.Utils;

public class ShoppingActivity_ViewBinding implements Unbinder {
  private ShoppingActivity target;

  /**
   * Fails with an exception when no view with rv_goods exists in source or when it is not a
   * RecyclerView.
   */
  public ShoppingActivity_ViewBinding(ShoppingActivity target, View source) {
    this.target = target;

    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
  }

  /**
   * Can run only once: the first call nulls target, and a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    ShoppingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoods = null;
  }
}
