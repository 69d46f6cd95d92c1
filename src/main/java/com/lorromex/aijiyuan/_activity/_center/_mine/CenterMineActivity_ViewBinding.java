/*
 * Wires CenterMineActivity's fields and clicks from the inflated view. tv_time, tv_score, tv_team
 * and line are looked up as required views, and tv_team, tv_join and tv_publish all forward taps
 * to onViewClicked. The three clickable views are kept so unbind can detach their listeners, and
 * unbind clears everything and may run only once.
 */
package com.lorromex.aijiyuan._activity._center._mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class CenterMineActivity_ViewBinding implements Unbinder {
  private CenterMineActivity target;

  private View teamView;

  private View joinView;

  private View publishView;

  public CenterMineActivity_ViewBinding(final CenterMineActivity target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // tv_team is both a field and a click source, so one lookup serves both, and the message names
    // both uses if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_team, "field 'tvTeam' and method 'onViewClicked'");
    target.tvTeam = Utils.castView(view, R.id.tv_team, "field 'tvTeam'", TextView.class);
    teamView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled, so
    // one tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.tv_join, "method 'onViewClicked'");
    joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CenterMineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw rather than touch views already cleared.
    this.target = null;

    target.tvTime = null;
    target.tvScore = null;
    target.tvTeam = null;
    target.line = null;

    // Removing the listeners drops the anonymous classes' hold on the activity before the view
    // references are released.
    teamView.setOnClickListener(null);
    teamView = null;
    joinView.setOnClickListener(null);
    joinView = null;
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
