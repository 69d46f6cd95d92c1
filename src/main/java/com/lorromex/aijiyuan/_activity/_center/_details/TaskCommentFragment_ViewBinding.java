/*
 * Binds the comment list RecyclerView of TaskCommentFragment with ButterKnife and clears it again
 * on unbind, throwing if unbind is called twice.
 */
package com.lorromex.aijiyuan._activity._center._details;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class TaskCommentFragment_ViewBinding implements Unbinder {
  private TaskCommentFragment target;

  public TaskCommentFragment_ViewBinding(TaskCommentFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
