/*
 * Connects WebActivity's annotated fields to views found by id in the given root, and routes
 * clicks on the share and back icons to WebActivity.onClick. Both click listeners are debouncing,
 * so a quick second tap is ignored. The two clickable views are kept so unbind can remove their
 * listeners, and unbind also nulls the bound fields and may run only once.
 */
package com.lorromex.aijiyuan._activity._web;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View shareButton;

  private View backButton;

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'rlTitle'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, com.umeng.R.id.webView, "field 'webView'", WebView.class);
    // The share icon is both a field and a click source, so it is looked up once and then cast for
    // the field.
    View shareView = Utils.findRequiredView(source, com.lorromex.hangkonggang.R.id.iv_right, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(shareView, com.lorromex.hangkonggang.R.id.iv_right, "field 'ivShare'", ImageView.class);
    shareButton = shareView;
    shareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flVideoContainer = Utils.findRequiredViewAsType(source, com.lorromex.hangkonggang.R.id.fl_video_container, "field 'flVideoContainer'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, com.lorromex.hangkonggang.R.id.iv_back, "method 'onClick'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind fails here because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.webView = null;
    target.ivShare = null;
    target.flVideoContainer = null;

    shareButton.setOnClickListener(null);
    shareButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
