/*
 * Shows a paged, pull-to-refresh list of live streams and opens the live detail screen for a
 * tapped item. initView creates ScenePresenter and initData sets up the refresh layout and
 * SceneAdapter. loadData asks the presenter for the page at pageIndex, and the presenter replies
 * through showSceneList or showError, which pass the result to BaseListFragment's setData or
 * showLoadError.
 */
package com.lorromex.aijiyuan._activity._live._scene;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._live._scene._details.SceneDetailsActivity;
import com.lorromex.hangkonggang.R;

import java.util.List;

import com.lorromex.aijiyuan._fragment._visual.VisualInfo.LiveItem;
import ui.BaseListFragment;

/**
 * 现场
 */
public class SceneFragment extends BaseListFragment<LiveItem, ScenePresenter> implements SceneView,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Assigned in initRecyclerView; the presenter callbacks and onItemClick use it, so no data may
     * arrive before initData has run.
     */
    SceneAdapter sceneAdapter;

    /**
     * A factory with no arguments that gives a fresh fragment.
     */
    public static SceneFragment newInstance() {
        return new SceneFragment();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        sceneAdapter = new SceneAdapter();
        recyclerView.setAdapter(sceneAdapter);
        sceneAdapter.setOnItemClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scene;
    }

    @Override
    public void initView() {
        presenter = new ScenePresenter();
    }

    @Override
    protected void loadData() {
        presenter.loadScenes(pageIndex);
    }

    @Override
    public void showSceneList(List<LiveItem> scenes) {
        setData(sceneAdapter, scenes);
    }

    @Override
    public void showError(int code, String msg) {
        showLoadError(sceneAdapter, code, msg);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LiveItem item = sceneAdapter.getItem(position);
        SceneDetailsActivity.start(getContext(), item.getLiveId(),1);
    }


    @Override
    public void initData(Bundle bundle) {
        initRefreshLayout(R.id.refreshLayout);
        initRecyclerView();
    }
}
