/*
 * Shows one community post above its comments. refreshData asks the presenter for the post, and
 * showContent then puts a header built by createSourceView into the comment adapter, followed by
 * the comments that come with the post. Later pages and the reload after a new comment go through
 * the presenter's loadComments and come back in showComments. The bottom bar handles collecting,
 * commenting (login needed) and sharing (post state 2 only), with each result returned through a
 * ContentDetailsView callback. Video playback is released on pause, and back presses go to the
 * player first.
 */
package com.lorromex.aijiyuan._activity._community._content._details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._community._content._comment.ContentCommentChildActivity;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._news._details.CommentInputDialog;
import com.lorromex.aijiyuan._utils.ShareHelper;
import com.lorromex.aijiyuan._utils.UrlUtils;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseApplication;
import com.veldazo.library.base.BaseRefreshActivity;
import com.veldazo.library.helper.picture.adapter.PhotoAdapter;
import com.veldazo.library.widget.CheckedImageView;

import bean.CommentBean;
import bean.ContentInfo;
import util.ImageLoader;
import util.ScreenUtils;

import java.util.List;

/**
 * description：内容详情
 */
public class ContentDetailsActivity extends BaseRefreshActivity<CommentBean, ContentDetailsPresenter> implements ContentDetailsView, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.iv_collect)
    CheckedImageView ivCollect;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.rv_comments)
    RecyclerView rvComments;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_unread_num)
    TextView tvUnreadNum;

    /**
     * Null until showContent runs, so the share branch checks it before use.
     */
    ContentInfo contentInfo;
    private ContentCommentAdapter commentAdapter;
    /**
     * Read from the launching intent in initData and sent with every presenter request.
     */
    String infoId;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this screen.
     */
    public static void start(Context context, String infoId) {
        Intent intent = new Intent(context, ContentDetailsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("infoId", infoId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        presenter = new ContentDetailsPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitle("详情");
        loadMoreEnabled = false;
        infoId = getIntent().getStringExtra("infoId");
        // The adapter is created before the refresh layout is set up, because refreshData,
        // showContent and showComments all use commentAdapter.
        initCommentList();
        initRefreshLayout(R.id.refreshLayout);
    }

    private View createSourceView(ContentInfo info) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_content_source, null, false);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvTime = view.findViewById(R.id.tv_time);
        TextView tvAite = view.findViewById(R.id.tv_aite);
        tvAite.setOnClickListener(this);
        ImageView ivCover = view.findViewById(R.id.iv_cover);
        TextView tvContent = view.findViewById(R.id.tv_content);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        TextView tvLocation = view.findViewById(R.id.tv_location);
        FrameLayout frameLayout = view.findViewById(R.id.frameLayout);
        JzvdStd player = view.findViewById(R.id.jzvdStd);

        ImageLoader.loadAvatar(info.getHeadPath(), ivCover);
        tvName.setText(info.getNickName());
        tvTime.setText(info.getCreateTime());
        tvContent.setText(info.getContent());
        tvLocation.setText(info.getAddress());

        // The @ label keeps its layout visibility unless the post names a user.
        if (!TextUtils.isEmpty(info.getUserName())) {
            tvAite.setVisibility(View.VISIBLE);
            tvAite.setText("@" + info.getUserName());
        }

        PhotoAdapter photoAdapter = new PhotoAdapter(info.getImgs());
        photoAdapter.setupRecyclerView(recyclerView.getContext(), recyclerView, 0.75);

        // The video frame is shown only when the post has a video object with a non-empty cover
        // image URL; a video without a cover stays hidden.
        if (info.getVideoObj() == null || TextUtils.isEmpty(info.getVideoObj().getImgUrl())) {
            frameLayout.setVisibility(View.GONE);
        } else {
            frameLayout.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
            // Height is 60% of the screen width minus 24dp. For example, a 1080px-wide screen at
            // density 3 gives (1080 - 72) * 0.6 = 604.8, which the cast truncates to 604.
            layoutParams.height = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(24.0F)) * 0.6);
            frameLayout.setLayoutParams(layoutParams);
            // Empty title, normal (not fullscreen) screen mode.
            player.setUp(info.getVideoObj().getVideoUrl(), "", Jzvd.SCREEN_NORMAL);
            player.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The cover is loaded into the player's poster view, which is center-cropped to fill
            // the frame.
            ImageLoader.loadImage(info.getVideoObj().getImgUrl(), player.posterImageView);
        }
        return view;
    }

    @Override
    public void refreshData() {
        // The loading dialog is dismissed in showContent or onContentError.
        showLoading();
        presenter.loadContent(infoId);
    }

    @Override
    protected void loadList() {
        // Action 1 is sent for every page here, the same value onCommentSubmitted uses.
        presenter.loadComments(pageIndex, 1, infoId);
    }

    @Override
    public void showContent(ContentInfo contentInfo) {
        dismissLoading();
        this.contentInfo = contentInfo;
        tvUnreadNum.setText(String.valueOf(contentInfo.getCommentNum()));
        // The badge shows the post's comment count and is hidden at zero.
        tvUnreadNum.setVisibility(contentInfo.getCommentNum() == 0 ? View.GONE : View.VISIBLE);

        // The header is added before the data is set, so the post sits above the comments.
        commentAdapter.addHeaderView(createSourceView(contentInfo));

        // The comments embedded in the post replace whatever the adapter held.
        commentAdapter.setNewData(contentInfo.getCommentList());
        // A value of 1 means the current user has collected the post, and any other value leaves
        // the icon unchecked.
        ivCollect.setChecked(contentInfo.getIsCollection() == 1);
    }

    @Override
    public void showComments(List<CommentBean> items) {
        loadListData(commentAdapter, items);
    }

    @Override
    public void onContentError(int code, String msg) {
        dismissLoading();
        showMessage(msg);
    }

    @Override
    public void onCommentListError(int code, String msg) {
        handleListError(commentAdapter, code, msg);
    }

    @Override
    public void onCommentSubmitted() {
        // The badge is raised by one from its displayed text instead of from server data. This
        // parses the number that showContent wrote.
        tvUnreadNum.setText(String.valueOf(Integer.valueOf(tvUnreadNum.getText().toString()) + 1));
        tvUnreadNum.setVisibility(View.VISIBLE);
        // reset paging before reloading the comment list
        totalCount = REFRESH;
        // The adapter's list is emptied before the request, so the reloaded first page, including
        // the new comment, does not land after old rows.
        pageIndex = 1;
        commentAdapter.getData().clear();
        presenter.loadComments(pageIndex, 1, infoId);
    }

    @Override
    public void toggleCollected() {
        // The server gives no collected state, so each successful request flips the icon locally.
        ivCollect.setChecked(!ivCollect.isChecked());
    }

    @Override
    public void onCollectError(int code, String msg) {
        showMessage(msg);
    }

    @Override
    public void onCommentError(int code, String msg) {
        showMessage(msg);
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player handled the press, for example by leaving
        // fullscreen, and the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_collect:
                presenter.collectContent(infoId);
                break;
            case R.id.tv_comment:
                // An empty token sends the user to login instead of opening the comment dialog.
                if (BaseApplication.getInstance().getToken().length() == 0) {
                    LoginActivity.start(this);
                    return;
                }
                new CommentInputDialog("优质评论将会被优先展示", new CommentInputDialog.OnSubmitListener() {
                    @Override
                    public void onSubmit(String content) {
                        // Only zero length is rejected, so text made of spaces is still submitted.
                        if (content.length() == 0) {
                            showMessage("评论不能为空！");
                            return;
                        }
                        // The loading dialog shown here is dismissed by the presenter on both
                        // success and failure.
                        showLoading();
                        hideSoftInput();
                        presenter.submitComment(infoId, "0", content);
                    }
                }).show(getSupportFragmentManager(), "commentList");
                break;
            case R.id.iv_share:
                if (contentInfo == null) {
                    return;
                }
                // Any state other than 2 blocks sharing and shows the review message instead.
                if (contentInfo.getState() != 2) {
                    showMessage("审核未通过，暂不可操作！");
                    return;
                }
                // The share link is built from the post id, and the post text is used as both
                // title and description.
                new ShareHelper().shareWebPage(this, UrlUtils.buildUrl("/api/page/shareInfo?infoId=" + contentInfo.getInfoId()), contentInfo.getContent(), contentInfo.getContent());
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_reply:
                ContentCommentChildActivity.start(this, infoId, commentAdapter.getItem(position));
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every player so playback does not go on after the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_content_details;
    }

    private void initCommentList() {
        rvComments.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new ContentCommentAdapter();
        rvComments.setAdapter(commentAdapter);
        // Reply-label taps registered by ContentCommentAdapter reach onItemChildClick through this
        // listener.
        commentAdapter.setOnItemChildClickListener(this);
    }
}
