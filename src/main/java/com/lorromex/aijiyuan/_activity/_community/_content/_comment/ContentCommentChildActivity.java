/*
 * Shows one comment with a paged list of its replies and lets the user post a new reply to it. The
 * info id and the parent CommentBean arrive as intent extras through start. The presenter loads
 * pages of replies into the adapter, and on the first page the parent comment is added as a list
 * header. A submitted reply triggers a refresh, so the list reloads from page 1.
 */
package com.lorromex.aijiyuan._activity._community._content._comment;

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

import java.util.List;

import bean.CommentBean;
import util.ImageLoader;

// 热点评论
public class ContentCommentChildActivity extends BaseRefreshActivity<CommentBean, CommentPresenter> implements CommentChildView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recyclerView)
    RecyclerView rvComment;
    CommentBean commentBean;
    ContentCommentChildAdapter adapter;
    // 资讯ID
    private String infoId;
    /**
     * Tracks which end the toggle button last scrolled to; it starts false, so the first tap goes
     * to the bottom.
     */
    private boolean isReversed = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_content_comment_child;
    }

    @Override
    public void initView() {
        presenter = new CommentPresenter();
    }

    /**
     * requestData, the reply dialog and the header all read commentBean, so these extras must be
     * loaded before any of them run.
     */
    @Override
    public void refreshData() {
        infoId = getIntent().getStringExtra("infoId");
        commentBean = (CommentBean) getIntent().getSerializableExtra("commentBean");
    }

    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back1:
                onBackPressed();
                break;
            case R.id.iv_comment:
                // 在顶部和底部之间切换
                toggleScroll();
                break;
            case R.id.tv_comment:
                // 评论
                CommentInputDialog dialog = new CommentInputDialog("优质评论将会被优先展示", new CommentInputDialog.OnSubmitListener() {
                    @Override
                    public void onSubmit(String inputText) {
                        // Only a zero-length input is rejected; text made only of spaces is still
                        // submitted.
                        if (inputText.length() == 0) {
                            showMessage("评论不能为空！");
                        } else {
                            showProgress();
                            hideKeyboard();
                            // 评论
                            presenter.submitComment(infoId, commentBean.getCommentId(), inputText);
                        }
                    }
                });
                dialog.show(getSupportFragmentManager(), "commentList");
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        styleFlag = true;
        ivBack.setImageResource(R.drawable.fork);
        setToolbarTitle("热门评论");
        initRefreshLayout(R.id.refreshLayout);
        initRecyclerView();
    }

    @Override
    protected void requestData() {
        // Action 2 is what this screen sends for loading the replies of commentBean.
        presenter.loadComments(commentBean.getCommentId(), 2, page);
    }

    @Override
    public void onSubmitFailed(int code, String message) {
        showMessage(message);
    }

    @Override
    public void showComments(List<CommentBean> comments) {
        // Page 1 is reached both on first load and after every refresh, so the old header is
        // removed before the new one is added. Without that, each refresh would stack another copy
        // of the parent comment.
        if (page == 1) {
            adapter.removeAllHeaderView();
            // 增加头部（被回复的评论）
            adapter.addHeaderView(createHeaderView());
        }
        showData(adapter, comments);
    }

    @Override
    public void onLoadFailed(int code, String message) {
        showLoadError(adapter, code, message);
    }

    @Override
    public void onCommentSubmitted() {
        // autoRefresh restarts from page 1, which rebuilds the header and shows the new reply.
        refreshLayout.autoRefresh();
    }

    /**
     * 在列表顶部和底部之间切换滚动位置
     */
    private void toggleScroll() {
        if (isReversed) {
            isReversed = false;
            // 回到顶部
            rvComment.scrollToPosition(0);
        } else {
            isReversed = true;
            // 回到底部
            rvComment.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * 被回复评论的头部视图
     */
    private View createHeaderView() {
        // Inflated with no parent, so the root's layout_ attributes in the XML are not applied
        // when the header is measured.
        View view = LayoutInflater.from(this).inflate(R.layout.item_comment_header, null);
        TextView tvUsername = view.findViewById(R.id.tv_username);
        ImageView ivAvatar = view.findViewById(R.id.iv_avatar);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvTime = view.findViewById(R.id.tv_time);
        tvUsername.setText(commentBean.getNickName());
        ImageLoader.loadAvatar(commentBean.getHeadPath(), ivAvatar);
        tvContent.setText(commentBean.getContent());
        tvTime.setText(commentBean.getCreateTime());
        return view;
    }

    /**
     * 初始化 RecyclerView
     */
    private void initRecyclerView() {
        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvComment.setLayoutManager(layoutManager);
        // 设置适配器
        adapter = new ContentCommentChildAdapter();
        rvComment.setAdapter(adapter);
    }

    /**
     * The bean travels as a Serializable extra and is cast back in refreshData; the key strings
     * here must match the ones read there.
     */
    public static void start(Context context, String infoId, CommentBean commentBean) {
        Intent intent = new Intent(context, ContentCommentChildActivity.class);
        intent.putExtra("infoId", infoId);
        intent.putExtra("commentBean", commentBean);
        context.startActivity(intent);
    }
}
