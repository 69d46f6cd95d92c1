/*
 * Binds the recycler view of a CenterRankVolunteerActivity from its layout and clears it on
 * unbind. The required lookup fails at bind time if the id is missing. Because the first unbind
 * nulls target, a second call throws IllegalStateException.
 */
package com.lorromex.aijiyuan._activity._center._rank._team;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class CenterRankVolunteerActivity_ViewBinding implements Unbinder {
  private CenterRankVolunteerActivity target;

  public CenterRankVolunteerActivity_ViewBinding(CenterRankVolunteerActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CenterRankVolunteerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
