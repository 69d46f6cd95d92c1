/*
 * Links VideoRecommendFragment's videoPlayer field to the view with id videoPlayer under the given
 * root, and clears that link in unbind; calling unbind a second time throws IllegalStateException.
 */
package com.lorromex.aijiyuan._activity._news;

import android.view.View;

import butterknife.Unbinder;

import cn.jzvd.JzvdStd;

import com.lorromex.hangkonggang.R;

import butterknife.internal.Utils;

public class VideoRecommendFragment_ViewBinding implements Unbinder {
    private VideoRecommendFragment target;

    public VideoRecommendFragment_ViewBinding(VideoRecommendFragment target, View source) {
        this.target = target;

        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", JzvdStd.class);
    }

    @Override
    public void unbind() {
        VideoRecommendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated call fails the check above.
        this.target = null;

        target.videoPlayer = null;
    }
}
