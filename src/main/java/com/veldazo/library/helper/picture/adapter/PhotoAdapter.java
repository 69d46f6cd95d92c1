/*
 * Shows up to maxCount image urls in a grid whose cells keep a set height-to-width ratio, and
 * opens a full-screen preview of the whole list at the tapped position. Span count and ratio are
 * read when the adapter is attached to a RecyclerView, so they must be set before that call.
 * maxCount and preview mode take effect on the next redraw.
 */
package com.veldazo.library.helper.picture.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldazo.library.R;
import com.veldazo.library.widget.AspectRatioImageView;

import java.util.List;

import picture.PictureHelper;
import util.ImageLoader;

/**
 * Grid of image urls. A tap opens the full-screen preview unless the item click listener is
 * replaced; in preview mode (list thumbnails) the cells take no taps at all.
 */
public class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int maxCount = 9;
    private int spanCount = 3;
    private double ratio = 1;
    private boolean previewMode;

    public PhotoAdapter(List<String> data) {
        super(R.layout.item_photo, data);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The view's context may be a wrapper such as a themed context; the tap is ignored
                // when no Activity is found beneath it.
                Activity activity = activityOf(view.getContext());
                if (activity != null) {
                    // The preview gets the full list, including urls beyond maxCount that the grid
                    // hides.
                    PictureHelper.previewImages(activity, getData(), position);
                }
            }
        });
    }

    /** At most this many images are shown. */
    public void setMaxCount(int maxCount) {
        // For example, with 12 urls and maxCount 9, nine cells are shown.
        this.maxCount = maxCount;
        notifyDataSetChanged();
    }

    public void setSpanCount(int spanCount) {
        // Read only when attaching, and no redraw follows, so it has to be set before
        // attachToRecyclerView.
        this.spanCount = spanCount;
    }

    public void setPreviewMode(boolean previewMode) {
        this.previewMode = previewMode;
        notifyDataSetChanged();
    }

    public void setReadOnly(boolean readOnly) {
        setPreviewMode(readOnly);
    }

    /** Lays the images out in a grid of square cells in this RecyclerView. */
    public void attachToRecyclerView(Context context, RecyclerView recyclerView) {
        attachToRecyclerView(context, recyclerView, 1);
    }

    /** As above, each cell being ratio (height / width) as tall as it is wide. */
    public void attachToRecyclerView(Context context, RecyclerView recyclerView, double ratio) {
        // Stored before setAdapter so the first bind already uses it; a later change needs another
        // attach.
        this.ratio = ratio;
        // Each attach installs a new grid layout manager with the current span count.
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        recyclerView.setAdapter(this);
    }

    public void attach(Context context, RecyclerView recyclerView) {
        attachToRecyclerView(context, recyclerView);
    }

    public void attachTo(Context context, RecyclerView recyclerView, double ratio) {
        attachToRecyclerView(context, recyclerView, ratio);
    }

    public void attachWithRatio(Context context, RecyclerView recyclerView, double ratio) {
        attachToRecyclerView(context, recyclerView, ratio);
    }

    public void setupRecyclerView(Context context, RecyclerView recyclerView, double ratio) {
        attachToRecyclerView(context, recyclerView, ratio);
    }

    public void bindRecyclerView(Context context, RecyclerView recyclerView) {
        attachToRecyclerView(context, recyclerView);
    }

    public void bindRecyclerView(Context context, RecyclerView recyclerView, double ratio) {
        attachToRecyclerView(context, recyclerView, ratio);
    }

    @Override
    public int getItemCount() {
        return Math.min(super.getItemCount(), maxCount);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        AspectRatioImageView image = helper.getView(R.id.iv_photo);
        image.setRatio(ratio);
        ImageLoader.load(item, image);
        // Turning off clicks on the item view stops both tap and long-press in preview mode. It is
        // set on every bind because cells are recycled.
        helper.itemView.setClickable(!previewMode);
        helper.itemView.setLongClickable(!previewMode);
    }

    private static Activity activityOf(Context context) {
        // Unwraps base contexts until it reaches an Activity or a context that is not a wrapper.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
