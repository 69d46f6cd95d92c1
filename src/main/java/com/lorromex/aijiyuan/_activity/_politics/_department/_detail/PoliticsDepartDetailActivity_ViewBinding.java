/*
 * Butter Knife binding that looks up each annotated view of PoliticsDepartDetailActivity in the
 * inflated layout, stores it in the matching field, and clears every field again on unbind.
 */
package com.lorromex.aijiyuan._activity._politics._department._detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;
import com.veldazo.library.widget.RoundImageView;

public class PoliticsDepartDetailActivity_ViewBinding implements Unbinder {

  private PoliticsDepartDetailActivity target;

  public PoliticsDepartDetailActivity_ViewBinding(PoliticsDepartDetailActivity target, View view) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type; the quoted text names the field in that error.
    target.ivAvatar = Utils.findRequiredViewAsType(view, R.id.iv_avatar, "field 'ivAvatar'",
        RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAsk = Utils.findRequiredViewAsType(view, R.id.tv_ask, "field 'tvAsk'", TextView.class);
    target.rvPhoto = Utils
        .findRequiredViewAsType(view, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.ivAvatarAn = Utils.findRequiredViewAsType(view, R.id.iv_avatar_an, "field 'ivAvatarAn'",
        RoundImageView.class);
    target.tvNameAn = Utils.findRequiredViewAsType(view, R.id.tv_name_an, "field 'tvNameAn'", TextView.class);
    target.tvTimeAn = Utils.findRequiredViewAsType(view, R.id.tv_time_an, "field 'tvTimeAn'", TextView.class);
    target.tvAskAn = Utils.findRequiredViewAsType(view, R.id.tv_ask_an, "field 'tvAskAn'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(view, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    // line2 is declared as a plain View, so no type cast is needed.
    target.line2 = Utils.findRequiredView(view, R.id.line2, "field 'line2'");
  }

  @Override
  public void unbind() {
    PoliticsDepartDetailActivity target = this.target;
    // A second unbind finds target already null and fails fast instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Dropping the view references lets the views be collected even if the activity object lives
    // on.
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvAsk = null;
    target.rvPhoto = null;
    target.ivAvatarAn = null;
    target.tvNameAn = null;
    target.tvTimeAn = null;
    target.tvAskAn = null;
    target.tvAnswer = null;
    target.line2 = null;
  }
}
