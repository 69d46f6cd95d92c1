package com.lorromex.aijiyuan._utils;

import android.text.style.ClickableSpan;
import android.view.View;

import com.lorromex.aijiyuan._activity._web.WebActivity;

/** Link text that opens the url in WebActivity under the given title. */
public class LinkedSpan extends ClickableSpan {

    private final String url;
    private final String title;

    public LinkedSpan(String url, String title) {
        this.url = url;
        this.title = title;
    }

    @Override
    public void onClick(View widget) {
        WebActivity.startWithTitle(widget.getContext(), url, title);
    }
}
