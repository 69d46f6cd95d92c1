/*
 * Binds VoteIntroduceActivity's single WebView field from the layout, failing if the id is missing
 * or the view is not a WebView. unbind clears the field and throws if it is called a second time.
 */
package com.lorromex.aijiyuan._activity._community._activity._vote._detail;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.umeng.R;

import butterknife.internal.Utils;

public class VoteIntroduceActivity_ViewBinding implements Unbinder {
  private VoteIntroduceActivity target;

  public VoteIntroduceActivity_ViewBinding(VoteIntroduceActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    VoteIntroduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
