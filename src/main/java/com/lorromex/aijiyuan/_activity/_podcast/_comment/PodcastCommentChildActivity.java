/*
 * Shows the replies under one podcast comment. The parent comment is drawn as a list header and
 * its replies are paged in beneath it. refreshData reads the program id and parent comment from
 * the launching intent. requestData then asks PodcastCommentPresenter for the current page, keyed
 * by the parent's comment id, and the presenter answers through showComments or onLoadError.
 * Because requestData and createHeaderView both dereference commentBean, refreshData must run
 * before either of them. Posting a reply re-runs a pull-to-refresh, while a deletion removes the
 * row locally once the server confirms it.
 */
package com.lorromex.aijiyuan._activity._podcast._comment;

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
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._news._comment.NewsCommentChildAdapter;
import com.lorromex.aijiyuan._activity._news._details.CommentBean;
import com.lorromex.aijiyuan._activity._news._details.CommentInputDialog;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseApplication;
import com.veldazo.library.base.BaseRefreshActivity;

import java.util.List;

import util.ImageLoader;

public class PodcastCommentChildActivity extends BaseRefreshActivity<CommentBean, PodcastCommentPresenter>
        implements PodcastCommentView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recyclerView)
    RecyclerView rvComment;

    /**
     * Holds the header and the reply rows; adapter positions count the header, but its data list
     * does not.
     */
    NewsCommentChildAdapter adapter;
    /**
     * Program id from the intent; the presenter sends it as "programId".
     */
    private String newsId;
    /**
     * Parent comment; it is null until refreshData reads it from the intent.
     */
    private CommentBean commentBean;

    /**
     * Records which end toggleScroll last jumped to, not the real scroll position, so a manual
     * scroll does not change it; because it starts false, the first toggle goes to the bottom.
     */
    private boolean scrolledToBottom = false;

    /**
     * Builds a new header from the parent comment's name, avatar, text and time each time it is
     * called; with a null parent, the layout root's own layout params are not applied at
     * inflation.
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_comment_header, null, false);
        TextView tvName = headerView.findViewById(R.id.tv_username);
        ImageView ivHead = headerView.findViewById(R.id.iv_avatar);
        TextView tvContent = headerView.findViewById(R.id.tv_content);
        TextView tvTime = headerView.findViewById(R.id.tv_time);
        tvName.setText(commentBean.getUserName());
        ImageLoader.loadAvatar(commentBean.getHeadPath(), ivHead);
        tvContent.setText(commentBean.getContent());
        tvTime.setText(commentBean.getCreateTime());
        return headerView;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvComment.setLayoutManager(layoutManager);
        adapter = new NewsCommentChildAdapter();
        // Routes child-view clicks inside rows, such as tv_delete, to onItemChildClick.
        adapter.setOnItemChildClickListener(this);
        rvComment.setAdapter(adapter);
    }

    private void toggleScroll() {
        if (scrolledToBottom) {
            // 当前在底部，切换到顶部
            scrolledToBottom = false;
            rvComment.scrollToPosition(0);
        } else {
            // 当前在顶部，切换到底部
            scrolledToBottom = true;
            // getItemCount includes the header, so with one header and 5 replies the count is 6
            // and the list jumps to position 5, the last reply.
            rvComment.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * The extra keys must match the ones refreshData reads, and CommentBean must be Serializable
     * because it is read back with getSerializableExtra.
     */
    public static void start(Context context, String newsId, CommentBean commentBean) {
        Intent intent = new Intent(context, PodcastCommentChildActivity.class);
        intent.putExtra("newsID", newsId);
        intent.putExtra("commentBean", commentBean);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        presenter = new PodcastCommentPresenter();
    }

    @Override
    public void refreshData() {
        newsId = this.getIntent().getStringExtra("newsID");
        commentBean = (CommentBean) this.getIntent().getSerializableExtra("commentBean");
    }

    @Override
    protected void requestData() {
        // page comes from the base class; the parent's comment id is sent as "referenceId", so the
        // server returns the replies under that comment.
        presenter.loadComments(page, commentBean.getCommentId(), newsId);
    }

    @Override
    public void onSubmitError(int code, String msg) {
        showToast(msg);
    }

    @Override
    public void showComments(List<CommentBean> commentBeans) {
        // The header is rebuilt only for the first page, and removing the old one first keeps
        // repeated refreshes from stacking several headers.
        if (page == 1) {
            adapter.removeAllHeaderView();
            adapter.addHeaderView(createHeaderView());
        }
        setListData(adapter, commentBeans);
    }

    @Override
    public void onLoadError(int code, String msg) {
        showListError(adapter, code, msg);
    }

    @Override
    public void onSubmitSuccess() {
        // A new reply is not inserted locally; the list reloads from the server so the reply shows
        // up in server order.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDeleteSuccess(int position) {
        // position is an index into the data list, so the notify adds the header count; with one
        // header, deleting data index 2 notifies view position 3.
        adapter.getData().remove(position);
        adapter.notifyItemRemoved(position + adapter.getHeaderLayoutCount());
    }

    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back1:
                onBackPressed();
                break;
            case R.id.iv_comment:
                toggleScroll();
                break;
            case R.id.tv_comment:
                // An empty token is treated as not logged in and sends the user to the login
                // screen instead of the input dialog.
                if (BaseApplication.getInstance().getToken().length() == 0) {
                    LoginActivity.start(this);
                } else {
                    new CommentInputDialog("优质评论将会被优先展示", comment -> {
                        showLoading();
                        hideKeyboard();
                        // The parent comment id is sent as the reply's "referenceId"; the loading
                        // shown here is hidden by the presenter's callbacks.
                        presenter.submitComment(newsId, commentBean.getCommentId(), comment);
                    }).show(getSupportFragmentManager(), "commentList");
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.tv_delete) {
            new AlertDialog.Builder(this).setTitle("提示")
                    .setMessage("确认删除评论？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确认", (dialog, which) -> {
                        showLoading();
                        // Uses the field adapter instead of the listener parameter; position is
                        // captured at click time and returned unchanged through onDeleteSuccess.
                        presenter.deleteComment(this.adapter.getItem(position).getCommentId(), position);
                    }).create().show();
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        enableRefresh = true;
        ivBack.setImageResource(R.drawable.fork);
        setToolbarTitle("热门评论");
        initRefreshLayout(R.id.refreshLayout);
        initRecyclerView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_comment_child;
    }
}
