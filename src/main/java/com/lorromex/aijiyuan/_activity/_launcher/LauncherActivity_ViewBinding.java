/*
 * Binds LauncherActivity's launch image and skip label by id and routes clicks on both to
 * onViewClicked; unbind reverses every step.
 */
package com.lorromex.aijiyuan._activity._launcher;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  private LauncherActivity target;

  private View ivLauncherView;

  private View tvSkipView;

  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_launcher, "field 'ivLauncher' and method 'onViewClicked'");
    target.ivLauncher = Utils.castView(view, R.id.iv_launcher, "field 'ivLauncher'", AppCompatImageView.class);
    ivLauncherView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so both views reach
    // onViewClicked through the same debounce.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LauncherActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLauncher = null;
    target.tvSkip = null;

    // The listeners are detached too, so the views no longer call back into the activity.
    ivLauncherView.setOnClickListener(null);
    ivLauncherView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
