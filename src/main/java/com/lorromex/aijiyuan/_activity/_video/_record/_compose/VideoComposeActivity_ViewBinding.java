/*
 * Wires VideoComposeActivity's views for ButterKnife. The constructor looks up the required
 * tv_right view, stores it in target.tvRight and sends its clicks through a debouncing listener to
 * onClick, and unbind undoes both.
 */
package com.lorromex.aijiyuan._activity._video._record._compose;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class VideoComposeActivity_ViewBinding implements Unbinder {
  private VideoComposeActivity target;

  private View tvRightView;

  public VideoComposeActivity_ViewBinding(final VideoComposeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no tv_right, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View viewClick) {
        target.onClick(viewClick);
      }
    });
  }

  @Override
  public void unbind() {
    VideoComposeActivity target = this.target;
    // unbind may run only once, because a second call finds target null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the field and the listener lets the activity's view be released after unbinding.
    target.tvRight = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
