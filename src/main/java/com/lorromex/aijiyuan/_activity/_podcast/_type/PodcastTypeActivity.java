/*
 * Lists the podcasts in one type. typeId and typeName come from the launching Intent: the name
 * becomes the toolbar title and typeId goes to PodcastTypePresenter. A successful load fills the
 * list and switches off refresh and load-more, because one response holds every podcast. A failure
 * is passed to the base class's onLoadError. Tapping a row opens PodcastProgramActivity for that
 * podcast, so screens chain from type to program to details.
 */
package com.lorromex.aijiyuan._activity._podcast._type;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._podcast._program.PodcastProgramActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseRefreshActivity;

/**
 * 播客栏目
 * =======================================
 */
public class PodcastTypeActivity extends BaseRefreshActivity<PodcastTypeInfo.TypePodcastItem, PodcastTypePresenter>
        implements PodcastTypeView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    PodcastTypeAdapter adapter;
    String typeId;
    String typeName;
    /**
     * The last successful response; null until showTypeInfo runs.
     */
    PodcastTypeInfo info;

    /**
     * typeId and typeName are stored under the extra keys that initData reads back, so the key
     * strings must match.
     */
    public static void start(Context context, String typeId, String typeName) {
        Intent starter = new Intent(context, PodcastTypeActivity.class);
        starter.putExtra("typeId", typeId);
        starter.putExtra("typeName", typeName);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_podcast_type;
    }

    @Override
    public void initView() {
        presenter = new PodcastTypePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        typeId = getIntent().getStringExtra("typeId");
        typeName = getIntent().getStringExtra("typeName");
        // Runs before any data loads, so the title comes from the Intent rather than from the
        // response's typeName.
        setToolbarTitle(typeName);

        initRefreshLayout(R.id.refreshLayout);
        initRecyclerView();
    }

    @Override
    protected void requestData() {
        // Sends typeId, which is null if the extra was missing.
        presenter.loadPodcasts(typeId);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new PodcastTypeAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Left empty; loading goes through requestData.
     */
    @Override
    public void refreshData() {
    }

    @Override
    public void showTypeInfo(PodcastTypeInfo info) {
        this.info = info;
        // Only the response's list is shown; the other type-level fields are stored in info but
        // not displayed.
        setListData(adapter, info.getList());
        setRefreshEnable(false);
        setLoadMoreEnable(false);
    }

    @Override
    public void showTypeError(int code, String message) {
        onLoadError(adapter, code, message);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // this.adapter is used because the parameter shadows the field; the row's podcastId
        // becomes the "podcastId" extra of the program screen.
        PodcastProgramActivity.start(this, this.adapter.getItem(position).getPodcastId());
    }
}
