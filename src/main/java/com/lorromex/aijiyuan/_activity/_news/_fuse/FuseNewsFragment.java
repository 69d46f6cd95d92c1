/*
 * Shows a refreshable list of mixed news blocks for one column type and routes taps from that list
 * and from nested adapters. newInstance stores pageClass, type and position as arguments, and
 * initData reads them back before building the list. loadData asks the presenter for a page of
 * that type, and the presenter answers through NewsView callbacks such as onNewsLoaded,
 * onRecommendUsersLoaded, showFloatWindow and toggleAttention. Tab position 1 inside
 * HomepageFragment can get a swipeable video header, while pageClass 16 gets a header of live
 * links instead. Video playback is released whenever the page pauses or becomes hidden.
 */
package com.lorromex.aijiyuan._activity._news._fuse;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._live._broadcast.BroadcastActivity;
import com.lorromex.aijiyuan._activity._live._read.ReadActivity;
import com.lorromex.aijiyuan._activity._live._tv.TVLiveActivity;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._news.VideoRecommendAdapter;
import com.lorromex.aijiyuan._activity._news._details.NewsDetail;
import com.lorromex.aijiyuan._activity._subscribe._add.AddFocusActivity;
import com.lorromex.aijiyuan._activity._subscribe._user.UserHomepageActivity;
import com.lorromex.aijiyuan._fragment._homepage.HomepageFragment;
import com.lorromex.aijiyuan._witget.DraggableFloatWindow;
import com.lorromex.hangkonggang.R;
import com.umeng.socialize.utils.ContextUtil;
import com.veldazo.library.base.BaseApplication;

import log.Logger;

import java.util.ArrayList;
import java.util.List;

import util.ScreenUtils;

import article.Article;

import ui.BaseListFragment;

import fuse.FuseItem;
import com.lorromex.aijiyuan._activity._news.NewsPresenter;
import com.lorromex.aijiyuan._activity._news.NewsView;

public class FuseNewsFragment extends BaseListFragment<FuseItem, NewsPresenter>
    implements NewsView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener {
  /**
   * Adapter of the outer list; its rows are FuseItem blocks, so onItemClick ignores taps on them.
   */
  private FuseNewsAdapter newsAdapter;
  /**
   * Set only when a video header is built, and null until then, which setUserVisibleHint checks.
   */
  private VideoRecommendAdapter videoAdapter;
  /**
   * Taken from the adapter passed to an avatar or follow click, so toggleAttention updates
   * whichever user list was tapped last.
   */
  private FuseRecommendUserAdapter userAdapter;
  @BindView(R.id.recyclerView)
  RecyclerView rvNews;
  private String type;
  /**
   * Tab position from the arguments, not an adapter position; only position 1 can load
   * recommendations.
   */
  private int position = 0;
  /**
   * Column class; 16 selects the live-links header and turns off the recommendation load.
   */
  private int pageClass = 0;
  /**
   * Holds the window returned by the last show call.
   */
  DraggableFloatWindow floatWindow;

  public static FuseNewsFragment newInstance(int column, String newsClassId, int position) {
    FuseNewsFragment fragment = new FuseNewsFragment();
    Bundle args = new Bundle();
    args.putInt("pageClass", column);
    args.putString("type", newsClassId);
    args.putInt("position", position);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Same as newInstance with pageClass 0, so such a page never gets the live-links header.
   */
  public static FuseNewsFragment newInstanceWithoutPageClass(String newsClassId, int position) {
    FuseNewsFragment fragment = new FuseNewsFragment();
    Bundle args = new Bundle();
    args.putInt("pageClass", 0);
    args.putString("type", newsClassId);
    args.putInt("position", position);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void createPresenter() {
    presenter = new NewsPresenter();
  }

  @Override
  public void refreshData() {
    super.refreshData();
    // Example: position 1 with pageClass 0 inside HomepageFragment loads recommendations.
    // pageClass 16 is skipped, which keeps its live-links header, because onRecommendUsersLoaded
    // removes every header before adding its own.
    if (position == 1 && pageClass != 16) {
      // Compares simple class names, so only a parent whose class is named HomepageFragment
      // qualifies.
      if (getParentFragment().getClass().getSimpleName().equals(HomepageFragment.class.getSimpleName())) {
        presenter.loadRecommend();
      }
    }
  }

  @Override
  protected void loadData() {
    // pageIndex is kept by the base list fragment and picks the page for this column type.
    presenter.loadNews(pageIndex, type);
  }

  /** 显示浮窗 */
  @Override
  public void showFloatWindow(NewsDetail newsDetail) {
    // Before Android 6.0 the overlay permission is granted at install, so the window is shown
    // without a runtime check.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (!Settings.canDrawOverlays(getActivity())) {
        // Without the permission no window is shown; the dialog only sends the user to system
        // settings.
        showOverlayPermissionDialog();
      } else {
        floatWindow = DraggableFloatWindow.show(
            getActivity(),
            newsDetail.getArticleTitle(),
            newsDetail.getTextContent(),
            1, true);
      }
    } else {
      floatWindow = DraggableFloatWindow.show(
          getActivity(),
          newsDetail.getArticleTitle(),
          newsDetail.getTextContent(),
          1, true);
    }
  }

  @Override
  public void showMessage(int i, String s) {
    showMessage(s);
  }

  @Override
  public void onError(int i, String s) {
    // Errors are reported against the outer list adapter.
    showError(newsAdapter, i, s);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_fuse_news;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    // Only the volume box in the video header is registered here; checked means muted.
    if (compoundButton.getId() == R.id.cb_vol) {
      videoAdapter.setMuted(isChecked);
    }
  }

  @Override
  public void onClick(View view) {
    // The three targets are the links in the header added by addVisualsHeader.
    switch (view.getId()) {
      case R.id.tv_TV: // 电视直播窗口
        TVLiveActivity.start(getActivity());
        break;
      case R.id.tv_read:
        ReadActivity.start(getActivity());
        break;
      case R.id.tv_broadcast:
        BroadcastActivity.launch(getActivity());
        break;
    }
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // One handler serves the outer adapter and the nested ones, and the view id decides which
    // adapter type each cast assumes; for example, avatar and follow clicks come from a
    // FuseRecommendUserAdapter.
    switch (view.getId()) {
      case R.id.iv_read:
        presenter.loadNewsDetail(((Article) adapter.getItem(position)).getArticleId());
        break;
      case R.id.iv_avatar: // 查看用户主页
        userAdapter = (FuseRecommendUserAdapter) adapter;
        UserHomepageActivity.start(view.getContext(), userAdapter.getItem(position).getArticleId());
        break;
      case R.id.rl_recommend_user: // 查看所有推荐的用户
        AddFocusActivity.start(getContext());
        break;
      case R.id.rl_area_header: // 查看专栏
        // A column header always reads from the outer adapter and opens the first article of that
        // block.
        Article article = ((FuseItem) newsAdapter.getItem(position)).getData().get(0);
        newsAdapter.openArticle(article);
        break;
      case R.id.tv_focus: // 关注用户
        // An empty token counts as logged out and sends the user to login instead of following.
        if (BaseApplication.getInstance().getToken().length() == 0) {
          LoginActivity.start(getContext());
        } else {
          showLoading();
          // userAdapter is set before the request so that toggleAttention flips the same row when
          // the presenter calls back with this position.
          userAdapter = (FuseRecommendUserAdapter) adapter;
          presenter.followUser(userAdapter.getItem(position).getArticleId(), position);
        }
        break;
      case R.id.iv_remove: {
        List<?> list = adapter.getData();
        // Removes the row from the adapter's own data list and animates only that row, with no
        // full refresh.
        list.remove(position);
        adapter.notifyItemRemoved(position);
        break;
      }
    }
  }

  @Override
  public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    // Outer rows are blocks whose child views handle their own taps; only plain Article items,
    // such as those in the video header, open an article.
    if (baseQuickAdapter.getItem(position) instanceof FuseItem) {
      return;
    }
    Article article = (Article) baseQuickAdapter.getItem(position);
    newsAdapter.openArticle(article);
  }

  /** 添加导视栏目头部 */
  private void addVisualsHeader() {
    View headerView =
        LayoutInflater.from(getActivity()).inflate(R.layout.layout_visuals_header_web, rvNews, false);
    headerView.findViewById(R.id.tv_TV).setOnClickListener(this); // 电视直播窗口
    headerView.findViewById(R.id.tv_read).setOnClickListener(this);
    headerView.findViewById(R.id.tv_broadcast).setOnClickListener(this);
    // Clearing first leaves a single copy of the header if the list is set up again.
    newsAdapter.removeAllHeaderView();
    newsAdapter.addHeaderView(headerView);
  }

  @Override
  public void onNewsLoaded(List<FuseItem> data) {
    setData(newsAdapter, data);
  }

  /** 添加浮窗权限 */
  private void showOverlayPermissionDialog() {
    AlertDialog alertDialog =
        new AlertDialog.Builder(getActivity())
            .setTitle("")
            .setMessage("您的手机没有授予悬浮窗权限，请开启后再试")
            .setCancelable(true)
            .setNegativeButton("暂不开启", null)
            .setPositiveButton(
                "现在去开启",
                (dialog, which) -> {
                  // Opens the system overlay settings for this app's package, with request code 1.
                  Intent intent =
                      new Intent(
                          Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                          Uri.parse("package:" + ContextUtil.getPackageName()));
                  startActivityForResult(intent, 1);
                })
            .create();
    alertDialog.show();
  }

  private View createRecommendHeader(List<Article> articles) {
    View recommendHeader =
        LayoutInflater.from(getContext())
            .inflate(R.layout.item_news_recommend_viedeo_header, rvNews, false);
    TextView tvTitle = recommendHeader.findViewById(R.id.tv_title);
    TextView tvRate = recommendHeader.findViewById(R.id.tv_rate);
    RadioGroup rgDot = recommendHeader.findViewById(R.id.rg_dot);
    ViewGroup.LayoutParams layoutParams = recommendHeader.getLayoutParams();
    // The height is four thirds of the screen width, with the integer division done first: a width
    // of 1080 gives 360 * 4 = 1440 px.
    layoutParams.height = ScreenUtils.getScreenWidth() / 3 * 4;
    recommendHeader.setLayoutParams(layoutParams);
    RecyclerView recyclerView = recommendHeader.findViewById(R.id.recyclerView);
    PagerSnapHelper pagerSnapHelper =
        new PagerSnapHelper() {
          @Override
          public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
            // Each snap moves the counter, dot, title and playing item together; landing on index
            // 2 of 5 shows "3/5".
            int i = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
            tvRate.setText(i + 1 + "/" + articles.size());
            videoAdapter.setPlayPosition(i);
            rgDot.check(rgDot.getChildAt(i).getId());
            tvTitle.setText(articles.get(i).getArticleTitle());
            return i;
          }
        };
    pagerSnapHelper.attachToRecyclerView(recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    videoAdapter = new VideoRecommendAdapter();
    videoAdapter.setNewData(articles);
    recyclerView.setAdapter(videoAdapter);
    // 设置page标注
    for (Article article : articles) {
      // One dot per article, each taking an equal share of the screen width: 4 articles on a 1080
      // px screen give 270 px each.
      RadioButton dot = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.line, rgDot, false);
      ViewGroup.LayoutParams layoutParamsDot = dot.getLayoutParams();
      layoutParamsDot.width = ScreenUtils.getScreenWidth() / articles.size();
      dot.setLayoutParams(layoutParamsDot);
      rgDot.addView(dot);
    }
    // Video clicks reach onItemClick, where Article items open the article.
    videoAdapter.setOnItemClickListener(this);
    tvRate.setText("1/" + articles.size());
    // Needs at least one article; onRecommendUsersLoaded builds this header only for a non-empty
    // list.
    rgDot.check(rgDot.getChildAt(0).getId());
    CheckBox checkBox = recommendHeader.findViewById(R.id.cb_vol);
    checkBox.setOnCheckedChangeListener(this);
    return recommendHeader;
  }

  @Override
  public void onRecommendUsersLoaded(List<Article> recommendUsers) {
    // Headers are cleared even for a null or empty list, so an old video header does not outlive a
    // reload.
    newsAdapter.removeAllHeaderView();
    if (recommendUsers != null && recommendUsers.size() != 0) {
      newsAdapter.removeAllHeaderView();
      newsAdapter.addHeaderView(createRecommendHeader(recommendUsers));
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    Logger.debug("Fuse-isVisibleToUser", position + ":" + isVisibleToUser);
    // A hidden page stops all players; when the page becomes visible again, the video header
    // rebinds so its items can play.
    if (!isVisibleToUser) {
      Jzvd.releaseAllVideos();
    } else {
      if (videoAdapter != null) videoAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    initRefreshLayout(R.id.refreshLayout);
    // The arguments must be read before initNewsList, which checks pageClass.
    type = getArguments().getString("type");
    position = getArguments().getInt("position");
    pageClass = getArguments().getInt("pageClass");
    initNewsList();
  }

  private void initNewsList() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    rvNews.setLayoutManager(layoutManager);
    List<FuseItem> data = new ArrayList<>();
    newsAdapter = new FuseNewsAdapter(getContext(), data);
    newsAdapter.setOnItemClickListener(this);
    newsAdapter.setOnItemChildClickListener(this);
    rvNews.setAdapter(newsAdapter);
    if (pageClass == 16) addVisualsHeader(); // 添加标题header
  }

  @Override
  public void onPause() {
    super.onPause();
    // 释放所有视频对象
    Jzvd.releaseAllVideos();
  }

  @Override
  public void toggleAttention(int position) {
    // Nothing happens if no user list has been tapped yet; otherwise the attention flag switches
    // between 0 and 1 and only that row rebinds.
    if (userAdapter != null) {
      Article article = userAdapter.getItem(position);
      article.setIsAttention(article.getIsAttention() == 0 ? 1 : 0);
      userAdapter.notifyItemChanged(position);
    }
  }
}
