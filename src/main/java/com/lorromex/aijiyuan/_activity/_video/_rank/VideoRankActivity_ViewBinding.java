/*
 * Butter Knife binding class that looks up the RecyclerView in the inflated layout, assigns it to
 * the activity's field, and clears that field again on unbind.
 */
package com.lorromex.aijiyuan._activity._video._rank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.Utils;

public class VideoRankActivity_ViewBinding implements Unbinder {
  private VideoRankActivity target;

  public VideoRankActivity_ViewBinding(VideoRankActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoRankActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
