/*
 * Binds each VideoItem into an item_short_video cell, showing the cover through ImageLoader, the
 * title, the play count behind "▶" and the like count followed by "赞". The nested decoration
 * spaces grid cells by column, and its spanCount has to match the grid's layout manager for the
 * column math to hold.
 */
package com.lorromex.aijiyuan._activity._video._all;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import model.VideoItem;
import util.ImageLoader;

public class ShortVideoAdapter extends BaseQuickAdapter<VideoItem, BaseViewHolder> {

    public ShortVideoAdapter() {
        super(R.layout.item_short_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoItem item) {
        ImageLoader.loadImage(item.getImgUrl(), helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title, item.getVideoTitle());
        // For example, a play count of 15 is shown as "▶15" and a praise count of 7 as "7赞".
        helper.setText(R.id.tv_play_count, "▶" + item.getPlayNum());
        helper.setText(R.id.tv_like_count, item.getPraiseNum() + "赞");
    }

    /**
     * Column is taken as position modulo spanCount, which assumes every item fills exactly one
     * span.
     */
    public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;

        public GridSpacingItemDecoration(int spanCount) {
            this.spanCount = spanCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The column comes from the child's adapter position. With spanCount 3, the
            // gaps are 2+1 and 1+2, so 3px each. With 2 columns the gap is 2+2, so 4px. With
            // spanCount 1 only right=2 applies, and 0 throws.
            int index = parent.getChildAdapterPosition(view);
            int column = index % spanCount;
            if (column == 0) {
                outRect.right = 2;
            } else if (column == spanCount - 1) {
                outRect.left = 2;
            } else {
                outRect.left = 1;
                outRect.right = 1;
            }
            // Every cell, whatever its column, gets the same 3px gap below it.
            outRect.bottom = 3;
        }
    }
}
