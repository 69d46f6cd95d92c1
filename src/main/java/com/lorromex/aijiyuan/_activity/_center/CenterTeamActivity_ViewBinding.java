/*
 * Assigns CenterTeamActivity's two TextView fields from tv_name and tv_describe in the source view
 * and nulls them on unbind. After the first unbind target is null, so a second call throws
 * IllegalStateException.
 */
package com.lorromex.aijiyuan._activity._center;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.Utils;

public class CenterTeamActivity_ViewBinding implements Unbinder {
  private CenterTeamActivity target;

  public CenterTeamActivity_ViewBinding(CenterTeamActivity target, View source) {
    this.target = target;

    // tvTitle is bound to the tv_name view, so the field name and the view id differ.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvTitle'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
  }

  @Override
  public void unbind() {
    CenterTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescribe = null;
  }
}
