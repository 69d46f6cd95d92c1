/*
 * Binds the test screen's WebView field from the root view and clears it again on unbind. unbind
 * may run only once, because a second call finds target null and throws.
 */
package com.lorromex.aijiyuan._activity._sample;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.umeng.R;

public class TestActivity_ViewBinding implements Unbinder {

  private TestActivity target;

  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.webView = null;
  }
}
