/*
 * Binds TaskActivity's recyclerView field to the view with id recyclerView and clears it on
 * unbind.
 */
package com.lorromex.aijiyuan._activity._shop._task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.Utils;

public class TaskActivity_ViewBinding implements Unbinder {
  private TaskActivity target;

  /**
   * Throws when source lacks a RecyclerView with that id.
   */
  public TaskActivity_ViewBinding(TaskActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * The first call clears the target; any later call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    TaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
