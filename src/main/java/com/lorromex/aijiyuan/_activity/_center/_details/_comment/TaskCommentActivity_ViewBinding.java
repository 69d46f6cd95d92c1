/*
 * ButterKnife binder for TaskCommentActivity: the constructor looks up the list and submit views
 * in the given root, stores them in the activity's fields and routes submit clicks to onClick;
 * unbind undoes this once.
 */
package com.lorromex.aijiyuan._activity._center._details._comment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class TaskCommentActivity_ViewBinding implements Unbinder {
  private TaskCommentActivity target;

  private View submitView;

  public TaskCommentActivity_ViewBinding(TaskCommentActivity target, View source) {
    this.target = target;

    // The findRequiredView calls throw if the id is missing from the layout, so the layout and
    // these ids must match.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap on submit
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TaskCommentActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
