/*
 * Shows the paged comments for one atlas in a dialog-style screen and takes the atlas id from the
 * launching intent. The refresh base class drives paging through loadData. The presenter reports
 * back through onCommentsLoaded or onLoadError, which pass the list or the error to the base
 * class's handlers. Posting goes through an input dialog, and a successful post reloads the list
 * and broadcasts an event. Tapping an item's reply label opens that comment's reply screen, but
 * only for a logged-in user.
 */
package com.lorromex.aijiyuan._activity._atlas._comment;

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
import com.lorromex.aijiyuan._activity._atlas._comment._child.AtlasCommentChildActivity;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._news._details.CommentInputDialog;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseApplication;
import com.veldazo.library.base.BaseRefreshActivity;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.List;

import comment.Comment;
import comment.CommentPresenter;
import comment.CommentView;
import eventbus.EventBusHelper;

public class AtlasCommentActivity extends BaseRefreshActivity<Comment, CommentPresenter> implements CommentView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recyclerView)
    RecyclerView rvComment;
    AtlasCommentAdapter commentAdapter;

    private String atlasId;
    /**
     * Tracks only which end of the list the last toggle scrolled to; the comment order itself
     * never changes.
     */
    private boolean reversed = false;

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvComment.setLayoutManager(linearLayoutManager);
        commentAdapter = new AtlasCommentAdapter();
        rvComment.setAdapter(commentAdapter);
        commentAdapter.setOnItemChildClickListener(this);
    }

    /**
     * 在列表顶部和底部之间切换
     */
    private void toggleOrder() {
        // Each tap switches ends: with 20 comments the first tap scrolls to position 19 and the
        // next one back to 0.
        if (reversed) {
            reversed = false;
            rvComment.scrollToPosition(0);
        } else {
            reversed = true;
            rvComment.scrollToPosition(commentAdapter.getItemCount() - 1);
        }
    }

    public static void start(Context context, String atlasId) {
        Intent intent = new Intent(context, AtlasCommentActivity.class);
        // The extra key must match the one read in initData.
        intent.putExtra("atlasId", atlasId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        presenter = new CommentPresenter();
    }

    @Override
    public void onCommentPosted(ResponseBean bean, int position) {
        dismissLoading();
        // Reloads the list through the refresh layout so the new comment appears, then posts "add"
        // on the event bus for any subscribers elsewhere.
        refreshLayout.autoRefresh();
        EventBusHelper.getDefault().post("add");
    }

    @Override
    protected void loadData() {
        // pageIndex is kept by the refresh base class, and the atlas id comes from the intent.
        presenter.loadComments(1, atlasId, pageIndex);
    }

    @Override
    public void onPublishError(int errorCode, String errorMessage) {
        dismissLoading();
        showToast(errorMessage);
    }

    @Override
    public void onCommentsLoaded(List<Comment> commentList) {
        handleLoadSuccess(commentAdapter, commentList);
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        handleLoadError(commentAdapter, errorCode, errorMessage);
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back1:
                onBackPressed();
                break;
            case R.id.tv_comment:
                CommentInputDialog inputDialog = new CommentInputDialog("说说你的想法...", new CommentInputDialog.OnSubmitListener() {
                    @Override
                    public void onSubmit(String content) {
                        // An empty post is rejected with a toast and nothing is sent. Otherwise
                        // the keyboard hides and a loading indicator stays up until
                        // onCommentPosted or onPublishError dismisses it.
                        if (content.length() == 0) {
                            showToast("评论不能为空！");
                        } else {
                            hideKeyboard();
                            showLoading();
                            presenter.publishComment(content, atlasId, "0", -1);
                        }
                    }
                });
                inputDialog.show(getSupportFragmentManager(), "commentList");
                break;
            case R.id.iv_comment:
                toggleOrder();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // 取出登录账号
        String username = BaseApplication.getInstance().getUsername();
        // An empty username means nobody is logged in, so the login screen opens instead of the
        // reply screen.
        if (username.length() == 0) {
            LoginActivity.start(this);
            return;
        }
        // The reply label is the only child view registered in AtlasCommentAdapter, so position is
        // the item whose reply label was tapped.
        Comment comment = commentAdapter.getItem(position);
        AtlasCommentChildActivity.start(this, atlasId, comment);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        isDialogStyle = true;
        ivBack.setImageResource(R.drawable.fork);
        atlasId = getIntent().getStringExtra("atlasId");
        setTitleText("热门评论");
        initRefreshLayout(R.id.refreshLayout);
        initRecyclerView();
    }

    @Override
    public void refreshData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_comment;
    }
}
