/*
 * Sets the fragment's rvFocus field to the view with id recyclerView at construction and clears
 * that field on unbind. The binding keeps a reference to the fragment until unbind, and calling
 * unbind a second time throws IllegalStateException.
 */
package com.lorromex.aijiyuan._activity._news._recommend;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class RecommendUserFragment_ViewBinding implements Unbinder {
  private RecommendUserFragment target;

  public RecommendUserFragment_ViewBinding(RecommendUserFragment target, View source) {
    this.target = target;

    target.rvFocus = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvFocus'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFocus = null;
  }
}
