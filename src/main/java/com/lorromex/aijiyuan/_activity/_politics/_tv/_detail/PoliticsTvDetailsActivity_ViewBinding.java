/*
 * Connects PoliticsTvDetailsActivity's fields to the views in its layout and sends taps on the
 * publish-barrage view to the activity's onClick. unbind clears those fields and the listener, and
 * it can run only once, because a second call throws.
 */
package com.lorromex.aijiyuan._activity._politics._tv._detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.aijiyuan._witget.BarragePlayer;
import com.lorromex.hangkonggang.R;

public class PoliticsTvDetailsActivity_ViewBinding implements Unbinder {
    private PoliticsTvDetailsActivity target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View publishBarrageView;

    public PoliticsTvDetailsActivity_ViewBinding(final PoliticsTvDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Fails with a message naming the field if the layout lacks the view or it has the wrong
        // type.
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", BarragePlayer.class);
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_publish_barrage, "method 'onClick'");
        publishBarrageView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps opens only one
        // dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PoliticsTvDetailsActivity target = this.target;
        // A null target means unbind has already run, so a second call is refused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoPlayer = null;
        target.rvRecommend = null;

        // Removing the listener drops its reference to the activity.
        publishBarrageView.setOnClickListener(null);
        publishBarrageView = null;
    }
}
