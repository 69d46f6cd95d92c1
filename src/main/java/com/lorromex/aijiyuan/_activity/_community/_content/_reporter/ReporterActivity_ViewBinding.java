/*
 * Looks up the reporter screen's right text view and list in the root view and stores them on the
 * activity. unbind clears both fields and throws if it is called a second time. No listeners are
 * attached, so unbinding has nothing else to remove.
 */
package com.lorromex.aijiyuan._activity._community._content._reporter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.Utils;

public class ReporterActivity_ViewBinding implements Unbinder {
  private ReporterActivity target;

  public ReporterActivity_ViewBinding(ReporterActivity target, View source) {
    this.target = target;

    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReporterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.recyclerView = null;
  }
}
