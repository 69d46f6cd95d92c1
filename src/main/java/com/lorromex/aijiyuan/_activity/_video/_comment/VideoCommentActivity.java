/*
 * Shows a paged, pull-to-refresh list of comments for one video and lets the user add a top-level
 * comment or open a comment's replies. The videoId from the launching intent feeds both
 * requestData, which asks the presenter for page pageNum, and addComment. The presenter answers
 * through showComments, showLoadError, onCommentAdded or onError. After a comment is added, the
 * list refreshes and the string "add" is posted on EventBus. Tapping a row's reply label opens
 * VideoCommentChildActivity for that comment.
 */
package com.lorromex.aijiyuan._activity._video._comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._news._details.CommentInputDialog;
import com.lorromex.aijiyuan._activity._video._comment._child.VideoCommentChildActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseRefreshActivity;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.List;

import eventbus.EventBusHelper;
import videocomment.VideoComment;
import com.lorromex.aijiyuan._activity._video._comment.VideoCommentPresenter;
import com.lorromex.aijiyuan._activity._video._comment.VideoCommentView;

public class VideoCommentActivity extends BaseRefreshActivity<VideoComment, VideoCommentPresenter> implements VideoCommentView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recyclerView)
    RecyclerView rvComment;
    VideoCommentAdapter commentAdapter;

    private String videoId;
    /**
     * Records which end toggleScrollPosition last jumped to. Manual scrolling does not update it.
     */
    private boolean isAtBottom = false;

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvComment.setLayoutManager(manager);
        commentAdapter = new VideoCommentAdapter();
        rvComment.setAdapter(commentAdapter);
        // Child clicks registered by the adapter (the reply label) arrive in onItemChildClick.
        commentAdapter.setOnItemChildClickListener(this);
    }

    /**
     * 在列表顶部和底部之间来回滚动
     */
    private void toggleScrollPosition() {
        // Alternates between the ends: the first tap jumps to the last position, the next back to
        // position 0. With 12 items the first tap scrolls to 11.
        if (isAtBottom) {
            isAtBottom = false;
            rvComment.scrollToPosition(0);
        } else {
            isAtBottom = true;
            rvComment.scrollToPosition(commentAdapter.getItemCount() - 1);
        }
    }

    public static void start(Context context, String videoId) {
        Intent intent = new Intent(context, VideoCommentActivity.class);
        intent.putExtra("videoId", videoId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_comment;
    }

    @Override
    public void createPresenter() {
        presenter = new VideoCommentPresenter();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onCommentAdded(ResponseBean response, int type) {
        dismissLoading();
        // autoRefresh reloads the list so the new comment appears. The "add" event tells other bus
        // subscribers that a comment was added.
        refreshLayout.autoRefresh();
        EventBusHelper.getInstance().post("add");
    }

    @Override
    protected void requestData() {
        presenter.getCommentList(videoId, pageNum, "");
    }

    @Override
    public void onError(int flag, String msg) {
        dismissLoading();
        showToast(msg);
    }

    @Override
    public void showComments(List<VideoComment> data) {
        loadSuccess(commentAdapter, data);
    }

    @Override
    public void showLoadError(int flag, String msg) {
        loadFail(commentAdapter, flag, msg);
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back1:
                onBackPressed();
                break;
            case R.id.iv_comment:
                toggleScrollPosition();
                break;
            case R.id.tv_comment:
                CommentInputDialog inputDialog = new CommentInputDialog("说说你的想法...", new CommentInputDialog.OnSubmitListener() {
                    @Override
                    public void onSubmit(String content) {
                        // Only a zero-length string is rejected; content made only of spaces is
                        // still sent.
                        if (content.length() == 0) {
                            showToast("评论不能为空！");
                            return;
                        }
                        showLoading();
                        hideKeyboard();
                        // Sends type 1 for this videoId, with an empty string and -1 as the last
                        // two arguments. Either onCommentAdded or onError then dismisses the
                        // loading dialog.
                        presenter.addComment(1, content, videoId, "", -1);
                    }
                });
                inputDialog.show(getSupportFragmentManager(), "commentList");
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem(position) picks the comment whose reply label was tapped.
        VideoCommentChildActivity.start(this, videoId, commentAdapter.getItem(position));
    }

    @Override
    public void initData(Bundle bundle) {
        immersive = true;
        ivBack.setImageResource(R.drawable.fork);

        // videoId must be set before any refresh calls requestData, so it is read before the
        // refresh layout and adapter are set up.
        videoId = getIntent().getStringExtra("videoId");
        setTitleText("热门评论");
        initRefreshLayout(R.id.refreshLayout);
        initAdapter();
    }
}
