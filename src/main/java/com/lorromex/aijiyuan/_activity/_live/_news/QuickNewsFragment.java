/*
 * Shows a paged, pull-to-refresh list of articles and opens the article detail screen on tap.
 * initView creates the presenter and initData wires the refresh layout and adapter; both must have
 * run before loadData, because loadData uses the presenter and the replies use the adapter.
 * loadData asks QuickNewsPresenter for the page at pageIndex, and the presenter answers through
 * showNewsList or showError, which pass the result on to BaseListFragment's setData or
 * showLoadError.
 */
package com.lorromex.aijiyuan._activity._live._news;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._news._details.NewsDetailsActivity;
import com.lorromex.hangkonggang.R;

import java.util.Iterator;
import java.util.List;

import article.Article;
import ui.BaseListFragment;

/**
 * 快讯
 */
public class QuickNewsFragment extends BaseListFragment<Article, QuickNewsPresenter> implements
        QuickNewsView, BaseQuickAdapter.OnItemClickListener {


    /**
     * Set by QuickNewsFragment_ViewBinding from the inflated layout, and set back to null by its
     * unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Null until initRecyclerView runs, so showNewsList, showError and onItemClick depend on
     * initData having been called.
     */
    QuickNewsAdapter newsAdapter;

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        newsAdapter = new QuickNewsAdapter();
        recyclerView.setAdapter(newsAdapter);
        newsAdapter.setOnItemClickListener(this);
    }

    @Override
    public void showNewsList(List<Article> articles) {
        Iterator<Article> iterator = articles.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getModuleId().equals("5")) {
                iterator.remove();
            }
        }
        setData(newsAdapter, articles);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_broadcast_live;
    }

    @Override
    public void initView() {
        presenter = new QuickNewsPresenter();
    }

    @Override
    protected void loadData() {
        presenter.loadNews(pageIndex);
    }

    @Override
    public void showError(int code, String msg) {
        showLoadError(newsAdapter, code, msg);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data, which already excludes the filtered articles.
        Article item = newsAdapter.getItem(position);
        NewsDetailsActivity.startNewsDetail(view.getContext(), item.getArticleId());
    }


    @Override
    public void initData(Bundle bundle) {
        initRefreshLayout(R.id.refreshLayout);
        initRecyclerView();
    }
}
