/*
 * Finds the required RecyclerView in the given view tree and assigns it to the activity's field.
 * unbind clears that field and the stored target, so a second unbind throws IllegalStateException
 * because the target is already null.
 */
package com.lorromex.aijiyuan._activity._blacklist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.Utils;

public class BlackListActivity_ViewBinding implements Unbinder {
  private BlackListActivity target;

  public BlackListActivity_ViewBinding(BlackListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BlackListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
