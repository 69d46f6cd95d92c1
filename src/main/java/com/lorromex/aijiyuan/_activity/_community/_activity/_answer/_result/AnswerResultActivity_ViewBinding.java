/*
 * Connects AnswerResultActivity to its layout: the constructor looks up each required view in the
 * source hierarchy, casts it and stores it in the activity's field, and wires the close icon to
 * the activity's onClick. unbind reverses this once, clearing the fields and the click listener,
 * and a second call throws.
 */
package com.lorromex.aijiyuan._activity._community._activity._answer._result;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;

import com.veldazo.library.widget.RoundImageView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class AnswerResultActivity_ViewBinding implements Unbinder {
  private AnswerResultActivity target;

  /**
   * Kept so unbind can still detach the listener after the activity's own fields are cleared.
   */
  private View ivOverView;

  public AnswerResultActivity_ViewBinding(final AnswerResultActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'rlTitle'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, com.lorromex.hangkonggang.R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.lorromex.hangkonggang.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.lorromex.hangkonggang.R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, com.lorromex.hangkonggang.R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, com.lorromex.hangkonggang.R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    // Looked up without a cast since only the click handler needs it; a missing view fails here
    // rather than at the first tap.
    view = Utils.findRequiredView(source, com.lorromex.hangkonggang.R.id.iv_over, "method 'onClick'");
    ivOverView = view;
    // Debounced, so repeated taps in quick succession reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnswerResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvRate = null;
    target.tvIntegral = null;

    ivOverView.setOnClickListener(null);
    ivOverView = null;
  }
}
