/*
 * Home screen with a horizontal category strip above a ViewPager that holds one page per category,
 * plus a rotating hot-word search bar and a publish menu. refreshData asks HomepagePresenter for
 * categories and hot words. onCategoriesLoaded fills the strip and builds the pages in the same
 * order, so a strip click and a page swipe select by the same index. Actions that need a session
 * check the stored token first and open LoginActivity when it is empty. Visibility hints from the
 * parent are passed down so that only the current page is told it is visible.
 */
package com.lorromex.aijiyuan._fragment._homepage;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._atlas.AtlasFragment;
import com.lorromex.aijiyuan._activity._auth._influencer.InfluencerActivity;
import com.lorromex.aijiyuan._activity._celebrity.CelebrityFragment;
import com.lorromex.aijiyuan._activity._community._activity.ActivityFragment;
import com.lorromex.aijiyuan._activity._community._content.ContentFragment;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._news.NewsFragment;
import com.lorromex.aijiyuan._activity._news._fuse.FuseNewsFragment;
import com.lorromex.aijiyuan._activity._news._fuse._type.FuseTypeFragment;
import com.lorromex.aijiyuan._activity._news._recommend.RecommendUserFragment;
import com.lorromex.aijiyuan._activity._podcast.PodcastFragment;
import com.lorromex.aijiyuan._activity._politics._department.PoliticsDepartmentFragment;
import com.lorromex.aijiyuan._activity._publish._text.PublishTextActivity;
import com.lorromex.aijiyuan._activity._search._input.SearchInputActivity;
import com.lorromex.aijiyuan._activity._video._all.ShortVideoFragment;
import com.lorromex.aijiyuan._activity._video._record.VideoRecordActivity;
import com.lorromex.aijiyuan._activity._web.WebActivity;
import com.lorromex.aijiyuan._fragment._goods.GoodsListFragment;
import com.lorromex.aijiyuan._fragment._visual.VisualFragment;
import com.lorromex.aijiyuan._fragment._web.WebFragment;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.base.BaseApplication;
import com.veldazo.library.widget.MarqueeSwitcherView;

import java.util.ArrayList;
import java.util.List;

import log.Logger;

import util.ImageLoader;
import util.ScreenUtils;
import utils.SpUtils;

import ui.BasePresenterFragment;
import ui.FragmentListAdapter;

import page.PageInfo;
import link.LinkInfo;

/**
 * 首页
 */
public class HomepageFragment extends BasePresenterFragment<HomepagePresenter> implements HomepageView, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, MarqueeSwitcherView.OnItemClickListener<String> {
    /**
     * These view fields are assigned by HomepageFragment_ViewBinding when the layout is bound and
     * set back to null by its unbind, so they can only be used between those two points.
     */
    @BindView(R.id.marqueeView)
    MarqueeSwitcherView<String> marqueeView;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.view_error)
    View viewError;
    @BindView(R.id.iv_reporter)
    ImageView ivReporter;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    /**
     * Built on the first publish tap and reused after that. Its three option views send clicks
     * back to onClick, and onDestroy dismisses it and drops the reference.
     */
    private AlertDialog publishDialog;
    /**
     * Created in initCategoryList, which runs from initData, so it exists before any category
     * result reaches onCategoriesLoaded.
     */
    private NewsCategoryAdapter mCategoryAdapter;
    /**
     * Pages in the same order as the categories. setupPages clears and refills it on every
     * category load, and setUserVisibleHint reads it to pass visibility on.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    public static HomepageFragment newInstance() {
        return new HomepageFragment();
    }

    /**
     * Both must be granted before video recording opens; the outcome arrives in
     * onPermissionResult.
     */
    private final String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    /**
     * The fragment itself receives item clicks through onItemClick, which moves both the highlight
     * and the pager.
     */
    private void initCategoryList() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvCategory.setLayoutManager(manager);
        mCategoryAdapter = new NewsCategoryAdapter();
        mCategoryAdapter.setOnItemClickListener(this);
        rvCategory.setAdapter(mCategoryAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homepage;
    }

    @Override
    public void initView() {
        // Created here because refreshData and every click branch that calls the presenter depend
        // on it being set.
        presenter = new HomepagePresenter();
    }

    @Override
    public void refreshData() {
        // Two independent requests. Their results come back through onCategoriesLoaded or
        // onLoadError, and through showHotWords or onHotWordsError, in whichever order they
        // finish.
        presenter.loadCategories();
        presenter.loadHotWords();
    }

    @Override
    public void onLoadError(int code, String msg) {
        // The error view stays visible until a later category load succeeds. Tapping it retries
        // only the category request (the view_error case in onClick).
        viewError.setVisibility(View.VISIBLE);
        showMessage(msg);
    }

    @Override
    public void showHotWords(List<String> list) {
        // An empty list leaves the marquee without words and sets a plain click listener on it, so
        // a tap opens search with an empty query through the marqueeView case in onClick.
        // Otherwise each word becomes clickable through onHotWordClick.
        if (list.size() == 0) {
            marqueeView.setOnClickListener(this);
        } else {
            marqueeView.setData(list);
            marqueeView.setItemClickListener(this);
        }
    }

    @Override
    public void onCategoriesLoaded(List<PageInfo> list) {
        // Hides any earlier error, then updates the strip and rebuilds the pages from the same
        // list so that their indexes stay aligned.
        viewError.setVisibility(View.GONE);
        mCategoryAdapter.setNewData(list);
        setupPages(list);
    }

    @Override
    public void onHotWordsError() {
        // Same fallback as an empty word list: a tap on the marquee opens search with no prefilled
        // text.
        marqueeView.setOnClickListener(this);
    }

    @Override
    public void onReporterLinkLoaded(LinkInfo info) {
        // Opens the returned URL with an empty title.
        WebActivity.startWithTitle(getContext(), info.getUrl(), "");
    }

    @Override
    public void onHotWordClick(List<String> list, int position, TextView textView) {
        // Opens search prefilled with the tapped word; for example, position 2 of [a, b, c] passes
        // c.
        SearchInputActivity.start(getContext(), list.get(position));
    }

    @Override
    public void onPublishPermission(boolean permission) {
        // True opens PublishTextActivity in mode 1. False shows a dialog that can't be dismissed
        // by tapping outside; its positive button opens InfluencerActivity and its negative button
        // only closes it.
        if (permission) {
            PublishTextActivity.start(getContext(), 1);
        } else {
            new AlertDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage("暂无权限，\n去进行大V认证？")
                    .setCancelable(false)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            InfluencerActivity.start(getContext());
                        }
                    })
                    .create().show();
        }
    }

    /**
     * One handler for the views bound in HomepageFragment_ViewBinding, the marquee's fallback
     * listener and the three options of the publish dialog. Each branch that needs a session
     * treats an empty token as logged out and opens LoginActivity instead of going on.
     */
    @Override
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                // The result depends on the listener the marquee has at that moment. With the
                // fallback listener from showHotWords or onHotWordsError, the click lands in the
                // marqueeView case below.
                marqueeView.performClick();
                break;
            case R.id.marqueeView:
                SearchInputActivity.start(getContext(), "");
                break;
            case R.id.iv_publish:
                if (BaseApplication.getInstance().getToken().length() == 0) {
                    LoginActivity.start(getContext());
                    return;
                }

                showPublishDialog(v);
                break;
            case R.id.tv_text:
                // Dismissed before the login check, so the menu closes whether or not the user is
                // logged in.
                publishDialog.dismiss();
                if (BaseApplication.getInstance().getToken().length() == 0) {
                    LoginActivity.start(getContext());
                    return;
                }
                presenter.checkPublishPermission();
                break;
            case R.id.tv_video:
                publishDialog.dismiss();
                if (BaseApplication.getInstance().getToken().length() == 0) {
                    LoginActivity.start(getContext());
                    return;
                }
                // The result is delivered to onPermissionResult.
                checkPermissions(permissions);
                break;
            case R.id.tv_politics:
                publishDialog.dismiss();
                if (BaseApplication.getInstance().getToken().length() == 0) {
                    LoginActivity.start(getContext());
                    return;
                }
                // Same screen as text publishing but in mode 2, and it starts without the server
                // permission check used for tv_text.
                PublishTextActivity.start(getActivity(), 2);
                break;
            case R.id.view_error:
                // Retries categories only; hot words are not reloaded here.
                presenter.loadCategories();
                break;
            case R.id.iv_reporter:
                if (BaseApplication.getInstance().getToken().length() == 0) {
                    LoginActivity.start(getContext());
                    return;
                }
                // The presenter replies through onReporterLinkLoaded, or through showError on
                // failure.
                presenter.loadReporterLink();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Closes the publish menu if it is open before the fragment goes away, and drops the
        // reference so the dialog is not kept.
        if (publishDialog != null) {
            publishDialog.dismiss();
            publishDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Highlights the tapped category and jumps without animation. The page change then calls
        // onPageSelected, which sets the same highlight and scrolls the strip.
        mCategoryAdapter.setSelectedPosition(position);
        viewPager.setCurrentItem(position, false);
    }

    @OnPageChange
    public void onPageSelected(int position) {
        // Called through the page-change listener that the binding installs. The reporter button
        // shows only on page index 1, which is the page setupPages opens first.
        ivReporter.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        mCategoryAdapter.setSelectedPosition(position);
        // bring the selected category into view
        rvCategory.smoothScrollToPosition(position);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.log("HomepageFragment-isVisibleToUser", String.valueOf(isVisibleToUser));
        // Hiding is passed to every page. Showing marks only the current page visible, and is
        // skipped before the pager is bound or before any pages exist. For example, with current
        // item 3 only mFragments.get(3) receives true.
        if (!isVisibleToUser) {
            for (Fragment fragment : mFragments) {
                fragment.setUserVisibleHint(isVisibleToUser);
            }
        } else {
            if (viewPager != null && mFragments.size() != 0) {
                Fragment fragment = mFragments.get(viewPager.getCurrentItem());
                fragment.setUserVisibleHint(true);
            }
        }
    }

    private void showPublishDialog(View v) {
        // Later calls reshow the same instance, so the position is worked out once, from the
        // anchor view of the first call.
        if (publishDialog != null) {
            publishDialog.show();
        } else {
            publishDialog = new AlertDialog.Builder(getContext(), R.style.TransParentDialog).create();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_publish, null, false);
            view.findViewById(R.id.tv_text).setOnClickListener(this);
            view.findViewById(R.id.tv_video).setOnClickListener(this);
            view.findViewById(R.id.tv_politics).setOnClickListener(this);
            Window window = publishDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Anchored top-right, with its top edge offset to the anchor's bottom minus 12dp.
            params.gravity = Gravity.TOP | Gravity.RIGHT;
            params.y = v.getBottom() - ScreenUtils.dp2px(12f);
            window.setAttributes(params);
            publishDialog.setView(view, 0, 0, ScreenUtils.dp2px(6f), 0);
            publishDialog.show();
        }
    }

    private void setupPages(List<PageInfo> list) {
        // Page index i must match category index i, because clicks and page changes use one index
        // for both. Page classes not listed below get an empty page.
        mFragments.clear();
        for (int i = 0; i < list.size(); i++) {
            PageInfo pageInfo = list.get(i);
            if (pageInfo.getPageClass() == 1) {
                // Pages that need it get the category's page id and its index i.
                mFragments.add(FuseNewsFragment.newInstanceWithoutPageClass(pageInfo.getPageId(), i));
            } else if (pageInfo.getPageClass() == 2) {
                mFragments.add(ShortVideoFragment.newInstance());
            } else if (pageInfo.getPageClass() == 3) {
                mFragments.add(PoliticsDepartmentFragment.newInstance());
            } else if (pageInfo.getPageClass() == 6) {
                mFragments.add(NewsFragment.newInstance());
            } else if (pageInfo.getPageClass() == 7) {
                mFragments.add(RecommendUserFragment.newInstance(pageInfo.getPageId(), false));
            } else if (pageInfo.getPageClass() == 8) {
                mFragments.add(AtlasFragment.newInstance());
            } else if (pageInfo.getPageClass() == 9) {
                mFragments.add(VisualFragment.newInstance());
            } else if (pageInfo.getPageClass() == 10) {
                mFragments.add(ActivityFragment.newInstance(false));
            } else if (pageInfo.getPageClass() == 11) {
                mFragments.add(ContentFragment.newInstance());
            } else if (pageInfo.getPageClass() == 12) {
                mFragments.add(CelebrityFragment.newInstance(pageInfo.getPageId()));
            } else if (pageInfo.getPageClass() == 13) {
                mFragments.add(FuseTypeFragment.newInstance(pageInfo.getPageId()));
            } else if (pageInfo.getPageClass() == 14) {
                // This branch ignores the category's own page id and index, and passes a fixed id
                // with index 0.
                mFragments.add(FuseNewsFragment.newInstanceWithoutPageClass("708eecf45e3047518f3ef6267dafd66b", 0));
            } else if (pageInfo.getPageClass() == 16) {
                // Unlike class 1, this call also passes the page class itself.
                mFragments.add(FuseNewsFragment.newInstance(pageInfo.getPageClass(), pageInfo.getPageId(), i));
            } else if (pageInfo.getPageClass() == 18) {
                mFragments.add(GoodsListFragment.newInstance());
            } else if (pageInfo.getPageClass() == 19) {
                mFragments.add(PodcastFragment.newInstance());
            } else if (pageInfo.getPageClass() == 20) {
                // Uses the category's URL instead of its page id.
                mFragments.add(WebFragment.newInstance(pageInfo.getUrl()));
            } else {
                mFragments.add(new Fragment());
            }
        }
        // The adapter reads the shared mFragments list, so the list must not change while the
        // pager shows it.
        FragmentListAdapter adapter = new FragmentListAdapter(getChildFragmentManager(), mFragments);
        viewPager.setAdapter(adapter);
        // Keeps every page alive once it is created, so switching categories never recreates a
        // page; with 8 categories, all 8 pages stay in memory.
        viewPager.setOffscreenPageLimit(mFragments.size());

        // Opens on the second page (index 1), which triggers onPageSelected and shows the reporter
        // button. With a single category, ViewPager clamps this to index 0.
        viewPager.setCurrentItem(1);
    }

    @Override
    public void onPermissionResult(boolean success, List list) {
        super.onPermissionResult(success, list);
        if (success) {
            // Opens video recording with request code 992 only when both permissions are granted;
            // otherwise the user is told that camera and audio access are needed.
            VideoRecordActivity.openCamera(getContext(), 992);
        } else {
            showMessage("拍摄视频需要相机和音频权限，请允许！");
        }
    }

    @Override
    public void initData(Bundle bundle) {
        // Header images use stored URLs under the keys topNav and topLeft, and fall back to
        // bundled drawables.
        ImageLoader.loadImage(SpUtils.getString("topNav", ""), R.drawable.title_top, ivBg);
        ImageLoader.loadImage(SpUtils.getString("topLeft", ""), R.drawable.home_left, ivIcon);
        initCategoryList();
        // The custom typeface is applied to the marquee only when the app-wide flag is on.
        if (BaseActivity.useCustomTypeface) {
            marqueeView.setTypeface(BaseApplication.typeface);
        }
    }
}
