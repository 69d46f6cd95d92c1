/*
 * Binds each MusicItem to an item_music row and tracks one selected row, the one being previewed.
 * convert shows the play icon only on that row, and setSelectedPosition redraws the rows whose
 * icon changes. The use button is registered as a child click so the activity's onItemChildClick
 * receives it.
 */
package com.lorromex.aijiyuan._activity._video._music;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import music.MusicItem;

import util.ImageLoader;

public class MusicAdapter extends BaseQuickAdapter<MusicItem, BaseViewHolder> {

    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;

    public MusicAdapter() {
        super(R.layout.item_music);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicItem item) {
        // getLayoutPosition() is the row's current place in the list, so the icon follows
        // whichever position is stored in selectedPosition.
        if (selectedPosition == helper.getLayoutPosition()) {
            helper.setImageResource(R.id.iv_play, R.drawable.music_play);
        } else {
            helper.setImageResource(R.id.iv_play, R.drawable.music_stop);
        }
        helper.setText(R.id.tv_name, item.getMusicName());
        helper.setText(R.id.tv_auth, item.getMusicAuthor());

        ImageView ivCover = helper.getView(R.id.iv_cover);
        ImageLoader.loadImage(item.getMusicCover(), ivCover);

        helper.addOnClickListener(R.id.tv_use);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        int oldPosition = this.selectedPosition;
        // For example, moving the selection from 3 to 5 redraws rows 5 and 3, while clearing it
        // from 5 redraws only row 5.
        if (selectedPosition == -1) {
            this.selectedPosition = -1;
            notifyItemChanged(oldPosition);
        } else {
            this.selectedPosition = selectedPosition;
            notifyItemChanged(selectedPosition);
            notifyItemChanged(oldPosition);
        }
    }
}
