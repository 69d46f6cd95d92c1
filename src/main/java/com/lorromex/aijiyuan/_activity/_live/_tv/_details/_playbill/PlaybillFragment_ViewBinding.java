/*
 * Connects PlaybillFragment's recyclerView field to the R.id.recyclerView view in the given
 * layout, and unbind clears it again; a second unbind throws IllegalStateException.
 */
package com.lorromex.aijiyuan._activity._live._tv._details._playbill;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.Utils;

public class PlaybillFragment_ViewBinding implements Unbinder {
  private PlaybillFragment target;

  public PlaybillFragment_ViewBinding(PlaybillFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlaybillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
