/*
 * Shows the atlas categories as a horizontal tab strip over a ViewPager that holds one
 * AtlasTypeFragment per category. The presenter fetches the categories. showAtlasTypes then fills
 * the strip and rebuilds the pager from the same list, so a strip index and a page index refer to
 * the same category. Tapping a tab moves the pager, and every page change marks the tab and
 * scrolls the strip to it, which keeps the two in step through the adapter's selected position.
 * The publish button needs a logged-in user, and tapping the error view retries the load.
 */
package com.lorromex.aijiyuan._activity._atlas;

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
import com.lorromex.aijiyuan._activity._atlas._publish.PublishAtlasActivity;
import com.lorromex.aijiyuan._activity._atlas._type.AtlasTypeFragment;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import atlas.AtlasType;
import ui.BasePresenterFragment;
import ui.FragmentListAdapter;

public class AtlasFragment extends BasePresenterFragment<AtlasPresenter> implements AtlasView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.view_error)
    View viewError;

    /**
     * Created in initRecyclerView, which initData calls. showAtlasTypes and both selection
     * handlers use it, so it must exist before any category list arrives.
     */
    private AtlasTypeAdapter typeAdapter;

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        typeAdapter = new AtlasTypeAdapter();
        typeAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(typeAdapter);
    }

    public static Fragment newInstance() {
        return new AtlasFragment();
    }

    @Override
    public void initView() {
        presenter = new AtlasPresenter();
    }

    @Override
    public void refreshData() {
        presenter.loadAtlasTypes();
    }

    @Override
    public void showAtlasTypes(List<AtlasType> atlasTypes) {
        viewError.setVisibility(View.GONE);
        typeAdapter.setNewData(atlasTypes);
        List<Fragment> fragmentList = new ArrayList<>();
        for (AtlasType atlasType : atlasTypes) {
            fragmentList.add(AtlasTypeFragment.newInstanceByType(atlasType.getTypeId()));
        }
        FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentListAdapter);
        // Keeps every category page alive instead of recreating pages as they leave the screen;
        // with five categories the limit is five.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setCurrentItem(0);
    }

    @Override
    public void showError() {
        viewError.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_atlas;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_publish:
                // 取出登录账号
                String username = BaseApplication.getInstance().getUsername();
                // An empty username means nobody is logged in, so the login screen opens and
                // publishing is skipped.
                if (username.length() == 0) {
                    LoginActivity.start(getContext());
                    return;
                }
                PublishAtlasActivity.start(getContext());
                break;
            case R.id.view_error:
                presenter.loadAtlasTypes();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        viewError.setVisibility(View.GONE);
        typeAdapter.setSelectedPosition(position);
        // Jumps without animation. The pager still reports the page change, so onPageSelected also
        // runs and scrolls the strip to the tapped tab.
        viewPager.setCurrentItem(position, false);
    }

    @OnPageChange
    public void onPageSelected(int position) {
        typeAdapter.setSelectedPosition(position);
        recyclerView.smoothScrollToPosition(position);
    }
}
