/*
 * Binds AskBarFragment's RecyclerView field from the fragment view, failing if the id is missing
 * or the view has the wrong type. unbind clears the field and throws if the bindings were already
 * cleared.
 */
package com.lorromex.aijiyuan._activity._community._askbar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.Utils;

public class AskBarFragment_ViewBinding implements Unbinder {
  private AskBarFragment target;

  public AskBarFragment_ViewBinding(AskBarFragment target, View source) {
    this.target = target;

    target.rvActivity = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvActivity'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AskBarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvActivity = null;
  }
}
