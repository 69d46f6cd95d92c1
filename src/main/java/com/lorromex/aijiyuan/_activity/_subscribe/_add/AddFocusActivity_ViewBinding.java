/*
 * Links AddFocusActivity's two RecyclerView fields to the views with ids rv_focus and rv_type
 * inside a source view, and clears them again on unbind. findRequiredViewAsType fails when a view
 * is missing or of another type.
 */
package com.lorromex.aijiyuan._activity._subscribe._add;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.Utils;

public class AddFocusActivity_ViewBinding implements Unbinder {
  private AddFocusActivity target;

  public AddFocusActivity_ViewBinding(AddFocusActivity target, View source) {
    this.target = target;

    target.rvFocus = Utils.findRequiredViewAsType(source, R.id.rv_focus, "field 'rvFocus'", RecyclerView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddFocusActivity target = this.target;
    // unbind may run only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFocus = null;
    target.rvType = null;
  }
}
