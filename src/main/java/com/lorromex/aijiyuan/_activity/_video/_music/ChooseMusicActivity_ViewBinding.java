package com.lorromex.aijiyuan._activity._video._music;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import v0.b_2;
import v0.c_2;

/**
 * Binds tvUnuse and rvMusic and routes tv_right clicks to onClick. unbind clears them all.
 */
public class ChooseMusicActivity_ViewBinding implements Unbinder {
  private ChooseMusicActivity target;

  private View tvRightView;

  public ChooseMusicActivity_ViewBinding(final ChooseMusicActivity target, View view) {
    this.target = target;

    // tv_right is both the tvUnuse field and a click target, so one lookup serves both.
    View view$ = c_2.b(view, R.id.tv_right, "field 'tvUnuse' and method 'onClick'");
    target.tvUnuse = c_2.a(view$, R.id.tv_right, "field 'tvUnuse'", TextView.class);
    tvRightView = view$;
    tvRightView.setOnClickListener(new b_2() {
      @Override
      public void b(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rvMusic = c_2.c(view, R.id.recyclerView, "field 'rvMusic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseMusicActivity target = this.target;
    // unbind may run only once; target is nulled on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvUnuse = null;
    target.rvMusic = null;

    // Detaching the listener drops the anonymous class's hold on the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
