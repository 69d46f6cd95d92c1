/*
 * Shows the current user's collections as a row of category tabs above a ViewPager, with one page
 * per category. refreshData asks CollectPresenter for the collections of the person id held by
 * BaseApplication. showCollections builds the tabs and pages. showCollectError reveals an error
 * view, and clicking it calls refreshData again. Tabs and pages share indices, so a tab tap moves
 * the pager and a swipe highlights the matching tab.
 */
package com.lorromex.aijiyuan._activity._collect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.lorromex.aijiyuan._activity._collect.CollectPresenter;
import com.lorromex.aijiyuan._activity._collect.CollectView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._atlas._type.AtlasTypeFragment;
import com.lorromex.aijiyuan._activity._community._content.ContentFragment;
import com.lorromex.aijiyuan._activity._news.NewsFragment;
import com.lorromex.aijiyuan._activity._politics._department.PoliticsDepartmentFragment;
import com.lorromex.aijiyuan._activity._subscribe._user.PlateCategoryAdapter;
import com.lorromex.aijiyuan._activity._video._all.ShortVideoFragment;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.base.BaseApplication;

import homepage.PlateCategory;
import homepage.UserHomepageInfo;

import java.util.ArrayList;
import java.util.List;

import ui.FragmentListAdapter;

public class CollectActivity extends BaseActivity<CollectPresenter> implements CollectView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.view_error)
    View viewError;
    @BindView(R.id.rv_type)
    RecyclerView rvCategory;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private PlateCategoryAdapter categoryAdapter;
    /**
     * Kept as a field so showCollections can change the column count once the number of categories
     * is known.
     */
    private GridLayoutManager gridManager;

    public static void start(Context context) {
        Intent intent = new Intent(context, CollectActivity.class);
        context.startActivity(intent);
    }

    /**
     * Only the error view is bound to this handler, so a click on it retries the load.
     */
    @OnClick(R.id.view_error)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_error:
                refreshData();
                break;

            default:
                break;
        }
    }

    @Override
    public void initView() {
        presenter = new CollectPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("我的收藏");
        initCategoryTabs();
    }

    @Override
    public void showCollections(UserHomepageInfo data) {
        // A successful response hides any error view left from an earlier failure.
        viewError.setVisibility(View.GONE);
        List<Fragment> fragmentList = new ArrayList<>();
        List<PlateCategory> categoryList = data.getCollectionList();
        // An empty list returns before setSpanCount, which GridLayoutManager rejects below 1; tabs
        // and pages from an earlier load stay as they were.
        if (categoryList.size() == 0) {
            return;
        }
        // One column per category puts every tab in a single row; for example, 3 categories give 3
        // equal columns instead of the initial 4.
        gridManager.setSpanCount(categoryList.size());
        categoryAdapter.setNewData(categoryList);
        // Page order must follow category order because tabs map to pages by index. A flag outside
        // 1 to 5 adds an empty page.
        for (PlateCategory category : categoryList) {
            if (category.getSysFlag() == 1) {
                fragmentList.add(NewsFragment.newUserInstance(null, 2));
            } else if (category.getSysFlag() == 2) {
                fragmentList.add(PoliticsDepartmentFragment.newInstanceWithOtherId(null, 2));
            } else if (category.getSysFlag() == 3) {
                fragmentList.add(ShortVideoFragment.newInstanceWithOtherId(null, 2));
            } else if (category.getSysFlag() == 4) {
                fragmentList.add(ContentFragment.newInstanceWithOtherId(null, 2));
            } else if (category.getSysFlag() == 5) {
                fragmentList.add(AtlasTypeFragment.newInstanceByOtherId(null, 2));
            } else {
                fragmentList.add(new Fragment());
            }
        }
        // A new adapter is built on every successful load, so each reload replaces all pages.
        FragmentListAdapter tabAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(tabAdapter);
        // A limit equal to the page count keeps every page alive once created, so moving between
        // tabs does not recreate them.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setCurrentItem(0);
    }

    @Override
    public void refreshData() {
        presenter.loadCollections(BaseApplication.getInstance().getPersonId());
    }

    @Override
    public void showCollectError(int code, String msg) {
        viewError.setVisibility(View.VISIBLE);
    }

    /**
     * Sets up the category grid that switches the pages.
     */
    private void initCategoryTabs() {
        // The 4 columns apply only until the first non-empty load replaces them with the category
        // count.
        gridManager = new GridLayoutManager(this, 4);
        rvCategory.setLayoutManager(gridManager);
        categoryAdapter = new PlateCategoryAdapter();
        rvCategory.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The highlight is set here directly; the false argument jumps to the page without a
        // scroll animation.
        categoryAdapter.setSelectedPosition(position);
        viewPager.setCurrentItem(position, false);
    }

    @OnPageChange(value = R.id.view_pager,callback = OnPageChange.Callback.PAGE_SELECTED)
    public void onPageSelected(int position) {
        // Keeps the tab highlight in step when the user swipes between pages instead of tapping a
        // tab.
        categoryAdapter.setSelectedPosition(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }
}
