/*
 * Shows categories as a horizontal tab strip above a ViewPager that holds one
 * CelebrityTypeFragment per category, all for the pageId argument. loadData asks the presenter for
 * the categories. showTypes fills the strip and rebuilds the pager, while showErrorView reveals a
 * tappable error view that repeats the same request. The strip and the pager stay in step: tapping
 * a tab moves the pager, and each page selection marks that tab and scrolls the strip to it.
 */
package com.lorromex.aijiyuan._activity._celebrity;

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
import com.lorromex.aijiyuan._activity._celebrity._type.CelebrityTypeFragment;
import com.lorromex.hangkonggang.R;

import java.util.ArrayList;
import java.util.List;

import celebrity.CelebrityType;
import ui.BasePresenterFragment;
import ui.FragmentListAdapter;

public class CelebrityFragment extends BasePresenterFragment<CelebrityPresenter> implements CelebrityView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.view_error)
    View viewError;

    private CelebrityTypeAdapter typeAdapter;
    private String pageId;

    @Override
    public void initView() {
        presenter = new CelebrityPresenter();
    }

    @Override
    public void loadData() {
        presenter.loadTypes(pageId);
    }

    private void setupTypeList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        typeAdapter = new CelebrityTypeAdapter();
        typeAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(typeAdapter);
    }

    @Override
    public void showTypes(List<CelebrityType> types) {
        viewError.setVisibility(View.GONE);
        typeAdapter.setNewData(types);
        List<Fragment> fragmentList = new ArrayList<>();
        for (CelebrityType type : types) {
            // Pages are added in the same order as the types, so a tab index is also the pager
            // index.
            fragmentList.add(CelebrityTypeFragment.newInstance(type.getTypeId()));
        }
        FragmentListAdapter fragmentAdapter = new FragmentListAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        // The limit equals the page count, so every category page stays instantiated when it is
        // swiped away.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setCurrentItem(0);
    }

    @Override
    public void showErrorView() {
        viewError.setVisibility(View.VISIBLE);
    }

    @OnClick({
            R.id.view_error
    })
    public void onClick(View view) {
        if (view.getId() == R.id.view_error) {
            presenter.loadTypes(pageId);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        viewError.setVisibility(View.GONE);
        typeAdapter.setSelectedPosition(position);
        // Jumps without animation. If the page changes, the pager's own callback then runs
        // onPageSelected, which sets the selection again and scrolls the strip.
        viewPager.setCurrentItem(position, false);
    }

    @OnPageChange(R.id.viewPager)
    public void onPageSelected(int position) {
        typeAdapter.setSelectedPosition(position);
        recyclerView.smoothScrollToPosition(position);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Relies on newInstance having set the arguments. A fragment created any other way has no
        // bundle to read pageId from.
        pageId = getArguments().getString("pageId");
        setupTypeList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_celebrity;
    }

    public static Fragment newInstance(String pageId) {
        Fragment fragment = new CelebrityFragment();
        Bundle args = new Bundle();
        args.putString("pageId", pageId);
        fragment.setArguments(args);
        return fragment;
    }
}
