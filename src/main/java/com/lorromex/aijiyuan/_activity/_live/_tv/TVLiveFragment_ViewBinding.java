/*
 * Assigns TVLiveFragment's recyclerView from the view with that id under the source view, and
 * unbind sets it back to null. A second unbind finds target already null and throws
 * IllegalStateException.
 */
package com.lorromex.aijiyuan._activity._live._tv;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class TVLiveFragment_ViewBinding implements Unbinder {
  private TVLiveFragment target;

  public TVLiveFragment_ViewBinding(TVLiveFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TVLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
