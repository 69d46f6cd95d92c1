/*
 * Shows one news article: the presenter fetches its detail, and the activity stacks header views
 * (title, publisher, web or photo body, recommendations) above a refreshable comment list, or
 * plays a video for one module type. Presenter results return through the NewsDetailView
 * callbacks, such as showDetail, showComments, toggleLike and onCommentDeleted, which update the
 * cached newsDetail and the matching views. showDetail must run before most clicks do anything,
 * because header views and newsDetail only exist after it. A delayed handler message reports read
 * time, and a share flag set by share clicks is reported when the activity restarts. Font size
 * changes arrive as EventBus events and rescale the web or plain-text body.
 */
package com.lorromex.aijiyuan._activity._news._details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._news.NewsAdapter;
import com.lorromex.aijiyuan._activity._news._area.SpecialAreaActivity;
import com.lorromex.aijiyuan._activity._news._comment.NewsCommentChildActivity;
import com.lorromex.aijiyuan._activity._subscribe._user.UserHomepageActivity;
import com.lorromex.aijiyuan._activity._web.WebActivity;
import com.lorromex.aijiyuan._utils.ShareHelper;
import com.lorromex.aijiyuan._utils.UrlUtils;
import com.lorromex.aijiyuan._utils.WebViewHelper;
import com.lorromex.aijiyuan._witget.DraggableFloatWindow;
import com.lorromex.aijiyuan._witget.RoundAvatarImageView;
import com.lorromex.hangkonggang.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.base.BaseApplication;
import com.veldazo.library.base.BaseRefreshActivity;
import com.veldazo.library.helper.picture.adapter.PhotoAdapter;
import com.veldazo.library.httpapi.bean.ResponseBean;
import com.veldazo.library.widget.CheckedImageView;

import log.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import util.ImageLoader;
import util.ScreenUtils;
import utils.SpUtils;

import picture.PictureHelper;

import article.Article;

/**
 * Acts as the presenter's view, the click listener for bottom-bar and header views, and the item
 * listener for both the comment adapter and the recommendation adapter.
 */
public class NewsDetailsActivity extends BaseRefreshActivity<CommentBean, NewsDetailPresenter> implements NewsDetailView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    @BindView(R.id.rv_comments)
    RecyclerView rvComments;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.iv_collect)
    CheckedImageView ivCollect;
    @BindView(R.id.iv_bottom_back)
    ImageView ivBottomBack;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * 标题上面的发布人头像
     */
    @BindView(R.id.iv_avatar_top)
    ImageView ivAvatarTop;

    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;

    @BindView(R.id.tv_unread_num)
    TextView tvUnreadNum;

    /**
     * These views are not bound by ButterKnife; the header builders assign them, so they stay null
     * until showDetail runs. tvFocus is set only by the non-admin source header, tvPraiseNum by
     * the recommend header and webView only for origin 2 articles.
     */
    CheckedTextView tvFocus;
    CheckedTextView tvPraiseNum;
    TextView tvHotComment;
    WebView webView;
    /**
     * 纯文本内容
     */
    TextView contentText;
    /**
     * Replaced each time createRecommendHeader runs; onItemClick reads recommended articles from
     * it.
     */
    private NewsAdapter recommendAdapter;
    private CommentAdapter commentAdapter;
    private String newsId;
    /**
     * Set when a share is launched and consumed in onRestart, so returning from the share target
     * reports the share once.
     */
    private boolean shareFlag = false;

    /**
     * Created in showDetail and cleared in onDestroy, which removes its pending message.
     */
    private ReadTimeHandler readHandler;

    /**
     * Flips on each comment-icon tap to choose between the two scroll targets in toggleComments.
     */
    private boolean commentsExpanded = false;


    /**
     * 滚动的距离
     */
    private int scrollDistance;

    /**
     * Kept as a field because the scroll listener reads its first child to reset scrollDistance.
     */
    LinearLayoutManager layoutManager;

    /**
     * 悬浮窗
     */
    DraggableFloatWindow floatWindow;

    /**
     * Runs on the main looper; message 1 is posted in showDetail after the article's read time and
     * reports that read time through the presenter. It reads newsDetail, which is already set when
     * the message is posted.
     */
    @SuppressLint("HandlerLeak")
    private class ReadTimeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                presenter.reportReadTime(newsDetail.getArticleId(), newsDetail.getReadTime());
            }
        }
    }

    /**
     * Read from the "actionType" extra in loadData, defaulting to 0 when the extra is absent.
     */
    protected int actionType;

    /**
     * Null until showDetail; click branches check it before use so taps during loading do nothing.
     */
    protected NewsDetail newsDetail;

    @Override
    public void createPresenter() {
        this.presenter = new NewsDetailPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_details1;
    }

    /**
     * Sets up the comment list before the refresh layout, disables paging, and sizes the empty
     * view to 200dp so it sits under the headers instead of filling the screen. The registration
     * check keeps EventBus from throwing on a second register.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        this.enableLoadMore = false;
        newsId = getIntent().getStringExtra("newsID");
        initCommentList();
        initRefreshLayout(R.id.refreshLayout);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(200.0F));
        this.emptyLayout.rootView.setLayoutParams(layoutParams);

        ivBottomBack.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams tvCommentLayoutParam = (RelativeLayout.LayoutParams) tvComment.getLayoutParams();
        tvCommentLayoutParam.leftMargin = 0;
        tvComment.setLayoutParams(tvCommentLayoutParam);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Only starts the detail request; showDetail builds the page when the presenter answers.
     */
    @Override
    public void loadData() {
        actionType = getIntent().getIntExtra("actionType", 0);
        showLoading();
        this.presenter.getNewsDetail(newsId);
    }

    @Override
    public void showError(int errCode, String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * Called by the refresh base class; results come back through showComments or
     * showCommentsError.
     */
    @Override
    protected void requestData() {
        this.presenter.getCommentList(newsId, 1, pageIndex);
    }

    /**
     * Flips the local like state instead of reloading. Example: isLike 0 and praiseNum 10 become
     * isLike 1 and 11, shown as "11点赞"; unliking then returns to 10.
     */
    @Override
    public void toggleLike() {
        newsDetail.setIsLike(newsDetail.getIsLike() == 0 ? 1 : 0);
        boolean isLike = newsDetail.getIsLike() == 1;
        int newPraise = newsDetail.getPraiseNum() + (isLike ? 1 : -1);
        newsDetail.setPraiseNum(newPraise);
        tvPraiseNum.setChecked(isLike);
        tvPraiseNum.setText(newPraise + "点赞");
    }

    @Override
    public void showMessage(int errCode, String msg) {
        showToast(msg);
    }

    @Override
    public void showComments(List<CommentBean> list) {
        onLoadSuccess(commentAdapter, list);
    }

    @Override
    public void showCommentsError(int errCode, String errorMsg) {
        onLoadError(commentAdapter, errCode, errorMsg);
    }

    /**
     * Flips the follow state locally and ignores the response body. The view is checked when not
     * following (isAtt 0), the same rule createSourceHeader uses.
     */
    @Override
    public void toggleFollow(ResponseBean responseBean) {
        newsDetail.setIsAtt(newsDetail.getIsAtt() == 1 ? 0 : 1);
        tvFocus.setText(newsDetail.getIsAtt() == 0 ? "关注" : "已关注");
        tvFocus.setChecked(newsDetail.getIsAtt() == 0);
    }

    /**
     * 评论发布成功
     */
    @Override
    public void onCommentPosted() {
        newsDetail.setCommentNum(newsDetail.getCommentNum() + 1);
        tvUnreadNum.setText(String.valueOf(newsDetail.getCommentNum()));
        tvUnreadNum.setVisibility(newsDetail.getCommentNum() == 0 ? View.GONE : View.VISIBLE);
        pageIndex = 1;
        loadFlag = REFRESH;
        commentAdapter.getData().clear();
        this.presenter.getCommentList(newsId, 1, pageIndex);

    }

    /**
     * Header order equals on-screen order because each addHeaderView appends. Module 4 shows the
     * video and only the source and recommend headers. Other articles get title, source, then a
     * web body for origin 2 or a photo body for origin 1, then recommend, and also get the
     * collapsing top bar. newsDetail must be assigned first because createRecommendHeader reads
     * it.
     */
    @Override
    public void showDetail(NewsDetail detail) {
        hideLoading();
        newsDetail = detail;

        if (detail.getModuleId() == 4) {
            commentAdapter.addHeaderView(createSourceHeader(detail));
            playVideo(detail);
        } else {
            addScrollListener();
            rlVideo.setVisibility(View.GONE);
            commentAdapter.addHeaderView(createTitleHeader(detail));
            commentAdapter.addHeaderView(createSourceHeader(detail));
            if (detail.getOrigin() == 2) {
                commentAdapter.addHeaderView(createWebHeader(detail));
            } else if (detail.getOrigin() == 1) {
                commentAdapter.addHeaderView(createPhotoHeader(detail));
            }
        }
        commentAdapter.addHeaderView(createRecommendHeader(detail));
        commentAdapter.setNewData(detail.getCommentList());
        ivCollect.setChecked(detail.getIsCollection() == 1);
        tvUnreadNum.setText(String.valueOf(detail.getCommentNum()));
        tvUnreadNum.setVisibility(detail.getCommentNum() == 0 ? View.GONE : View.VISIBLE);
        readHandler = new ReadTimeHandler();
        // Read time is in seconds; for example 30 becomes a 30000 ms delay before the report.
        readHandler.sendEmptyMessageDelayed(1, detail.getReadTime() * 1000);
    }

    /**
     * position is an index into the data list, but the adapter counts header views first. Example:
     * with 4 headers, removing data item 2 notifies adapter position 6.
     */
    @Override
    public void onCommentDeleted(int position) {
        Logger.log("position", String.valueOf(position));
        commentAdapter.getData().remove(position);
        int headCountSize = commentAdapter.getHeaderLayoutCount();
        commentAdapter.notifyItemRemoved(position + headCountSize);
    }

    @Override
    public void showDeleteError(int errCode, String errorMsg) {
        hideLoading();
        showToast(errorMsg);
    }

    /**
     * When the video player handles back itself, the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * 网页中获取到视频地址后的回调
     */
    public class JsVideoBridge implements Serializable {
        @JavascriptInterface
        public void getSrc(final String src) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Logger.log("getSrc", "javascript:" + src);
                    newsDetail.setVideoUrl(src);
                    playVideo(newsDetail);
                }
            });
        }
    }

    /**
     * The annotation binds only bottom-bar and top-bar views; header views such as iv_avatar,
     * tv_focus, tv_praise_num and the share icons are wired with setOnClickListener(this) when
     * headers are built. Any action needing an account sends users with an empty token to the
     * login screen first.
     */
    @OnClick({R.id.iv_avatar_top, R.id.iv_bottom_back, R.id.iv_comment, R.id.iv_collect, R.id.iv_share, R.id.iv_menu, R.id.tv_comment, R.id.iv_listen_top})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
            case R.id.iv_avatar_top:
                if (BaseApplication.getInstance().getToken().length() == 0) {
                    LoginActivity.start(this);
                    return;
                }
                if (newsDetail != null) {
                    UserHomepageActivity.start(this, newsDetail.getPublishId());
                }
                break;
            case R.id.iv_bottom_back:
                this.finish();
                break;
            case R.id.iv_weibo:
                shareTo(SHARE_MEDIA.SINA);
                // shareTo shares only when state is 1, so the flag is raised only then; OR keeps
                // an earlier true until onRestart clears it.
                shareFlag |= newsDetail != null && newsDetail.getState() == 1;
                break;
            case R.id.iv_circle:
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
                shareFlag |= newsDetail != null && newsDetail.getState() == 1;
                break;
            case R.id.iv_qzone:
                shareTo(SHARE_MEDIA.QZONE);
                shareFlag |= newsDetail != null && newsDetail.getState() == 1;
                break;
            case R.id.iv_qq:
                shareTo(SHARE_MEDIA.QQ);
                shareFlag |= newsDetail != null && newsDetail.getState() == 1;
                break;
            case R.id.iv_wechat:
                shareTo(SHARE_MEDIA.WEIXIN);
                shareFlag |= newsDetail != null && newsDetail.getState() == 1;
                break;
            case R.id.iv_qrcode:
                // Previews the article's QR code image as a one-item gallery starting at index 0.
                if (newsDetail != null) {
                    List<String> images = new ArrayList<>();
                    images.add(newsDetail.getQrcodeImg());
                    PictureHelper.previewImages(this, images, 0);
                }
                break;
            case R.id.tv_focus:
                if (BaseApplication.getInstance().getToken().length() == 0) {
                    LoginActivity.start(this);
                    return;
                }
                if (newsDetail != null) {
                    this.presenter.follow(newsDetail.getPublishId());
                }
                break;
            case R.id.tv_praise_num:
                if (BaseApplication.getInstance().getToken().length() == 0) {
                    LoginActivity.start(this);
                    return;
                }
                if (newsDetail != null) {
                    // Loading is shown here; the result returns through toggleLike or showMessage.
                    showLoading();
                    this.presenter.praise(newsDetail.getArticleId());
                }
                break;
            case R.id.iv_comment:
                toggleComments();
                break;
            case R.id.iv_collect:
                if (BaseApplication.getInstance().getToken().length() == 0) {
                    LoginActivity.start(this);
                    return;
                }
                // Uses newsId rather than newsDetail, so collecting can be sent before the detail
                // loads; toggleCollect flips the icon on success.
                this.presenter.collect(newsId);
                break;
            case R.id.iv_share:
                if (newsDetail != null) {
                    // Sharing is refused while the article's state is not 1, with a toast saying
                    // review has not passed.
                    if (newsDetail.getState() != 1) {
                        showToast("审核未通过，暂不可操作！");
                        return;
                    }
                    ShareInfo shareInfo = newsDetail.getShare();
                    new ShareHelper().shareWebPage(this, UrlUtils.getShareUrl(shareInfo.getShareUrl()), shareInfo.getShareTitle(), shareInfo.getShareSummary());
                    shareFlag = true;
                }
                break;
            case R.id.iv_menu:
                if (newsDetail != null) {
                    if (newsDetail.getState() != 1) {
                        showToast("审核未通过，暂不可操作！");
                        return;
                    }
                    ShareInfo shareInfo = newsDetail.getShare();
                    new ShareHelper().shareWebPageWithFontButton(this, UrlUtils.getShareUrl(shareInfo.getShareUrl()), shareInfo.getShareTitle(), shareInfo.getShareSummary());
                    shareFlag = true;
                }
                break;
            case R.id.tv_comment:
                // A null detail or isComment 0 means commenting is closed, and the toast says the
                // author disabled comments.
                if (newsDetail != null && newsDetail.getIsComment() != 0) {
                    if (BaseApplication.getInstance().getToken().length() == 0) {
                        LoginActivity.start(this);
                        return;
                    }
                    new CommentInputDialog("优质评论将会被优先展示", new CommentInputDialog.OnSubmitListener() {
                        @Override
                        public void onSubmit(final String comment) {
                            showLoading();
                            // On success the presenter calls onCommentPosted, which reloads the
                            // list.
                            presenter.postComment(newsId, null, comment);
                        }
                    }).show(getSupportFragmentManager(), "commentList");
                } else {
                    showToast("博主设置不可评论(ノへ￣、)");
                }
                break;
            case R.id.iv_listen_top:
                if (newsDetail == null) {
                    return;
                }
                // From Android M, drawing over other apps needs runtime permission; when it is
                // missing only the dialog appears, and the user must tap again after granting it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(this)) {
                        showOverlayPermissionDialog();  // 显示权限提示窗口
                        return;
                    }
                    // 创建一个可拖动的悬浮窗口
                    floatWindow = DraggableFloatWindow.show(this, newsDetail.getArticleTitle(), newsDetail.getTextContent(), 1, true);
                } else {
                    // 创建一个可拖动的悬浮窗口
                    floatWindow = DraggableFloatWindow.show(this, newsDetail.getArticleTitle(), newsDetail.getTextContent(), 1, true);
                }

                break;
        }
    }

    /**
     * Opens the system overlay-permission page for this package with request code 1; cancelling
     * just closes the dialog.
     */
    private void showOverlayPermissionDialog() {
        new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage("您的手机没有授予悬浮窗权限，请开启后再试")
                .setCancelable(true)
                .setNegativeButton("暂不开启", null)
                .setPositiveButton("现在去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // intent:跳转到系统的权限管理页面
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, 1);
                    }
                }).create().show();
    }

    /**
     * contentText is assigned before receiveMessage so the saved font size, default 16, applies to
     * the plain-text body. The body is HTML rendered through Html.fromHtml and followed by the
     * article's image grid.
     */
    private View createPhotoHeader(NewsDetail detail) {
        View headerPhoto = LayoutInflater.from(this).inflate(R.layout.layout_news_photo, null, false);
        contentText = headerPhoto.findViewById(R.id.tv_content);
        int textSize = SpUtils.getInteger("FONT_SIZE", 16).intValue();
        receiveMessage(new ShareHelper.FontSizeEvent(textSize));

        contentText.setText(Html.fromHtml(detail.getContent()));
        RecyclerView rvPhoto = headerPhoto.findViewById(R.id.rv_photo);
        setPhotoList(detail.getResources(), rvPhoto);
        return headerPhoto;
    }

    /**
     * Wires the share icons, QR code and like button back to onClick and fills the like and view
     * counts. It reads newsDetail for the like state, so newsDetail must be set first.
     */
    private View createRecommendHeader(NewsDetail detail) {
        View recommendHeader = LayoutInflater.from(this).inflate(R.layout.layout_news_recommend, null, false);
        RecyclerView rvRecommend = recommendHeader.findViewById(R.id.rv_recommend);
        tvHotComment = recommendHeader.findViewById(R.id.tv_hot_comment);
        recommendHeader.findViewById(R.id.iv_circle).setOnClickListener(this);
        recommendHeader.findViewById(R.id.iv_wechat).setOnClickListener(this);
        recommendHeader.findViewById(R.id.iv_qq).setOnClickListener(this);
        recommendHeader.findViewById(R.id.iv_weibo).setOnClickListener(this);
        recommendHeader.findViewById(R.id.iv_qzone).setOnClickListener(this);
        recommendHeader.findViewById(R.id.iv_qrcode).setOnClickListener(this);
        tvPraiseNum = recommendHeader.findViewById(R.id.tv_praise_num);
        tvPraiseNum.setOnClickListener(this);
        tvPraiseNum.setText(detail.getPraiseNum() + "点赞");
        tvPraiseNum.setChecked(newsDetail.getIsLike() == 1);
        TextView tvWatchNum = recommendHeader.findViewById(R.id.tv_watch_num);
        tvWatchNum.setText(detail.getViewsNum() + "浏览");
        setRecommendList(rvRecommend, detail.getRecommend());
        return recommendHeader;
    }

    /**
     * Admin-published articles use a layout without avatar or follow button, hide the top-bar
     * avatar and leave tvFocus null. Both variants copy the publisher name into the top bar used
     * when scrolling.
     */
    private View createSourceHeader(NewsDetail detail) {
        if (detail.getAdminPublish()) {
            View header = LayoutInflater.from(this).inflate(R.layout.layout_news_source_admin, null, false);
            ivAvatarTop.setVisibility(View.GONE);
            TextView tvPublish = header.findViewById(R.id.tv_publish);
            tvPublish.setText(detail.getPublishName());
            tvTitleTop.setText(detail.getPublishName());
            TextView tvDate = header.findViewById(R.id.tv_date);
            tvDate.setText(detail.getCreateTime());
            return header;

        } else {
            View header = LayoutInflater.from(this).inflate(R.layout.layout_news_source, null, false);
            // The same avatar image loads into the header and the top bar, and tapping either
            // opens the publisher's homepage.
            RoundAvatarImageView ivAvatar = header.findViewById(R.id.iv_avatar);
            ivAvatar.setvType(detail.getvType());
            ImageLoader.loadImage(detail.getHeadPath(), ivAvatar);
            ImageLoader.loadImage(detail.getHeadPath(), ivAvatarTop);
            TextView tvPublish = header.findViewById(R.id.tv_publish);
            tvPublish.setText(detail.getPublishName());
            tvTitleTop.setText(detail.getPublishName());

            TextView tvDate = header.findViewById(R.id.tv_date);
            tvDate.setText(detail.getCreateTime());
            tvFocus = header.findViewById(R.id.tv_focus);
            header.findViewById(R.id.iv_avatar).setOnClickListener(this);
            tvFocus.setOnClickListener(this);
            tvFocus.setText(detail.getIsAtt() == 0 ? "关注" : "已关注");
            // Checked means "not yet followed", matching toggleFollow.
            tvFocus.setChecked(detail.getIsAtt() == 0);
            return header;
        }
    }

    private View createTitleHeader(NewsDetail detail) {
        View header = LayoutInflater.from(this).inflate(R.layout.layout_news_title, null, false);
        TextView tvTitle = header.findViewById(R.id.tv_title);
        tvTitle.setText(detail.getArticleTitle());
        // Fake bold draws the title bold with the current typeface.
        tvTitle.getPaint().setFakeBoldText(true);
        return header;
    }

    /**
     * webView is assigned before receiveMessage so the saved zoom applies. The JavaScript bridge
     * is added before loadUrl so page script can reach it from the start.
     */
    private View createWebHeader(NewsDetail detail) {
        View headerWeb = LayoutInflater.from(this).inflate(R.layout.layout_news_web, null, false);
        webView = headerWeb.findViewById(R.id.webView);
        new WebViewHelper().setupWebView(webView);
        int textSize = SpUtils.getInteger("FONT_SIZE", 16).intValue();
        receiveMessage(new ShareHelper.FontSizeEvent(textSize));
        webView.addJavascriptInterface(new JsVideoBridge(), "imageListener");
        webView.loadUrl(UrlUtils.getContentUrl(detail.getContent()));
        return headerWeb;
    }

    /**
     * 初始化评论列表
     */
    private void initCommentList() {
        layoutManager = new LinearLayoutManager(this);
        rvComments.setLayoutManager(layoutManager);
        commentAdapter = new CommentAdapter();
        commentAdapter.setOnItemClickListener(this);
        commentAdapter.setOnItemChildClickListener(this);
        rvComments.setAdapter(commentAdapter);
    }

    /**
     * Row taps go to onItemClick, which tells this adapter apart from the comment adapter by type.
     */
    private void setRecommendList(RecyclerView rvNews, List<Article> recommend) {
        rvNews.setLayoutManager(new LinearLayoutManager(this));
        recommendAdapter = new NewsAdapter(recommend, true);
        recommendAdapter.setNewData(recommend);
        recommendAdapter.setOnItemClickListener(this);
        rvNews.setAdapter(recommendAdapter);
    }

    /**
     * The photo adapter attaches itself to the given RecyclerView.
     */
    private void setPhotoList(List<String> imageUrls, RecyclerView rvPhoto) {
        PhotoAdapter photoAdapter = new PhotoAdapter(imageUrls);
        photoAdapter.bindRecyclerView(rvPhoto.getContext(), rvPhoto);
    }

    /**
     * Used only for non-video articles. dy is summed into scrollDistance; past 85dp (255px at
     * density 3) the top bar shows the title and, for non-admin publishers, the avatar. The sum
     * resets to 0 whenever the first visible child sits at y 0, which corrects drift from
     * unreported scrolls.
     */
    private void addScrollListener() {
        rlTitle.setVisibility(View.VISIBLE);
        rvComments.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollDistance += dy;
                if (scrollDistance > ScreenUtils.dp2px(85.0F)) {
                    if (newsDetail != null && !newsDetail.getAdminPublish()) {
                        ivAvatarTop.setVisibility(View.VISIBLE);
                    }
                    tvTitleTop.setVisibility(View.VISIBLE);
                } else {
                    ivAvatarTop.setVisibility(View.GONE);
                    tvTitleTop.setVisibility(View.GONE);
                }
                if (layoutManager.getChildAt(0).getY() == 0) {
                    scrollDistance = 0;
                }
            }
        });
    }

    /**
     * Called from showDetail for module 4 and from the JS bridge once the page reports a video
     * URL. Shows the player container, uses the first cover as poster if any, and starts playback
     * at once.
     */
    private void playVideo(NewsDetail detail) {
        rlVideo.setVisibility(View.VISIBLE);
        JzvdStd jzvdStd = findViewById(R.id.videoPlayer);
        jzvdStd.setUp(detail.getVideoUrl()
                , detail.getArticleTitle(), Jzvd.SCREEN_NORMAL);
        jzvdStd.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (detail.getCovers().size() != 0) {
            ImageLoader.loadImage(detail.getCovers().get(0), jzvdStd.posterImageView);
        }
        jzvdStd.startVideo();
    }

    /**
     * Position 0 is the first header and position 1 the second, so the comment icon jumps between
     * the top of the article and the header after it.
     */
    private void toggleComments() {
        if (commentsExpanded) {
            commentsExpanded = false;
            rvComments.scrollToPosition(0);
        } else {
            commentsExpanded = true;
            rvComments.scrollToPosition(1);
        }
    }

    /**
     * Shares to one platform only when detail is loaded and state is 1; otherwise it returns after
     * at most a toast.
     */
    private void shareTo(SHARE_MEDIA type) {
        if (newsDetail != null) {
            if (newsDetail.getState() != 1) {
                showToast("审核未通过，暂不可操作！");
                return;
            }
            ShareInfo shareInfo = newsDetail.getShare();
            new ShareHelper().shareWebPageToPlatform(this, type, UrlUtils.getShareUrl(shareInfo.getShareUrl()), shareInfo.getShareTitle(), shareInfo.getShareSummary());
        }
    }

    /**
     * position is a data index; delete passes it to the presenter so onCommentDeleted removes the
     * same row. It is captured when the dialog opens, so the row it names must still be in place
     * when deletion is confirmed.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            case R.id.tv_reply:
                NewsCommentChildActivity.start(this, newsId, commentAdapter.getItem(position));
                break;
            case R.id.tv_delete:
                new AlertDialog.Builder(NewsDetailsActivity.this)
                        .setTitle("提示")
                        .setMessage("确认删除评论？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                NewsDetailsActivity.this.showLoading();
                                NewsDetailsActivity.this.presenter.deleteComment(newsId, commentAdapter.getItem(position).getCommentId(), position);
                            }
                        }).create().show();
                break;
        }
    }

    /**
     * Flips the icon locally after a successful collect call.
     */
    @Override
    public void toggleCollect() {
        ivCollect.setChecked(!ivCollect.isChecked());
    }

    /**
     * Only recommendation taps are handled. Module 6 opens a special area, 7 opens its content as
     * a web page with the article title, and any other module opens another details page. A
     * non-numeric module id makes Integer.valueOf throw.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof NewsAdapter) {
            Article article = recommendAdapter.getItem(position);
            switch (Integer.valueOf(article.getModuleId())) {
                case 6:
                    SpecialAreaActivity.start(this, article.getArticleId());
                    break;
                case 7:
                    WebActivity.startWithTitle(this, article.getContent(), article.getArticleTitle());
                    break;
                default:
                    NewsDetailsActivity.startNewsDetail(this, article.getArticleId());
                    break;
            }
        }
    }

    /**
     * Removing message 1 stops a pending read-time report from reaching the presenter after the
     * page is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (readHandler != null) {
            readHandler.removeMessages(1);
            readHandler = null;
        }
    }

    /**
     * NEW_TASK lets non-activity contexts start the page. When the caller is itself a details page
     * it goes back afterwards, so opening a recommendation replaces the current article instead of
     * stacking another.
     */
    public static void startNewsDetail(Context context, String articleId) {
        Intent intent = new Intent(context, NewsDetailsActivity.class);
        intent.putExtra("newsID", articleId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        String className = context.getClass().getSimpleName();
        if (className.equals(NewsDetailsActivity.class.getSimpleName())) {
            ((BaseActivity) context).onBackPressed();
        }
    }

    /**
     * Pauses the video when the page leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    /**
     * Resumes the video, then sends at most one share report per return, because the flag is
     * cleared before reporting.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Jzvd.goOnPlayOnResume();
        if (shareFlag) {
            shareFlag = false;
            presenter.reportShare(this.newsDetail.getArticleId());
        }
    }

    /**
     * Called from EventBus on the main thread and directly by the header builders with the saved
     * size. Sizes 14, 16, 18 and 20 map to web zoom 90, 100, 110 and 120 percent and to the same
     * plain-text size in sp; any other value leaves both unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(ShareHelper.FontSizeEvent event) {
        if (event == null) return;
        if (webView != null) {
            WebSettings webSettings = webView.getSettings();
            if (event.getFontSize() == 14) {
                webSettings.setTextZoom(90);
            } else if (event.getFontSize() == 16) {
                webSettings.setTextZoom(100);
            } else if (event.getFontSize() == 18) {
                webSettings.setTextZoom(110);
            } else if (event.getFontSize() == 20) {
                webSettings.setTextZoom(120);
            }
        }
        if (contentText != null) {
            if (event.getFontSize() == 14) {
                contentText.setTextSize(14);
            } else if (event.getFontSize() == 16) {
                contentText.setTextSize(16);
            } else if (event.getFontSize() == 18) {
                contentText.setTextSize(18);
            } else if (event.getFontSize() == 20) {
                contentText.setTextSize(20);
            }

        }
    }
}
