/*
 * Assigns MineCodeFragment's webView from the given layout, and sets it back to null on unbind.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.lorromex.aijiyuan._activity._invite;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.umeng.R;

public class MineCodeFragment_ViewBinding implements Unbinder {
  private MineCodeFragment target;

  public MineCodeFragment_ViewBinding(MineCodeFragment target, View source) {
    this.target = target;

    // Throws if the layout has no webView view of type WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    MineCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
