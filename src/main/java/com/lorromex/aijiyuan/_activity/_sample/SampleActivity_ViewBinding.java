/*
 * Binder for the sample screen that binds no views or listeners. The view-based constructor only
 * forwards the view's context, and unbind has nothing to clear.
 */
package com.lorromex.aijiyuan._activity._sample;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

public class SampleActivity_ViewBinding implements Unbinder {

  @Deprecated
  public SampleActivity_ViewBinding(SampleActivity target,
      View source) {
    this(target, source.getContext());
  }

  public SampleActivity_ViewBinding(SampleActivity target,
      Context context) {
  }

  @Override
  public void unbind() {
  }
}
