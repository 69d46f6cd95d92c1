/*
 * Binds the activity's RecyclerView field from the layout when constructed and clears it again on
 * unbind.
 */
package com.lorromex.aijiyuan._activity._news._area;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class SpecialAreaActivity_ViewBinding implements Unbinder {
  private SpecialAreaActivity target;

  public SpecialAreaActivity_ViewBinding(SpecialAreaActivity target, View source) {
    this.target = target;

    target.rvNews = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvNews'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpecialAreaActivity target = this.target;
    // A second unbind throws, because the first call has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNews = null;
  }
}
