/*
 * Finds the refresh layout, like view and video list in the inflated view and puts them in the
 * activity's fields; a required view that is missing fails with an error that names the field.
 * unbind clears those fields and works only once: a second call throws IllegalStateException.
 */
package com.lorromex.aijiyuan._activity._video._player._activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorromex.aijiyuan._utils.LikeView;
import com.lorromex.hangkonggang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoPlayActivity_ViewBinding implements Unbinder {
    private VideoPlayActivity target;

    public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.likeView = Utils.findRequiredViewAsType(source, R.id.likeView, "field 'likeView'", LikeView.class);
        target.rvVideoplay = Utils.findRequiredViewAsType(source, R.id.rv_videoplay, "field 'rvVideoplay'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the fields be nulled after this.target is cleared, which marks the
        // binding as used.
        VideoPlayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.refreshLayout = null;
        target.likeView = null;
        target.rvVideoplay = null;
    }
}
