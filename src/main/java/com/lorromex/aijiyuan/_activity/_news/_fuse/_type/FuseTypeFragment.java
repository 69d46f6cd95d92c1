/*
 * Shows a horizontal strip of news type tabs above a ViewPager that holds one FuseNewsFragment per
 * type, for the page id passed to newInstance. refreshData and taps on the error view both ask
 * FuseTypePresenter to load the types. The presenter answers with showTypes, which fills the tabs
 * and builds the pages, or with showError. Tab clicks and page changes feed each other: a click
 * moves the pager, and the pager's page callback checks the matching tab and scrolls the strip to
 * it.
 */
package com.lorromex.aijiyuan._activity._news._fuse._type;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._news._fuse.FuseNewsFragment;
import com.lorromex.hangkonggang.R;

import java.util.ArrayList;
import java.util.List;

import ui.BasePresenterFragment;
import ui.FragmentListAdapter;
import newstype.NewsType;

public class FuseTypeFragment extends BasePresenterFragment<FuseTypePresenter> implements FuseTypeView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.view_error)
    View viewError;

    private FuseTypeAdapter adapter;
    /**
     * Read from the "pageID" argument in init and sent with every type request.
     */
    private String pageId;

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FuseTypeAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    public static Fragment newInstance(String pageId) {
        Fragment fragment = new FuseTypeFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read back in init, or pageId stays null.
        bundle.putString("pageID", pageId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void createPresenter() {
        presenter = new FuseTypePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fuse_type;
    }

    @Override
    public void refreshData() {
        presenter.loadTypes(pageId);
    }

    @Override
    public void init(Bundle bundle) {
        initRecyclerView();
        pageId = getArguments().getString("pageID");
    }

    @Override
    public void showTypes(List<NewsType> types) {
        viewError.setVisibility(View.GONE);
        adapter.setNewData(types);
        // Pages are built in the same order as the tabs, so tab i and page i always refer to the
        // same type; the index i is also handed to each page.
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < types.size(); i++)
            fragments.add(FuseNewsFragment.newInstanceWithoutPageClass(types.get(i).getTypeId(), i));
        FragmentListAdapter pageAdapter = new FragmentListAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pageAdapter);
        // Keeps every page alive rather than only its neighbours; with 5 types, all 5 fragments
        // stay created while swiping.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
    }

    @Override
    public void showError() {
        viewError.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.view_error)
    public void onClick(View view) {
        if (view.getId() == R.id.view_error) {
            // Retries the type request after a failure has shown the error view.
            presenter.loadTypes(pageId);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // A click checks the tab directly and jumps to the page without animation; if the page
        // actually changes, onPageSelected then runs, repeats the selection and scrolls the strip.
        viewError.setVisibility(View.GONE);
        adapter.setSelectedPosition(position);
        viewPager.setCurrentItem(position, false);
    }

    @OnPageChange(R.id.viewPager)
    public void onPageSelected(int position) {
        // Keeps the strip in step with swipes: swiping to page 3 checks tab 3 and scrolls the
        // strip until that tab is on screen.
        adapter.setSelectedPosition(position);
        recyclerView.smoothScrollToPosition(position);
    }
}
