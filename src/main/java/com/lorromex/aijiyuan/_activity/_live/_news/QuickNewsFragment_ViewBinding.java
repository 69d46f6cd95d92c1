/*
 * Binds QuickNewsFragment's recyclerView field to R.id.recyclerView in the inflated layout through
 * ButterKnife's Utils, which finds the view and casts it to RecyclerView, and clears that field
 * again on unbind.
 */
package com.lorromex.aijiyuan._activity._live._news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class QuickNewsFragment_ViewBinding implements Unbinder {
  private QuickNewsFragment target;

  public QuickNewsFragment_ViewBinding(QuickNewsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuickNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
