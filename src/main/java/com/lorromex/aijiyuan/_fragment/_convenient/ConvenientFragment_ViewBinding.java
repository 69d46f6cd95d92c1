/*
 * Butter Knife binding that fills the fragment's recyclerView from the inflated view and clears it
 * on unbind. The target is nulled on the first unbind, so a second unbind throws
 * IllegalStateException.
 */
package com.lorromex.aijiyuan._fragment._convenient;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.Utils;

public class ConvenientFragment_ViewBinding implements Unbinder {
  private ConvenientFragment target;

  public ConvenientFragment_ViewBinding(ConvenientFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConvenientFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
