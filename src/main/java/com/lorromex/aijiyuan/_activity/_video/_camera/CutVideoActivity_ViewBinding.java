package com.lorromex.aijiyuan._activity._video._camera;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import v0.b_2;
import v0.c_2;

/**
 * Binds two text fields of CutVideoActivity and one click on tv_over, forwarded to onCLick with
 * that exact spelling.
 */
public class CutVideoActivity_ViewBinding implements Unbinder {
  private CutVideoActivity target;

  private View overView;

  public CutVideoActivity_ViewBinding(CutVideoActivity target, View source) {
    this.target = target;

    target.tvDuration = c_2.c(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvRange = c_2.c(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    View view;
    view = c_2.b(source, R.id.tv_over, "method 'onCLick'");
    overView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clicked) {
        target.onCLick(clicked);
      }
    });
  }

  @Override
  public void a() {
    CutVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDuration = null;
    target.tvRange = null;

    // Removing the listener drops its hold on the activity captured in the constructor.
    overView.setOnClickListener(null);
    overView = null;
  }
}
