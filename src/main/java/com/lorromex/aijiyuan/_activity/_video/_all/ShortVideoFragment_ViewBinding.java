/*
 * Assigns the fragment's recyclerView from R.id.recyclerView in the inflated view, failing if that
 * view is absent, and unbind clears it again.
 */
package com.lorromex.aijiyuan._activity._video._all;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.Utils;

public class ShortVideoFragment_ViewBinding implements Unbinder {
  private ShortVideoFragment target;

  public ShortVideoFragment_ViewBinding(ShortVideoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShortVideoFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before clearing, so a second unbind throws at the check above.
    this.target = null;

    target.recyclerView = null;
  }
}
