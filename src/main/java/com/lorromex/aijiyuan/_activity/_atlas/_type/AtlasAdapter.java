/*
 * Binds each AtlasInfo to one of two row layouts picked by its item type. Type 1 shows the first
 * cover image in a single image view. Type 2 fills a nested RecyclerView with the whole cover list
 * through a PhotoAdapter in preview mode. Every row first gets its title, photo count and
 * author/time line, and then the type switch runs. Touches on the nested photo list are also
 * passed to the row's own view.
 */
package com.lorromex.aijiyuan._activity._atlas._type;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.helper.picture.adapter.PhotoAdapter;

import java.util.List;

import model.AtlasInfo;
import util.ImageLoader;

public class AtlasAdapter extends BaseMultiItemQuickAdapter<AtlasInfo, BaseViewHolder> {
    public AtlasAdapter(List<AtlasInfo> data) {
        super(data);
        // These type numbers must match what AtlasInfo.getItemType returns, because convert
        // switches on the same values; any other type gets no layout registered here.
        addItemType(1, R.layout.item_atlas_one_photo);
        addItemType(2, R.layout.item_atlas_three_photo);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupPhotoList(RecyclerView recyclerView, List<String> cover, BaseViewHolder helper) {
        // A new PhotoAdapter is made on each bind, so a recycled row always shows the cover list
        // of the item it is now bound to.
        PhotoAdapter photoAdapter = new PhotoAdapter(cover);
        photoAdapter.setPreviewMode(true);
        photoAdapter.setMaxCount(6);
        photoAdapter.attachTo(recyclerView.getContext(), recyclerView, 0.75);
        photoAdapter.setOnItemClickListener(null);
        // The listener captures this holder, and it is set again each time a type 2 row is bound.
        recyclerView.setOnTouchListener((v1, event) -> onPhotoTouch(helper, v1, event));
    }

    private static boolean onPhotoTouch(BaseViewHolder helper, View v1, MotionEvent event) {
        helper.itemView.onTouchEvent(event); // 将 MotionEvent 传递给外层的 View 处理
        // Returning false leaves the event unconsumed, so the nested RecyclerView still handles
        // the touch after the row's view has seen it.
        return false;
    }

    @Override
    protected void convert(BaseViewHolder helper, AtlasInfo item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // The count comes from the photo list, not the cover list; for example, nine photos show
        // "9图".
        helper.setText(R.id.tv_num, item.getPhoto().size() + "图");
        helper.setText(R.id.tv_time, item.getNickName() + "     " + item.getCreateTime());
        switch (item.getItemType()) {
            case 1:
                // An empty cover list clears the image view.
                if (item.getCover().size() != 0) {
                    ImageLoader.loadImage(item.getCover().get(0), helper.getView(R.id.iv_photo));
                } else {
                    ImageLoader.loadResource(0, helper.getView(R.id.iv_photo));
                }
                break;
            case 2:
                setupPhotoList(helper.getView(R.id.rv_photo), item.getCover(), helper);
                break;
            default:
                break;
        }
    }
}
