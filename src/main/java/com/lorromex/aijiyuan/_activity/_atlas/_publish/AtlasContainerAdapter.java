/*
 * Binds the two kinds of page in the horizontal publish pager: type 1 is the title page, with a
 * tag list of atlas types, a grid of the chosen photos and a title field, and type 2 is a
 * description page showing one photo with a text field. On each title-page bind both nested lists
 * get new adapters, and those adapters are given this adapter's click listeners, so their clicks
 * reach whatever the host set here. Text edits flow back through ItemTextWatcher into the bound
 * bean. Description text also goes into the descriptions map, keyed by photo path, which outlives
 * the pages.
 */
package com.lorromex.aijiyuan._activity._atlas._publish;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.aijiyuan._activity._atlas.AtlasTypeAdapter;
import com.lorromex.hangkonggang.R;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldazo.library.helper.picture.adapter.EditPhotoAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import bean.AtlasContainerBean;
import util.ImageLoader;
import json.JsonUtil;
import log.Logger;
import atlas.AtlasType;

public class AtlasContainerAdapter extends BaseMultiItemQuickAdapter<AtlasContainerBean, BaseViewHolder> {
    /**
     * Replaced as a whole by updateTypes; each title-page bind hands this list to a new type
     * adapter.
     */
    private List<AtlasType> types = new ArrayList<>();
    /**
     * Reassigned from the bean on each title-page bind before the grid is built, so the grid gets
     * the bean's own list instance.
     */
    private List<LocalMedia> photos = new ArrayList<>();
    /**
     * Supplied by the caller; only the description watcher writes to it.
     */
    private Map<String, String> descriptions;

    public AtlasContainerAdapter(List<AtlasContainerBean> data, Map<String, String> descriptions) {
        super(data);
        this.descriptions = descriptions;
        addItemType(1, R.layout.item_atlas_add_photo);
        addItemType(2, R.layout.item_atlas_add_des);
    }

    private void setupPhotoList(RecyclerView recyclerView){
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        // Binds repeat on the same view, because updateTypes and page changes call notify, so the
        // spacing decoration is added only once while the layout manager and adapter are simply
        // replaced.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new EditPhotoAdapter.GridItemDecoration(3));
        }
        EditPhotoAdapter adapter = new EditPhotoAdapter(photos, 9);
        recyclerView.setAdapter(adapter);
        // The listener is read at bind time, so the host must set it before the first bind; delete
        // and photo taps then reach the host with the grid adapter as the source.
        adapter.setOnItemChildClickListener(getOnItemChildClickListener());
    }

    private void setupTypeList(RecyclerView recyclerView, AtlasContainerBean item){
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(recyclerView.getContext());
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setFlexWrap(1);
        flexboxLayoutManager.setAlignItems(4);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        AtlasTypeAdapter adapter = new AtlasTypeAdapter();
        // Restoring the bean's tag position keeps the chosen type selected after the list is
        // rebuilt.
        adapter.setSelectedPosition(item.getTagPosition());
        recyclerView.setAdapter(adapter);
        adapter.setNewData(types);
        // Tag clicks reach the host's item-click listener with the type adapter, not this one, as
        // the source.
        adapter.setOnItemClickListener(getOnItemClickListener());
    }

    @Override
    protected void convert(BaseViewHolder helper, AtlasContainerBean item) {
        switch (item.getItemType()) {
            case 1:
                // 编辑图片
                helper.addOnClickListener(R.id.tv_next);
                RecyclerView rvType = helper.getView(R.id.rv_type);
                RecyclerView rvPhoto = helper.getView(R.id.rv_photo);
                setupTypeList(rvType, item);
                photos = item.getPhotoList();
                setupPhotoList(rvPhoto);
                EditText etTitle = helper.getView(R.id.et_title);
                // The tag holds the watcher from an earlier bind; removing it stops that watcher,
                // tied to the earlier bean, from receiving this bean's text.
                Object oldWatcher = etTitle.getTag(R.id.et_title);
                if (oldWatcher instanceof ItemTextWatcher) {
                    etTitle.removeTextChangedListener((ItemTextWatcher) oldWatcher);
                }
                ItemTextWatcher titleWatcher = new ItemTextWatcher(item);
                etTitle.setTag(R.id.et_title, titleWatcher);
                etTitle.addTextChangedListener(titleWatcher);
                // The new watcher is attached before setText, so it fires and writes the same
                // title back into the bean; setSelection needs getTitle() to be non-null.
                etTitle.setText(item.getTitle());
                etTitle.setSelection(item.getTitle().length());
                break;
            case 2:
                // 编辑图片描述
                Logger.log("item", JsonUtil.toJson(item));
                ImageView ivCover = helper.getView(R.id.iv_cover);
                ImageLoader.load(item.getPhotoPath(), ivCover);
                EditText et = helper.getView(R.id.et_des);
                et.setText(item.getPhotoDes());
                et.addTextChangedListener(new ItemTextWatcher(item));
                // A non-recyclable holder is not reused for another description page, so the
                // watcher added above stays tied to this bean.
                helper.setIsRecyclable(false);
                break;
        }
    }

    /**
     * Page 0 is always the title page, so rebinding it rebuilds the tag list with the new types.
     */
    public void updateTypes(List<AtlasType> types){
        this.types = types;
        notifyItemChanged(0);
    }

    /**
     * Writes each text change straight into the bean it was created for, branching on that bean's
     * page type.
     */
    public class ItemTextWatcher implements TextWatcher{
        public AtlasContainerBean item;

        public ItemTextWatcher(AtlasContainerBean item) {
            this.item = item;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The map copy is what survives when the activity drops and rebuilds description
            // pages, because new pages are refilled from it by photo path; two photos with the
            // same path share one entry.
            if (item.getItemType() == 2){
                Logger.log("DesTextWatcher", item.getPhotoPath());
                item.setPhotoDes(s.toString());
                descriptions.put(item.getPhotoPath(), s.toString());
            } else if (item.getItemType() == 1) {
                item.setTitle(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
