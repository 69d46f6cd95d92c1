/*
 * Butter Knife binding: the constructor sets recyclerView from the source view, and unbind clears
 * it and drops the target.
 */
package com.lorromex.aijiyuan._activity._podcast._program;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

/**
 * 播客栏目
 * =======================================
 */
public class PodcastProgramActivity_ViewBinding implements Unbinder {
  private PodcastProgramActivity target;

  public PodcastProgramActivity_ViewBinding(PodcastProgramActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PodcastProgramActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
