/*
 * Connects CelebrityTypeFragment's rvAtlas field to the recyclerView view inside the given source
 * view and clears it again on unbind. The first unbind sets target to null, so a second call
 * throws IllegalStateException instead of touching the fragment.
 */
package com.lorromex.aijiyuan._activity._celebrity._type;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.Utils;

public class CelebrityTypeFragment_ViewBinding implements Unbinder {
  private CelebrityTypeFragment target;

  public CelebrityTypeFragment_ViewBinding(CelebrityTypeFragment target, View source) {
    this.target = target;

    target.rvAtlas = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvAtlas'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CelebrityTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAtlas = null;
  }
}
