/*
 * Shows the body of a task on the first pager page: an optional video with its cover image, a grid
 * of photos and the task text. Data comes only from CenterDetailsActivity calling showDetail; the
 * fragment loads nothing by itself.
 */
package com.lorromex.aijiyuan._activity._center._details;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseFragment;
import com.veldazo.library.helper.picture.adapter.PhotoAdapter;

import utils.ImageUtils;

public class TaskDetailsFragment extends BaseFragment {
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.video_player)
    JzvdStd jzvdStd;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    private TaskDetail detail;
    PhotoAdapter photoAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void createPresenter() {

    }

    public static TaskDetailsFragment newInstance() {
        return new TaskDetailsFragment();
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_details;
    }

    public void showDetail(TaskDetail detail) {
        this.detail = detail;
        // The video area is made visible only when the video URL is non-empty; otherwise its
        // visibility is left as it is.
        if (!TextUtils.isEmpty(detail.getVideo())) {
            frameLayout.setVisibility(View.VISIBLE);
            jzvdStd.setUp(detail.getVideo(), "", Jzvd.SCREEN_NORMAL);
            jzvdStd.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageUtils.loadImage(detail.getVideoCover(), jzvdStd.posterImageView);
        }
        // An empty cover list skips this block, so photos from an earlier call stay on screen.
        if (detail.getCoverList().size() != 0) {
            // The adapter is created and attached on the first call with photos; later calls only
            // replace its data, so repeated reloads keep a single adapter.
            if (photoAdapter == null) {
                photoAdapter = new PhotoAdapter(detail.getCoverList());
                photoAdapter.setMaxCount(6);
                photoAdapter.attachToRecyclerView(rvPhoto.getContext(), rvPhoto, 0.75);
            } else {
                photoAdapter.setNewData(detail.getCoverList());
            }
        }
        tvContent.setText(detail.getTaskContent());
    }
}
