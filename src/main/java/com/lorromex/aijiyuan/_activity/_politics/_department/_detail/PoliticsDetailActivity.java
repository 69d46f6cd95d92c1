/*
 * Shows one question with its reply, where the reply body is a web page. refreshData reads the
 * "depId" extra, shows the loading indicator and asks PoliticsDetailPresenter for the record.
 * showDetail stores the record, fills the asker section and sets up the optional video player. It
 * then either loads the reply page into the WebView or hides every reply view. When the page asks
 * for fullscreen, FullscreenChromeClient moves the web video into flVideoContainer and rotates the
 * screen; onBackPressed and onConfigurationChanged work with it to leave fullscreen and toggle the
 * status bar. The share button uses the stored record.
 */
package com.lorromex.aijiyuan._activity._politics._department._detail;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.lorromex.aijiyuan._utils.ShareHelper;
import com.lorromex.aijiyuan._utils.UrlUtils;
import com.lorromex.aijiyuan._utils.WebViewHelper;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.helper.picture.adapter.PhotoAdapter;
import com.veldazo.library.widget.RoundImageView;

import log.Logger;

import java.util.List;

import util.ImageLoader;
import util.ScreenUtils;

import config.ApiConfig;

public class PoliticsDetailActivity extends BaseActivity<PoliticsDetailPresenter> implements PoliticsDetailView {

  @BindView(R.id.iv_avatar)
  RoundImageView ivAvatar;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.tv_ask)
  TextView tvAsk;
  @BindView(R.id.rv_photo)
  RecyclerView rvPhoto;
  @BindView(R.id.iv_avatar_an)
  RoundImageView ivAvatarAn;
  @BindView(R.id.tv_name_an)
  TextView tvNameAn;
  @BindView(R.id.tv_time_an)
  TextView tvTimeAn;
  @BindView(com.umeng.R.id.webView)
  WebView webView;
  @BindView(R.id.tv_answer)
  TextView tvAnswer;
  @BindView(R.id.line2)
  View line2;
  @BindView(R.id.frameLayout)
  FrameLayout frameLayout;
  @BindView(R.id.jzvdStd)
  JzvdStd jzvdStd;
  @BindView(R.id.iv_right)
  ImageView ivShare;
  @BindView(R.id.fl_video_container)
  FrameLayout flVideoContainer;

  private String depId;

  /**
   * Null until the first showDetail, so a share click does nothing before data arrives.
   */
  PoliticsDetailBean detail;

  /**
   * Flips the requested orientation away from the current one; onShowCustomView and
   * onHideCustomView both call it, so entering and leaving fullscreen form a pair.
   */
  private void toggleOrientation() {
    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      Logger.log("fullScreen", "横屏");
    } else {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      Logger.log("fullScreen", "竖屏");
    }
  }

  private void setupPhotos(List<String> img, RecyclerView rvImage) {
    PhotoAdapter adapter = new PhotoAdapter(img);
    adapter.attachToRecyclerView(rvImage.getContext(), rvImage);
  }

  @Override
  public void initView() {
    presenter = new PoliticsDetailPresenter();
  }

  @Override
  public void refreshData() {
    // depId is read here rather than in initData, so each refresh uses the intent's current extra.
    depId = getIntent().getStringExtra("depId");
    showLoading();
    presenter.loadDetail(depId);
  }

  @Override
  public void showDetail(PoliticsDetailBean detail) {
    hideLoading();

    this.detail = detail;

    tvAsk.setText(detail.getAsk().getComment());
    tvName.setText(detail.getAsk().getField());
    tvTime.setText(detail.getAsk().getPushTime());
    ImageLoader.loadAvatar(detail.getAsk().getHeadPath(), ivAvatar);

    setupPhotos(detail.getAsk().getImg(), rvPhoto);

    // The video block appears only for a non-empty video URL; otherwise its frame is removed from
    // the layout.
    if (detail.getAsk().getVideo() != null && !TextUtils.isEmpty(detail.getAsk().getVideo())) {
      frameLayout.setVisibility(View.VISIBLE);
      ViewGroup.LayoutParams params = frameLayout.getLayoutParams();
      // Height is 60% of the screen width minus 24dp; for example, 1080px wide at density 3 gives
      // (1080 - 72) * 0.6 = 604.8, which is truncated to 604px.
      params.height = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(24.0F)) * 0.6);
      frameLayout.setLayoutParams(params);
      // Sets up normal, non-fullscreen mode with an empty title; the poster is set to crop and
      // fill before the cover image is loaded into it.
      jzvdStd.setUp(detail.getAsk().getVideo(), "", Jzvd.SCREEN_NORMAL);
      jzvdStd.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      ImageLoader.loadImage(detail.getAsk().getVideoCover(), jzvdStd.posterImageView);
    } else {
      frameLayout.setVisibility(View.GONE);
    }

    if (detail.getReply().getField() != null) {

      new WebViewHelper().setupWebView(webView);
      // Kept in a field so onBackPressed can reach its fullscreen callback; it stays null when no
      // reply is shown.
      chromeClient = new FullscreenChromeClient();
      webView.setWebChromeClient(chromeClient);
      // h5url is a path appended to the base API URL.
      webView.loadUrl(ApiConfig.BASE_URL + detail.getH5url());
      tvNameAn.setText(detail.getReply().getField());
      tvTimeAn.setText(detail.getReply().getReplayDate());
      ImageLoader.loadAvatar(detail.getReply().getHeadPath(), ivAvatarAn);

    } else {
      tvAnswer.setVisibility(View.GONE);
      webView.setVisibility(View.GONE);
      tvNameAn.setVisibility(View.GONE);
      tvTimeAn.setVisibility(View.GONE);
      ivAvatarAn.setVisibility(View.GONE);
      line2.setVisibility(View.GONE);
    }
  }

  @Override
  public void showError(int code, String msg) {
    hideLoading();
    showToast(msg);
  }

  @Override
  public void onBackPressed() {
    if (null != webView) {
      // In landscape with a fullscreen web video, back only ends the fullscreen view through its
      // callback, and the activity stays open.
      if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
          && chromeClient != null && chromeClient.customViewCallback != null) {
        chromeClient.customViewCallback.onCustomViewHidden();
        return;
      }
    }
    super.onBackPressed();
  }

  private class FullscreenChromeClient extends WebChromeClient {

    /**
     * Set when the page enters fullscreen; onBackPressed uses it to ask the page to leave.
     */
    CustomViewCallback customViewCallback;

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
      // 处理横竖屏
      toggleOrientation();
      // 处理隐藏和显示WebView
      webView.setVisibility(View.GONE);
      flVideoContainer.setVisibility(View.VISIBLE);
      Logger.log("onShowCustomView", view.getClass().getSimpleName());
      // The page's video view is shown in place of the hidden WebView until onHideCustomView
      // removes it.
      flVideoContainer.addView(view);
      this.customViewCallback = callback;
      // 调用父类的方法
      super.onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
      toggleOrientation();
      webView.setVisibility(View.VISIBLE);
      flVideoContainer.setVisibility(View.GONE);
      // Clearing the container drops the page's video view, so the next fullscreen starts empty.
      flVideoContainer.removeAllViews();
      super.onHideCustomView();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      super.onProgressChanged(view, newProgress);
    }
  }

  FullscreenChromeClient chromeClient;

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Each branch clears the opposite flag first, because FLAG_FULLSCREEN and
    // FLAG_FORCE_NOT_FULLSCREEN conflict.
    switch (newConfig.orientation) {
      //横屏时隐藏状态栏
      case Configuration.ORIENTATION_LANDSCAPE:
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        break;
      case Configuration.ORIENTATION_PORTRAIT:
        //竖屏时显示状态栏
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        break;
      default:
        break;
    }
  }

  @Override
  public void onDestroy() {
    if (webView != null) {
      // Destroying the WebView and releasing every Jzvd player stops playback before the activity
      // goes.
      webView.destroy();
    }
    Jzvd.releaseAllVideos();
    super.onDestroy();
  }

  /**
   * The share view's click listener is set up by PoliticsDetailActivity_ViewBinding, which
   * forwards clicks here.
   */
  @OnClick
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_right:
        if (detail == null) {
          return;
        }
        ShareHelper shareHelper = new ShareHelper();
        // Shares the built share URL with the question title as heading and its comment text as
        // description.
        shareHelper.shareWebPage(this, UrlUtils.buildUrl(detail.getShareUrl()),
            detail.getAsk().getTitle(), detail.getAsk().getComment());
        break;
    }
  }

  @Override
  public void initData(Bundle bundle) {
    // Turns on hardware acceleration for this window, which WebView video playback relies on.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

    initTitle("问政详情");
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_politics_detail;
  }
}
