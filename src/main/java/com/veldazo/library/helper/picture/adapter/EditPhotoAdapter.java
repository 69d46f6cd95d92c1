/*
 * Shows picked local media as editable grid cells and adds an extra add cell after the data while
 * the count is below maxCount. The add cell exists only through getItemCount, getItemViewType and
 * onBindViewHolder, which must agree through hasAddCell. It is bound by hand because no LocalMedia
 * item backs it. The nested decorations pad every cell equally.
 */
package com.veldazo.library.helper.picture.adapter;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldazo.library.R;

import java.util.List;
import java.util.Locale;

import util.ImageLoader;

/**
 * Grid of picked media with a delete button on each cell and, while fewer than maxCount are
 * picked, a last "add" cell of view type 1. Taps on iv_photo and iv_delete go to the item child
 * click listener; the position of the add cell is getData().size().
 */
public class EditPhotoAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    /**
     * View type of the add cell; it is returned only for the position right after the headers and
     * the data.
     */
    public static final int TYPE_ADD = 1;

    private final int maxCount;
    private boolean showVideo = true;

    public EditPhotoAdapter(List<LocalMedia> data, int maxCount) {
        super(R.layout.item_edit_photo, data);
        this.maxCount = maxCount;
    }

    /** Whether a picked video shows its length on its cell. */
    public void setShowVideo(boolean showVideo) {
        this.showVideo = showVideo;
        notifyDataSetChanged();
    }

    private boolean hasAddCell() {
        // With maxCount 9, eight picked items give nine cells, the last being the add cell, and
        // nine picked items give nine photo cells.
        return getData().size() < maxCount;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + (hasAddCell() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasAddCell() && position == getHeaderLayoutCount() + getData().size()) {
            return TYPE_ADD;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Photo cells go through convert; the add cell has no data item, so it is filled here.
        if (holder.getItemViewType() != TYPE_ADD) {
            super.onBindViewHolder(holder, position);
            return;
        }
        ImageView image = holder.getView(R.id.iv_photo);
        // Scale type and visibility are set on both kinds of cell because the views are recycled
        // between them.
        image.setScaleType(ImageView.ScaleType.CENTER);
        image.setImageResource(android.R.drawable.ic_input_add);
        // setGone with false hides the view, so the add cell has no delete button and no duration.
        holder.setGone(R.id.iv_delete, false);
        holder.setGone(R.id.tv_duration, false);
        holder.addOnClickListener(R.id.iv_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        ImageView image = helper.getView(R.id.iv_photo);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadLocalImage(item.getPath(), image);
        helper.setGone(R.id.iv_delete, true);
        boolean video = showVideo && PictureMimeType.isHasVideo(item.getMimeType());
        // The duration is shown only for videos, and only while showVideo is on.
        helper.setGone(R.id.tv_duration, video);
        if (video) {
            // Converts milliseconds to mm:ss: 125000 ms is 125 s, shown as 02:05. Minutes are not
            // capped, so 3700 s shows as 61:40. Locale.US keeps the digits Latin.
            long seconds = item.getDuration() / 1000;
            helper.setText(R.id.tv_duration, String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        }
        helper.addOnClickListener(R.id.iv_photo, R.id.iv_delete);
    }

    /** Even spacing (in dp) around the cells of a grid. */
    public static class GridItemDecoration extends RecyclerView.ItemDecoration {

        private final int spaceDp;

        public GridItemDecoration(int spaceDp) {
            this.spaceDp = spaceDp;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Converts dp to px and truncates: 5 dp at density 2.75 is 13.75, which gives 13 px.
            int space = (int) (spaceDp * view.getResources().getDisplayMetrics().density);
            // Each cell is padded on every side, so neighbouring cells are two spaces apart and
            // the outer edges are one space.
            outRect.set(space, space, space, space);
        }
    }

    /**
     * Same spacing as GridItemDecoration under another name, like the classes below.
     */
    public static class GridDecoration extends GridItemDecoration {
        public GridDecoration(int spaceDp) {
            super(spaceDp);
        }
    }

    public static class GridSpacingItemDecoration extends GridItemDecoration {
        public GridSpacingItemDecoration(int spaceDp) {
            super(spaceDp);
        }
    }

    public static class PhotoItemDecoration extends GridItemDecoration {
        public PhotoItemDecoration(int spaceDp) {
            super(spaceDp);
        }
    }

    public static class SpaceItemDecoration extends GridItemDecoration {
        public SpaceItemDecoration(int spaceDp) {
            super(spaceDp);
        }
    }
}
