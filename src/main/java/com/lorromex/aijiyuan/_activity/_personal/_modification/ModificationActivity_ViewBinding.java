/*
 * Connects ModificationActivity to its layout. The constructor looks up the delete and save views
 * in source and fails if either is absent or of the wrong type. It stores them in the activity's
 * fields and routes their clicks, debounced, to onViewClicked. unbind reverses this only once; a
 * second call throws IllegalStateException.
 */
package com.lorromex.aijiyuan._activity._personal._modification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class ModificationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is how a repeated unbind is detected.
   */
  private ModificationActivity target;
  /**
   * The views are kept here because unbind nulls the activity's fields but still has to remove
   * these listeners.
   */
  private View viewIvDelete;
  private View viewTvSave;

  public ModificationActivity_ViewBinding(final ModificationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // on save calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    ModificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDelete = null;
    target.tvSave = null;

    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
