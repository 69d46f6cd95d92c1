/*
 * Binds the fragment's list and upload button by id and sends clicks on the button through a
 * debouncing listener to onClick. unbind clears both fields and the listener, and throws if called
 * again.
 */
package com.lorromex.aijiyuan._activity._center._details._process;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TaskProcessFragment_ViewBinding implements Unbinder {
  private TaskProcessFragment target;

  private View tvUploadProcessView;

  public TaskProcessFragment_ViewBinding(final TaskProcessFragment target, View source) {
    this.target = target;

    target.rvProcess = Utils.findRequiredViewAsType(source, R.id.rv_process, "field 'rvProcess'", RecyclerView.class);
    View view;
    // The button is also kept in its own field so unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.tv_upload_process, "field 'tvUploadProcess' and method 'onClick'");
    target.tvUploadProcess = Utils.castView(view, R.id.tv_upload_process, "field 'tvUploadProcess'", TextView.class);
    tvUploadProcessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TaskProcessFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProcess = null;
    target.tvUploadProcess = null;

    tvUploadProcessView.setOnClickListener(null);
    tvUploadProcessView = null;
  }
}
