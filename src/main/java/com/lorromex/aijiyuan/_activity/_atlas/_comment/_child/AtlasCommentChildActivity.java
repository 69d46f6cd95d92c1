/*
 * Shows one comment as a header above a paged list of its replies, and lets the user post a new
 * reply. start packs the atlas id and the parent Comment into the Intent, and refreshData reads
 * them back into fields. loadData asks CommentPresenter for the page at pageIndex under the
 * parent's component id, and onCommentsLoaded or onLoadError hands the result to the base class
 * list helpers. loadData, createHeaderView and the reply dialog all dereference comment, so they
 * depend on refreshData having filled it first. A posted reply triggers a full refresh rather than
 * inserting the reply locally.
 */
package com.lorromex.aijiyuan._activity._atlas._comment._child;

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

import comment.Comment;
import comment.CommentPresenter;
import comment.CommentView;

import util.ImageLoader;

public class AtlasCommentChildActivity extends BaseRefreshActivity<Comment, CommentPresenter> implements CommentView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recyclerView)
    RecyclerView rvComment;

    /**
     * Only read when a reply is posted; sent with the parent's component id.
     */
    private String atlasId;
    /**
     * The parent comment: it fills the header and its component id keys both the reply query and
     * the new reply.
     */
    private Comment comment;
    AtlasCommentChildAdapter adapter;
    /**
     * Records which end the last jump went to; starting false makes the first tap go to the
     * bottom.
     */
    private boolean reversed = false;

    private View createHeaderView() {
        // Inflated with no parent and not attached, because the adapter attaches it itself through
        // addHeaderView.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_comment_header, null, false);
        TextView tvName = headerView.findViewById(R.id.tv_username);
        ImageView ivAvatar = headerView.findViewById(R.id.iv_avatar);
        TextView tvContent = headerView.findViewById(R.id.tv_content);
        TextView tvTime = headerView.findViewById(R.id.tv_time);

        tvName.setText(comment.getNickName());
        ImageLoader.loadAvatar(comment.getHeadPath(), ivAvatar);
        tvContent.setText(comment.getContent());
        tvTime.setText(comment.getCreateTime());

        return headerView;
    }

    private void initRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvComment.setLayoutManager(layoutManager);
        adapter = new AtlasCommentChildAdapter();
        rvComment.setAdapter(adapter);
    }

    // Jumps between the top and the bottom of the list on each call
    private void toggleScrollPosition() {
        if (reversed) {
            reversed = false;
            rvComment.scrollToPosition(0);
        } else {
            reversed = true;
            // The last index is the adapter's item count minus one; with 12 items this scrolls to
            // position 11.
            rvComment.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    //切换到评论详情
    public static void start(Context context, String atlasId, Comment atlasBean) {
        // These extra keys must match the ones read back in refreshData.
        Intent intent = new Intent(context, AtlasCommentChildActivity.class);
        intent.putExtra("atlasId", atlasId);
        intent.putExtra("AtlasCommentBean", atlasBean);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        presenter = new CommentPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_comment_child;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        immersive = true;
        ivBack.setImageResource(R.drawable.fork);
        setTitleText("评论详情");
        initRefreshLayout(R.id.refreshLayout);
        initRecyclerView();
    }

    @Override
    public void refreshData() {
        Intent intent = getIntent();
        atlasId = getIntent().getStringExtra("atlasId");
        comment = (Comment) intent.getSerializableExtra("AtlasCommentBean");
    }

    @Override
    public void onCommentPosted(ResponseBean bean, int commentNum) {
        dismissLoading();
        // The loading indicator started in onSubmit is cleared here, and the refresh reloads the
        // list so the new reply appears.
        refreshLayout.autoRefresh();

    }

    @Override
    protected void loadData() {
        // Page index comes from the base class and is 1 for the first page.
        presenter.loadComments(2,comment.getComponentId(), pageIndex);
    }

    @Override
    public void onPublishError(int errorNo, String errorMsg) {
        dismissLoading();
        showMessage(errorMsg);
    }

    @Override
    public void onCommentsLoaded(List<Comment> comments) {
        dismissLoading();
        hideSoftInput();
        // The header is rebuilt only with the first page. Removing the old one first keeps a
        // second refresh from stacking two headers above the list.
        if(pageIndex==1) {
            adapter.removeAllHeaderView();
            adapter.addHeaderView(createHeaderView());
        }
        setListData(adapter, comments);
    }

    @Override
    public void onLoadError(int errorNo, String errorMsg) {
        setListError(adapter, errorNo, errorMsg);
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back1:
                onBackPressed();
                break;
            case R.id.tv_comment:
                new CommentInputDialog("说说你的想法...", new CommentInputDialog.OnSubmitListener() {
                    @Override
                    public void onSubmit(String comment) {
                        // This parameter shadows the comment field, which is why the parent is
                        // reached through AtlasCommentChildActivity.this below.
                        if(comment.length()==0)
                            showMessage("评论不能为空！");
                        else {
                            startLoading();
                            hideSoftInput();
                            // The loading state started here ends in onCommentPosted or
                            // onPublishError.
                            presenter.publishComment(comment,atlasId,AtlasCommentChildActivity.this.comment.getComponentId(),-1);
                        }
                    }
                }).show(getSupportFragmentManager(), "commentList");
                break;
            case R.id.iv_comment:
                toggleScrollPosition();
                break;
            default:break;
        }
    }

}
