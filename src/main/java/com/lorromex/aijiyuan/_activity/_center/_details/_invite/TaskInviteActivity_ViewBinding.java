/*
 * Binder for TaskInviteActivity: it stores the list view in rvInvite and sends debounced submit
 * clicks to onClick. The submit view is kept only so that unbind can remove its listener.
 */
package com.lorromex.aijiyuan._activity._center._details._invite;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class TaskInviteActivity_ViewBinding implements Unbinder {
  private TaskInviteActivity target;

  private View submitView;

  public TaskInviteActivity_ViewBinding(TaskInviteActivity target, View source) {
    this.target = target;

    target.rvInvite = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvInvite'", RecyclerView.class);
    View view;
    // Submit is bound only to the method, not to a field, so only its listener is set.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TaskInviteActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInvite = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
