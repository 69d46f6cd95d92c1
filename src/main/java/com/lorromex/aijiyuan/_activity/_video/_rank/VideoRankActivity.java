/*
 * Shows a one-shot ranked list of videos by likes in a RecyclerView with a header view, and opens
 * the player when a row is tapped. initView sets up the title, refresh layout and adapter.
 * loadData asks VideoRankPresenter for the list, and the presenter answers through showList or
 * showError. Load-more is switched off, so the list is replaced as a whole on every load.
 */
package com.lorromex.aijiyuan._activity._video._rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._video._player._activity.VideoPlayActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseRefreshActivity;
import model.VideoItem;

import java.util.List;

public class VideoRankActivity extends BaseRefreshActivity<VideoItem, VideoRankPresenter> implements VideoRankView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    VideoRankAdapter adapter;

    private View createHeaderView() {
        return LayoutInflater.from(this).inflate(R.layout.layout_video_rank, null);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VideoRankAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, VideoRankActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_rank;
    }

    @Override
    public void createPresenter() {
        presenter = new VideoRankPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle("每日点赞排行榜");
        initRefreshLayout(R.id.refreshLayout);

        initRecyclerView();

        // The presenter's request carries no paging parameters, so there is no next page to fetch.
        setLoadMoreEnabled(false);
    }

    @Override
    protected void loadData() {
        presenter.loadVideos();
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void showList(List<VideoItem> videoItemList) {
        // The old header is removed first so that repeated loads never stack several headers above
        // the list.
        adapter.removeAllHeaderView();
        adapter.addHeaderView(createHeaderView());
        setListData(adapter, videoItemList);
    }

    @Override
    public void showError(int errCode, String msg) {
        showLoadError(adapter, errCode, msg);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's whole data list goes to the player along with the tapped position, so the
        // player receives the full ranking and not just one item.
        VideoPlayActivity.start(this, "0", position, 1, adapter.getData());
    }
}
