/*
 * Binds and releases the fragment's rvNews field. The constructor finds the RecyclerView with id
 * recyclerView, failing if it is missing or has the wrong type; unbind clears the field, and a
 * second call throws IllegalStateException.
 */
package com.lorromex.aijiyuan._activity._news._fuse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.Utils;

public class FuseNewsFragment_ViewBinding implements Unbinder {
  private FuseNewsFragment target;

  public FuseNewsFragment_ViewBinding(FuseNewsFragment target, View source) {
    this.target = target;

    target.rvNews = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvNews'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FuseNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNews = null;
  }
}
