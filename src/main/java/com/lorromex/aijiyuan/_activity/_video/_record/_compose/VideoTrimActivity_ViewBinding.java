/*
 * Connects VideoTrimActivity's save and back buttons to its onDone and onBack handlers through
 * debouncing click listeners, and stores no view in the activity itself. unbind removes both
 * listeners and drops the references.
 */
package com.lorromex.aijiyuan._activity._video._record._compose;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class VideoTrimActivity_ViewBinding implements Unbinder {
  private VideoTrimActivity target;

  private View saveButtonView;

  private View backButtonView;

  public VideoTrimActivity_ViewBinding(final VideoTrimActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.save_button, "method 'onDone'");
    // The view is kept so that unbind can detach its listener later.
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View viewClick) {
        target.onDone(viewClick);
      }
    });
    // The same local variable is reused for the back button once the save button's listener is
    // set.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBack'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View viewClick) {
        target.onBack(viewClick);
      }
    });
  }

  @Override
  public void unbind() {
    // Once target is cleared, a repeated unbind throws instead of silently doing nothing.
    if (this.target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
