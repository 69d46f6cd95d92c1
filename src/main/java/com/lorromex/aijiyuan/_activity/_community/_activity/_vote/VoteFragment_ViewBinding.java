/*
 * Connects VoteFragment's grid field to the rv_vote view in its layout and clears it on unbind,
 * which throws if called twice.
 */
package com.lorromex.aijiyuan._activity._community._activity._vote;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.Utils;

public class VoteFragment_ViewBinding implements Unbinder {
  private VoteFragment target;

  public VoteFragment_ViewBinding(VoteFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no rv_vote or it is not a RecyclerView.
    target.rvVote = Utils.findRequiredViewAsType(source, R.id.rv_vote, "field 'rvVote'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VoteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVote = null;
  }
}
