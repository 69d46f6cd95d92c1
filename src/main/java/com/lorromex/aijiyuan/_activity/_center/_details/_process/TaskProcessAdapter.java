/*
 * Fills each task-process row of item_task_process: the item's name and content go into two text
 * views, and its cover, when present, becomes the single entry of a photo list that PhotoAdapter
 * shows in a nested six-column grid.
 */
package com.lorromex.aijiyuan._activity._center._details._process;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.helper.picture.adapter.PhotoAdapter;

import java.util.ArrayList;
import java.util.List;

import process.TaskProcess;

class TaskProcessAdapter extends BaseQuickAdapter<TaskProcess, BaseViewHolder> {


    public TaskProcessAdapter() {
        super(R.layout.item_task_process);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskProcess item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_des, item.getContent());
        RecyclerView photos = helper.getView(R.id.rv_photo);
        // The list holds at most one path; a null or empty cover leaves it empty, since
        // TextUtils.isEmpty treats both as empty, so no blank path is passed on.
        List<String> image = new ArrayList<>();
        if(!TextUtils.isEmpty(item.getCover())){
            image.add(item.getCover());
        }
        PhotoAdapter photoAdapter = new PhotoAdapter(image);
        photoAdapter.setSpanCount(6);
        photoAdapter.bindRecyclerView(photos.getContext(), photos, 0.75);
    }
}
