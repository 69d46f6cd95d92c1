/*
 * Binds the recycler view of a CenterRankActivity from its inflated layout and clears it again on
 * unbind. The lookup is required, so a layout without that id fails at bind time. Because unbind
 * nulls target on the first call, a second call throws.
 */
package com.lorromex.aijiyuan._activity._center._rank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class CenterRankActivity_ViewBinding implements Unbinder {
  private CenterRankActivity target;

  public CenterRankActivity_ViewBinding(CenterRankActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CenterRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
