/*
 * Shows the replies under one video comment. The parent comment comes in through the Intent extras
 * written by start() and is drawn as a list header, while its replies load page by page through
 * VideoCommentPresenter into VideoCommentChildAdapter. A reply typed in the input dialog goes to
 * presenter.postComment, and a success refreshes the list. loadData and the dialog both read
 * videoId and videoComment, so initData has to have run before either is used.
 */
package com.lorromex.aijiyuan._activity._video._comment._child;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorromex.aijiyuan._activity._news._details.CommentInputDialog;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseRefreshActivity;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.List;

import videocomment.VideoComment;
import com.lorromex.aijiyuan._activity._video._comment.VideoCommentPresenter;
import com.lorromex.aijiyuan._activity._video._comment.VideoCommentView;

import util.ImageLoader;

public class VideoCommentChildActivity extends BaseRefreshActivity<VideoComment, VideoCommentPresenter> implements VideoCommentView {

    /**
     * Both are set only in initData, from the extras that start() writes. videoComment is the
     * parent comment, and its id scopes both loading and posting.
     */
    private String videoId;
    private VideoComment videoComment;
    VideoCommentChildAdapter adapter;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recyclerView)
    RecyclerView rvComment;

    /**
     * Records which end toggleScrollPosition jumped to last: false means the top, true means the
     * bottom.
     */
    private boolean reversed = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        isEventBus = true;
        // Only the icon is set on ivBack; the close action is wired to iv_back1 in onClick.
        ivBack.setImageResource(R.drawable.fork);
        setTitleText("热门评论");
        initRefreshLayout(R.id.refreshLayout);
        initRecyclerView();
    }

    /**
     * Builds a new header from the parent comment on each call. onCommentListLoaded calls it for
     * every first page, after removing the old header.
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_comment_header, null, false);
        TextView tvUsername = headerView.findViewById(R.id.tv_username);
        ImageView ivAvatar = headerView.findViewById(R.id.iv_avatar);
        TextView tvContent = headerView.findViewById(R.id.tv_content);
        TextView tvTime = headerView.findViewById(R.id.tv_time);

        // 设置用户名、头像、内容、时间等
        tvUsername.setText(videoComment.getNickName());
        ImageLoader.loadAvatar(videoComment.getHeadPath(), ivAvatar);
        tvContent.setText(videoComment.getComment());
        tvTime.setText(videoComment.getCreateTime());
        return headerView;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvComment.setLayoutManager(layoutManager);
        adapter = new VideoCommentChildAdapter();
        rvComment.setAdapter(adapter);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        videoId = getIntent().getStringExtra("videoId");
        // Read back as a Serializable, so VideoComment has to be Serializable for the extra put by
        // start() to come back here.
        videoComment = (VideoComment) intent.getSerializableExtra("videoCommentBean");
    }

    @OnClick({R.id.iv_back1, R.id.tv_comment, R.id.iv_comment})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back1: {
                onBackPressed();
                break;
            }
            case R.id.iv_comment: {
                toggleScrollPosition();
                break;
            }
            case R.id.tv_comment: {
                CommentInputDialog dialog = new CommentInputDialog("说说你的想法...", new CommentInputDialog.OnSubmitListener() {
                    @Override
                    public void onSubmit(String text) {
                        // 提交评论的逻辑
                        if (text.length() == 0) {
                            showToast("评论不能为空！");
                        } else {
                            showLoading();
                            hideSoftInput();
                            // The parent's comment id is passed so the new text is posted under
                            // it. The result comes back in onPostCommentSuccess or
                            // onPostCommentFailed.
                            presenter.postComment(2, text, videoId, videoComment.getCommentId(), -1);
                        }
                    }
                });
                dialog.show(getSupportFragmentManager(), "commentList");
                break;
            }
        }
    }

    public static void start(Context context, String videoId, VideoComment videoComment) {
        Intent intent = new Intent(context, VideoCommentChildActivity.class);
        intent.putExtra("videoId", videoId);
        intent.putExtra("videoCommentBean", videoComment);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_comment_child;
    }

    @Override
    public void createPresenter() {
        presenter = new VideoCommentPresenter();
    }

    @Override
    protected void loadData() {
        // Requests the current page of replies to the parent comment; page is the counter kept by
        // BaseRefreshActivity.
        presenter.loadChildComments(videoId, page, videoComment.getCommentId());
    }

    @Override
    public void onCommentListLoaded(List<VideoComment> list) {
        // Loading and the keyboard are cleared here as well, because a posted reply ends with this
        // reload.
        dismissLoading();
        hideSoftInput();
        // On the first page the old header is removed before the new one is added, so every
        // refresh leaves exactly one header above the replies.
        if (page == 1) {
            adapter.removeAllHeaderView();
            adapter.addHeaderView(createHeaderView());
        }
        setListData(adapter, list);
    }

    @Override
    public void onPostCommentFailed(int code, String msg) {
        dismissLoading();
        showToast(msg);
    }

    @Override
    public void onCommentListFailed(int code, String msg) {
        setListError(adapter, code, msg);
    }

    @Override
    public void onPostCommentSuccess(ResponseBean bean, int position) {
        dismissLoading();
        // Triggers the refresh layout so the list loads again and the new reply shows up.
        refreshLayout.autoRefresh();
    }

    /**
     * Alternates between the two ends of the list. If getItemCount() returns 11, the first tap
     * scrolls to position 10 and the next tap back to 0.
     */
    private void toggleScrollPosition() {
        if (reversed) {
            reversed = false;
            // 滚动到第一条数据
            rvComment.scrollToPosition(0);
        } else {
            reversed = true;
            // 滚动到最后一条数据
            rvComment.scrollToPosition(adapter.getItemCount() - 1);
        }
    }
}
