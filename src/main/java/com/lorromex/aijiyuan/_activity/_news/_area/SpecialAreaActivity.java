/*
 * Shows one special area: a header built from the zone's cover, title and summary sits above a
 * paged list of fused news items that SpecialAreaPresenter loads. The area id arrives as an intent
 * extra, is read in initViews and is sent with every page request. Page 1 also stores the zone so
 * the share icon can use it. A read tap fetches an article's detail and shows it in a draggable
 * float window, asking for the overlay permission first on API 23 and up. A follow tap on the
 * nested recommended-user list goes through the presenter, and success flips that item's attention
 * flag.
 */
package com.lorromex.aijiyuan._activity._news._area;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._news._details.NewsDetail;
import com.lorromex.aijiyuan._activity._news._fuse.FuseNewsAdapter;
import com.lorromex.aijiyuan._activity._news._fuse.FuseRecommendUserAdapter;
import com.lorromex.aijiyuan._activity._subscribe._add.AddFocusActivity;
import com.lorromex.aijiyuan._activity._subscribe._user.UserHomepageActivity;
import com.lorromex.aijiyuan._utils.ShareHelper;
import com.lorromex.aijiyuan._utils.UrlUtils;
import com.lorromex.aijiyuan._witget.DraggableFloatWindow;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseApplication;
import com.veldazo.library.base.BaseRefreshActivity;

import java.util.ArrayList;
import java.util.List;

import area.SpecialAreaBean;
import com.lorromex.aijiyuan._activity._news._area.SpecialAreaView;
import article.Article;
import fuse.FuseItem;
import util.ImageLoader;

/**
 * This class implements three listener interfaces, so the news adapter's item and child clicks and
 * the header's back and share icons all call back into this activity.
 */
public class SpecialAreaActivity extends BaseRefreshActivity<FuseItem, SpecialAreaPresenter>
    implements SpecialAreaView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
    View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView rvNews;
    /**
     * Holds the window from the most recent showFloatWindow call; each new detail replaces it.
     */
    DraggableFloatWindow floatWindow;
    private FuseNewsAdapter newsAdapter;
    private String areaId;
    /**
     * Zone article from the page-1 response; the share action reads its title and summary, so it
     * is null until the first page has loaded.
     */
    private Article zone;
    /**
     * The nested recommended-user adapter whose child was tapped last; avatar and follow taps
     * capture it so updateAttentionState can find the same item when the server answers.
     */
    private FuseRecommendUserAdapter recommendUserAdapter;


    /**
     * The positive button opens the system overlay settings for this package with request code 1,
     * which onActivityResult checks when the user returns.
     */
    private void showOverlayPermissionDialog() {
        new AlertDialog.Builder(this)
            .setTitle("")
            .setMessage("您的手机没有授予悬浮窗权限，请开启后再试")
            .setCancelable(true)
            .setNegativeButton("暂不开启", null)
            .setPositiveButton("现在去开启", (dialog, which) -> {
                Intent intent = new Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName())
                );
                startActivityForResult(intent, 1);
            })
            .create()
            .show();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvNews.setLayoutManager(linearLayoutManager);
        // Starts empty; rows arrive through onListLoaded once the presenter delivers a page.
        List<FuseItem> list = new ArrayList<>();
        newsAdapter = new FuseNewsAdapter(this, list);
        newsAdapter.setOnItemClickListener(this);
        newsAdapter.setOnItemChildClickListener(this);
        rvNews.setAdapter(newsAdapter);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity context; the extra
     * key "areaID" must match the key read in initViews.
     */
    public static void start(Context context, String areaId) {
        Intent intent = new Intent(context, SpecialAreaActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("areaID", areaId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_special_area;
    }

    @Override
    protected void loadData() {
        // pageIndex is the inherited page counter; areaId was taken from the intent in initViews.
        presenter.loadAreaNews(pageIndex, areaId);
    }

    @Override
    public void createPresenter() {
        presenter = new SpecialAreaPresenter();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // If the extra is missing, areaId is null and that null goes out as zoneId on every
        // request.
        areaId = getIntent().getStringExtra("areaID");
        initRefreshLayout(R.id.refreshLayout);
        initRecyclerView();
    }

    @Override
    public void showAreaData(SpecialAreaBean areaBean) {
        // Only the first page rebuilds the header, so a refresh replaces it instead of stacking a
        // second copy; later pages only append rows.
        if (pageIndex == 1) {
            zone = areaBean.getZone();
            newsAdapter.removeAllHeaderView();
            View headerView = LayoutInflater.from(this).inflate(R.layout.item_specila_area_header, null, false);
            // The share and back icons live inside this header, so they exist only after page 1
            // has arrived and set zone.
            headerView.findViewById(R.id.iv_share).setOnClickListener(this);
            ImageView ivCover = headerView.findViewById(R.id.iv_cover);
            ImageLoader.loadImage(zone.getTopCover(), ivCover);
            headerView.findViewById(R.id.iv_back).setOnClickListener(this);
            ((TextView) headerView.findViewById(R.id.tv_title)).setText(zone.getArticleTitle());
            ((TextView) headerView.findViewById(R.id.tv_des)).setText(zone.getSummary());
            // Index 0 places the zone header above any other header the adapter holds.
            newsAdapter.addHeaderView(headerView, 0);
        }
        onListLoaded(newsAdapter, areaBean.getList());
    }

    @Override
    public void updateAttentionState(int position) {
        // Stays null until an avatar or follow tap has captured a nested adapter; until then the
        // call changes nothing.
        if (recommendUserAdapter != null) {
            Article data = recommendUserAdapter.getItem(position);
            // Flips the flag locally rather than reading it from the server: 0 becomes 1, and 1 or
            // any other non-zero value becomes 0; notifyItemChanged redraws only that row.
            data.setIsAttention(data.getIsAttention() == 0 ? 1 : 0);
            recommendUserAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showListError(int code, String message) {
        onListLoadFailed(newsAdapter, code, message);
    }

    @Override
    public void showDetailError(int code, String message) {
        showToast(message);
    }

    @Override
    public void showFloatWindow(NewsDetail newsDetail) {
        // The overlay permission is granted at runtime only from API 23; older versions show the
        // window directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                showOverlayPermissionDialog();
            } else {
                floatWindow = DraggableFloatWindow.show(this, newsDetail.getArticleTitle(),
                    newsDetail.getTextContent(), 1, true);
                // ✅ 权限已授予
            }
        } else {
            // ✅ Android 6.0以下默认可用
            floatWindow = DraggableFloatWindow.show(this, newsDetail.getArticleTitle(),
                newsDetail.getTextContent(), 1, true);
        }
    }

    @Override
    @OnClick
    public void onClick(View v) {
        // This listener is registered on the header's back and share icons in showAreaData.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_share:
                // Example: areaId "42" shares the URL built from "/api/page/shareZone?zoneId=42",
                // together with the zone's title and summary.
                new ShareHelper().shareWebPage(this, UrlUtils.buildUrl("/api/page/shareZone?zoneId=" + areaId),
                    zone.getArticleTitle(), zone.getSummary());
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // FuseItem rows are ignored here; any other item is cast to Article and opened through the
        // adapter.
        if (adapter.getItem(position) instanceof FuseItem) {
            return;
        }
        Article article = (Article) adapter.getItem(position);
        newsAdapter.openArticle(article);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 检查是否是返回结果
        if (requestCode == 1) {
            // 用户从设置页面返回
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The grant is read again from Settings.canDrawOverlays rather than from
                // resultCode, so the toast reflects the actual permission state.
                if (!Settings.canDrawOverlays(this)) {
                    // 用户可能没有开启权限
                    Toast.makeText(this, "权限授予失败，无法开启悬浮窗", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "权限授予成功！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks come from the news adapter and from nested adapters, so adapter may differ from
        // newsAdapter; the view id decides how adapter and position are read.
        switch (view.getId()) {
            case R.id.iv_read:
                Article article = (Article) adapter.getItem(position);
                // Fetches the detail; showFloatWindow receives it when the request succeeds.
                presenter.loadArticleDetail(article.getArticleId());
                break;
            case R.id.iv_remove:
                // Removes the row only locally; no request is sent.
                adapter.getData().remove(position);
                adapter.notifyItemRemoved(position);
                break;
            case R.id.rl_area_header:
                // An area-header row wraps a list whose first element is the article to open.
                Article articleBean = (Article) ((FuseItem) newsAdapter.getItem(position)).getData().get(0);
                newsAdapter.openArticle(articleBean);
                break;
            case R.id.rl_recommend_user:
                AddFocusActivity.start(this);
                break;
            case R.id.iv_avatar:
                // Avatar and follow taps come from the recommended-user adapter; storing it here
                // lets updateAttentionState reach the same list later.
                recommendUserAdapter = (FuseRecommendUserAdapter) adapter;
                UserHomepageActivity.start(view.getContext(), recommendUserAdapter.getItem(position).getArticleId());
                break;
            case R.id.tv_focus:
                // An empty token means the user is not signed in, so it sends the user to login
                // and makes no request.
                if (BaseApplication.getInstance().getToken().length() == 0) {
                    LoginActivity.start(this);
                    return;
                }
                // The loading indicator stays up until the presenter's success or failure callback
                // hides it.
                showLoading();
                recommendUserAdapter = (FuseRecommendUserAdapter) adapter;
                presenter.toggleAttention(recommendUserAdapter.getItem(position).getArticleId(), position);
                break;
        }
    }
}
