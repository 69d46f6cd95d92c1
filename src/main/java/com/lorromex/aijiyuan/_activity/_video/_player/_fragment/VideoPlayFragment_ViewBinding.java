/*
 * Looks up three views by id inside the given root and stores them in the fragment's fields.
 * unbind clears those fields and the target reference, and a second unbind throws
 * IllegalStateException.
 */
package com.lorromex.aijiyuan._activity._video._player._fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorromex.aijiyuan._utils.LikeView;
import com.lorromex.hangkonggang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class VideoPlayFragment_ViewBinding implements Unbinder {
    private VideoPlayFragment target;

    public VideoPlayFragment_ViewBinding(VideoPlayFragment target, View source) {
        this.target = target;
        // Fails at bind time if the view is missing or has the wrong type; the quoted text names
        // the field in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.likeView = Utils.findRequiredViewAsType(source, R.id.likeView, "field 'likeView'", LikeView.class);
        target.rvVideoplay = Utils.findRequiredViewAsType(source, R.id.rv_videoplay, "field 'rvVideoplay'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VideoPlayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the check above.
        this.target = null;
        target.refreshLayout = null;
        target.likeView = null;
        target.rvVideoplay = null;
    }
}
