/*
 * Shows the replies under one comment: the parent comment, passed in the intent, is drawn as a
 * list header above pages of replies that NewsCommentChildPresenter loads. initData must run
 * before loadData and before the first showComments, because both read the comment field it fills.
 * Posting a reply opens an input dialog, sends the text with the parent comment as reference and
 * reloads from page 1 on success. Deleting asks for confirmation and removes the row only after
 * the server succeeds. One icon jumps between the top and the bottom of the list.
 */
package com.lorromex.aijiyuan._activity._news._comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._news._details.CommentBean;
import com.lorromex.aijiyuan._activity._news._details.CommentInputDialog;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseRefreshActivity;

import java.util.List;

import util.ImageLoader;

public class NewsCommentChildActivity extends BaseRefreshActivity<CommentBean, NewsCommentChildPresenter>
    implements NewsCommentChildView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recyclerView)
    RecyclerView rvComment;
    /**
     * Created in initRecyclerView; its data list holds replies only, and the header is counted
     * separately.
     */
    NewsCommentChildAdapter commentAdapter;
    private String newsId;
    /**
     * Parent comment from the intent; it supplies the header content and the reference id for
     * loads and new replies.
     */
    private CommentBean comment;
    /**
     * True after the last toggle scrolled to the bottom; it starts false, so the first tap scrolls
     * down.
     */
    private boolean reversed = false;


    /**
     * Called on each page-1 load, after the previous header has been removed; comment must already
     * be set.
     */
    private View createHeaderView() {
        //给Recyclerview添加头部
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_comment_header, null, false);
        TextView tvUsername = headerView.findViewById(R.id.tv_username);
        ImageView ivAvatar = headerView.findViewById(R.id.iv_avatar);
        TextView tvContent = headerView.findViewById(R.id.tv_content);
        TextView tvTime = headerView.findViewById(R.id.tv_time);
        tvUsername.setText(comment.getUserName());
        ImageLoader.loadAvatar(comment.getHeadPath(), ivAvatar);
        tvContent.setText(comment.getContent());
        tvTime.setText(comment.getCreateTime());
        return headerView;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvComment.setLayoutManager(layoutManager);
        commentAdapter = new NewsCommentChildAdapter();
        commentAdapter.setOnItemChildClickListener(this);
        rvComment.setAdapter(commentAdapter);
    }

    private void toggleScroll() {
        if (reversed) {
            reversed = false;
            rvComment.scrollToPosition(0);
        } else {
            reversed = true;
            // getItemCount includes the header, so count minus one is the last reply row: with one
            // header and 5 replies it scrolls to 5.
            rvComment.scrollToPosition(commentAdapter.getItemCount() - 1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_comment_child;
    }

    @Override
    public void createPresenter() {
        //初始化Presenter
        presenter = new NewsCommentChildPresenter();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        useCloseStyle = true;
        ivBack.setImageResource(R.drawable.fork);
        setTitleText("热门评论");
        initRefreshLayout(R.id.refreshLayout);
        initRecyclerView();
    }

    @Override
    public void initData() {
        newsId = getIntent().getStringExtra("newsID");
        comment = (CommentBean) getIntent().getSerializableExtra("commentBean");
    }

    @Override
    protected void loadData() {
        // Type 2 makes the presenter send action "comment", so this asks for replies under the
        // parent comment id.
        presenter.loadComments(comment.getCommentId(), 2, pageIndex);
    }


    @Override
    public void showAddCommentError(int code, String message) {
        showToast(message);
    }

    @Override
    public void showComments(List<CommentBean> commentBeans) {
        if (pageIndex == 1) {
            commentAdapter.removeAllHeaderView();
            commentAdapter.addHeaderView(createHeaderView());
        }
        onListLoaded(commentAdapter, commentBeans);
    }

    @Override
    public void showLoadError(int code, String message) {
        onListLoadFailed(commentAdapter, code, message);
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_comment:
                toggleScroll();
                break;
            case R.id.tv_comment:
                new CommentInputDialog("优质评论将会被优先展示", content -> {
                    //开始提交评论
                    showLoading();
                    hideSoftInput();
                    // The parent comment id becomes the reply's reference; the presenter dismisses
                    // the loading indicator on either outcome.
                    presenter.addComment(newsId, comment.getCommentId(), content);
                }).show(getSupportFragmentManager(), "commentList");
                break;
            case R.id.iv_back1:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCommentSuccess() {
        // Reloading through the refresh layout brings in the new reply instead of inserting it
        // locally.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onCommentDeleted(int position) {
        commentAdapter.getData().remove(position);
        // position is a data index, but the RecyclerView also counts the header: with one header,
        // reply 3 is adapter row 4.
        commentAdapter.notifyItemRemoved(position + commentAdapter.getHeaderLayoutCount());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_delete) {
            new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确认删除评论？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", (dialog, which) -> {
                    showLoading();
                    // position is the data index from the adapter; it is passed through so
                    // onCommentDeleted removes the same row after the server succeeds.
                    presenter.deleteComment(newsId, commentAdapter.getItem(position).getCommentId(), position);
                }).create().show();
        }
    }

    /**
     * No new-task flag is added here, so the context passed in should be an Activity.
     */
    public static void start(Context context, String newsId, CommentBean comment) {
        Intent intent = new Intent(context, NewsCommentChildActivity.class);
        intent.putExtra("newsID", newsId);
        intent.putExtra("commentBean", comment);
        context.startActivity(intent);
    }
}
