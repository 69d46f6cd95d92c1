/*
 * Connects ChooseMusicActivity's views to its fields and onClick, and undoes this in unbind.
 */
package com.lorromex.aijiyuan._activity._video._music;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChooseMusicActivity_ViewBinding implements Unbinder {
  private ChooseMusicActivity target;

  private View tvRightView;

  public ChooseMusicActivity_ViewBinding(final ChooseMusicActivity target, View view) {
    this.target = target;

    // tv_right is looked up once and serves both as the tvUnuse field and as the view whose taps
    // reach onClick. The quoted text names both in the error raised when the id is missing.
    View view$ = Utils.findRequiredView(view, R.id.tv_right, "field 'tvUnuse' and method 'onClick'");
    target.tvUnuse = Utils.castView(view$, R.id.tv_right, "field 'tvUnuse'", TextView.class);
    tvRightView = view$;
    tvRightView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rvMusic = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'rvMusic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseMusicActivity target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvUnuse = null;
    target.rvMusic = null;

    // Removing the listener drops its reference to the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
