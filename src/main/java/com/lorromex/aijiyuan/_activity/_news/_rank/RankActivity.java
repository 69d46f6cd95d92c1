/*
 * Hosts the ranking screen: a horizontal strip of rank categories above a ViewPager with one
 * RankFragment per category. refreshData asks RankPresenter for the categories. showTypes then
 * fills the strip and builds the pages, opening on the position passed to start. Tab clicks and
 * page changes keep each other in step through onItemClick and onPageSelected.
 */
package com.lorromex.aijiyuan._activity._news._rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnPageChange;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import user.RankUser;
import dict.DictItem;
import ui.FragmentListAdapter;
import com.lorromex.aijiyuan._activity._news._rank.RankPresenter;
import com.lorromex.aijiyuan._activity._news._rank.RankView;

/**
 * 描述：排行榜
 */
public class RankActivity extends BaseActivity<RankPresenter> implements RankView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    RankTypeAdapter typeAdapter;

    /**
     * Page to open first, taken from the "currentPosition" extra; it is 0 when the screen is
     * started without one.
     */
    private int currentPosition;

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        typeAdapter = new RankTypeAdapter();
        recyclerView.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(this);
    }

    /**
     * Each category's dict value becomes the type id of its page, in list order, so page i always
     * matches tab i.
     */
    private void setupFragments(List<DictItem> types) {
        List<Fragment> fragmentList = new ArrayList<>();
        for (DictItem item : types) {
            fragmentList.add(RankFragment.newInstance(item.getDictValue()));
        }
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // Keeps every category page alive rather than only the neighbours of the current one.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // Opens on the saved index: start(context, 2) sets page 2 here, which differs from the
        // pager's first page and so fires onPageSelected(2), moving the tab underline there; with
        // 0 nothing fires, and the adapter's default of 0 already matches.
        viewPager.setCurrentItem(currentPosition);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, RankActivity.class));
    }

    public static void start(Context context, int currentPosition) {
        Intent intent = new Intent(context, RankActivity.class);
        intent.putExtra("currentPosition", currentPosition);
        context.startActivity(intent);
    }

    @Override
    public void createPresenter() {
        presenter = new RankPresenter();
    }

    @Override
    public void refreshData() {
        presenter.getRankTypes();
    }

    @Override
    public void showMessage(int code, String message) {
        // Messages from the presenter are shown as a toast.
        showToast(message);
    }

    @Override
    public void showError(int code, String message) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The underline moves at once and the pager jumps without animation; the page callback
        // that follows calls setSelectedPosition with the same position, which does nothing.
        typeAdapter.setSelectedPosition(position);
        viewPager.setCurrentItem(position, false);
    }

    @OnPageChange(R.id.view_pager)
    public void onPageSelected(int position) {
        typeAdapter.setSelectedPosition(position);
        // Scrolls the strip so that the tab of a swiped-to page is visible.
        recyclerView.smoothScrollToPosition(position);
    }

    @Override
    public void showTypes(List<DictItem> typeItems) {
        typeAdapter.setNewData(typeItems);
        setupFragments(typeItems);
    }

    @Override
    public void showRanks(List<RankUser> ranks) {

    }

    @Override
    public void init(Bundle bundle) {
        setToolbarTitle("排行榜");
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        // The tab adapter must exist before the categories arrive, because showTypes writes into
        // it.
        initRecyclerView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rank;
    }
}
