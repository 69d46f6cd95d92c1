/*
 * Uses the same binding steps as the camera screen on a smaller layout. The constructor resolves
 * the views, and unbind undoes that once.
 */
package com.lorromex.aijiyuan._activity._video._camera;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds two text fields of CutVideoActivity and one click on tv_over, forwarded to onClick with
 * that exact spelling.
 */
public class CutVideoActivity_ViewBinding implements Unbinder {
  private CutVideoActivity target;

  private View overView;

  public CutVideoActivity_ViewBinding(CutVideoActivity target, View source) {
    this.target = target;

    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    View view;
    // tv_over has no activity field, so overView is the only reference unbind can use to detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_over, "method 'onClick'");
    overView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CutVideoActivity target = this.target;
    // Calling unbind twice throws here instead of failing on the nulled overView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDuration = null;
    target.tvRange = null;

    overView.setOnClickListener(null);
    overView = null;
  }
}
