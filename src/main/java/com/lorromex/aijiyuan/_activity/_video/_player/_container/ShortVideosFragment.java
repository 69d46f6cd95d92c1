/*
 * Hosts the short-video tab: a horizontal category strip over a ViewPager with one
 * VideoPlayFragment per category, plus publish and ranking buttons. The presenter loads the
 * categories. showCategories fills the strip and rebuilds the pages, and showError shows an error
 * view whose click retries. Strip clicks move the pager and pager swipes move the strip selection,
 * so both stay on the same index. Visibility hints are passed down so that only the current page
 * is told it is visible.
 */
package com.lorromex.aijiyuan._activity._video._player._container;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._video._player._fragment.VideoPlayFragment;
import com.lorromex.aijiyuan._activity._video._rank.VideoRankActivity;
import com.lorromex.aijiyuan._activity._video._record.VideoRecordActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import bean.VideoType;

import ui.BasePresenterFragment;
import ui.FragmentListAdapter;

public class ShortVideosFragment extends BasePresenterFragment<ShortVideosPresenter> implements ShortVideosView, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.view_error)
    View viewError;
    @BindView(R.id.iv_publish)
    ImageView ivPublish;
    @BindView(R.id.iv_rank)
    ImageView ivRank;

    /**
     * Its selected index is kept equal to the pager's current item by onItemClick and
     * onPageSelected.
     */
    VideoCategoryAdapter categoryAdapter;

    List<Fragment> fragments = new ArrayList<>();

    /**
     * Both permissions are requested together as a single group.
     */
    private String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    @Override
    public void createPresenter() {
        this.presenter = new ShortVideosPresenter();
    }

    @Override
    public void refreshData() {
        // Reloading the categories rebuilds every page through showCategories.
        presenter.loadCategories();
    }

    @Override
    public void showError(int code, String error) {
        viewError.setVisibility(View.VISIBLE);
        showMessage(error);
    }

    private void setupCategories() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvCategory.setLayoutManager(layoutManager);
        categoryAdapter = new VideoCategoryAdapter();
        categoryAdapter.setOnItemClickListener(this);
        rvCategory.setAdapter(categoryAdapter);
    }

    @Override
    public void showCategories(List<VideoType> list) {
        viewError.setVisibility(View.GONE);
        categoryAdapter.setNewData(list);
        setupViewPager(list);
    }

    private void setupViewPager(List<VideoType> list) {
        // The list is cleared first so a reload does not keep pages from the old categories; page
        // i then shows the category at strip index i.
        fragments.clear();
        for (int i = 0; i < list.size(); i++) {
            VideoType videoType = list.get(i);
            fragments.add(VideoPlayFragment.newInstance(videoType.getTypeId()));
        }
        FragmentListAdapter adapter = new FragmentListAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps every category page alive once created, so
        // switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
    }

    @OnClick({R.id.view_error, R.id.iv_publish, R.id.iv_rank})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_error:
                /*重新加载*/
                presenter.loadCategories();
                break;
            case R.id.iv_publish:
                // A signed-out user (empty token) is sent to login instead of being asked for
                // permissions.
                if (BaseApplication.getInstance().getToken().length() == 0) {
                    LoginActivity.start(getContext());
                    return;
                }
                checkPermissions(new String[][]{permissions});
                break;
            case R.id.iv_rank:
                VideoRankActivity.start(getContext());
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        categoryAdapter.setSelectedPosition(position);
        // The jump is made without animation. If the page changes, onPageSelected still fires and
        // sets the same selection again.
        viewPager.setCurrentItem(position, false);
    }

    @OnPageChange(R.id.view_pager)
    public void onPageSelected(int position) {
        categoryAdapter.setSelectedPosition(position);
        // Scrolls the strip so the selected category comes into view.
        rvCategory.smoothScrollToPosition(position);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When hidden, every child page is told it is hidden. When shown, only the current page is
        // told it is visible; for example, on page 2 only fragments.get(2) is woken.
        if (!isVisibleToUser) {
            for (Fragment fragment : fragments) {
                fragment.setUserVisibleHint(isVisibleToUser);
            }
        } else {
            // A hint can arrive before the views are bound or the categories are loaded, so the
            // forwarding is skipped then.
            if (viewPager == null || fragments.size() == 0) {
                return;
            }
            fragments.get(viewPager.getCurrentItem()).setUserVisibleHint(true);
        }
    }

    @Override
    public void onPermissionsResult(boolean isShowTip, List permissions) {
        super.onPermissionsResult(isShowTip, permissions);
        // When isShowTip is true the recorder's camera opens; otherwise a message asks for camera
        // and audio permission.
        if (isShowTip) {
            VideoRecordActivity.openCamera(getContext(), 992);
        } else {
            showMessage("拍摄视频需要相机和音频权限，请允许！");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Moved to the end of their parents' child order so they draw above overlapping siblings.
        rvCategory.bringToFront();
        ivPublish.bringToFront();
        ivRank.bringToFront();
        setupCategories();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_videos;
    }
}
