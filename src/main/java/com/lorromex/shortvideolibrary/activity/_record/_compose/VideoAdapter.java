/*
 * Binds each picked local video to an item_edit_photo row: the path is loaded as the row image and
 * the duration is shown as mm:ss. getItemCount caps the rows at maxCount, while the backing list
 * may hold more.
 */
package com.lorromex.shortvideolibrary.activity._record._compose;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorromex.hangkonggang.R;

import java.util.List;
import java.util.Locale;

import util.ImageLoader;

/** Grid of picked video clips (first frame and length), at most maxCount of them. */
public class VideoAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    private final int maxCount;

    public VideoAdapter(List<LocalMedia> data, int maxCount) {
        super(R.layout.item_edit_photo, data);
        this.maxCount = maxCount;
    }

    @Override
    public int getItemCount() {
        // Items past maxCount stay in the data list but are never shown.
        return Math.min(super.getItemCount(), maxCount);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        ImageView image = helper.getView(R.id.iv_photo);
        ImageLoader.loadLocalImage(item.getPath(), image);
        // Integer division drops the remainder: 125400 ms gives 125 s, shown as 02:05.
        long seconds = item.getDuration() / 1000;
        // Locale.US keeps ASCII digits whatever the device locale.
        helper.setText(R.id.tv_duration, String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        helper.setGone(R.id.tv_duration, true);
        helper.setGone(R.id.iv_delete, false);
    }
}
