/*
 * Binds MessageActivity's list and its right-hand title text, and sends taps on that text to
 * onViewClicked. Required lookups fail in the constructor if a view is missing or has the wrong
 * type. unbind clears the fields and the listener, and throws if the bindings were already
 * cleared.
 */
package com.lorromex.aijiyuan._activity._message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View viewTvRight;

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // A single lookup serves both the tvRight field and its click handler.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    // castView checks that the view found is a TextView before it is assigned.
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.tvRight = null;

    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
