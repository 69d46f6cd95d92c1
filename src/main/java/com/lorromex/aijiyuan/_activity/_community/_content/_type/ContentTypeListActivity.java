/*
 * Shows the posts of one content type as a refreshable list under a summary header, and routes
 * taps on posts to detail, collect and share actions. start() packs the ContentType into the
 * intent, initData() reads it back for the type id and title, and loadData() asks ContentPresenter
 * for the current page of that type. The presenter answers through showContentList, showLoadError
 * and toggleCollection, and only page 1 rebuilds the header from the returned type info. Collect
 * and share need a non-empty token; without one the login screen opens instead.
 */
package com.lorromex.aijiyuan._activity._community._content._type;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._community._content.CommunityContent;
import com.lorromex.aijiyuan._activity._community._content.ContentAdapter;
import com.lorromex.aijiyuan._activity._community._content._details.ContentDetailsActivity;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._utils.ShareHelper;
import com.lorromex.aijiyuan._utils.UrlUtils;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseApplication;
import com.veldazo.library.base.BaseRefreshActivity;

import community.ContentListBean;
import com.lorromex.aijiyuan._activity._community._content.ContentPresenter;
import content.ContentType;
import com.lorromex.aijiyuan._activity._community._content._type.ContentTypeListView;

import util.ImageLoader;

public class ContentTypeListActivity extends BaseRefreshActivity<CommunityContent, ContentPresenter> implements ContentTypeListView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Type id read from the launch intent and sent with every list request.
     */
    private String typeId;
    private ContentAdapter contentAdapter;

    /**
     * The extra key must match the one initData reads back; ContentType travels as a Serializable
     * extra.
     */
    public static void start(Context context, ContentType contentType) {
        Intent intent = new Intent(context, ContentTypeListActivity.class);
        intent.putExtra("ContentTypeBean", contentType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_content_type_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Relies on the extra set by start(); if the activity is launched without it,
        // getSerializableExtra returns null and the next line throws.
        ContentType contentType = (ContentType) getIntent().getSerializableExtra("ContentTypeBean");
        typeId = contentType.getTypeId();
        setToolbarTitle(contentType.getTypeName());
        initRefreshLayout(R.id.refreshLayout);
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        contentAdapter = new ContentAdapter();
        recyclerView.setAdapter(contentAdapter);
        contentAdapter.setOnItemClickListener(this);
        contentAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void createPresenter() {
        presenter = new ContentPresenter();
    }

    @Override
    protected void loadData() {
        // page is inherited from BaseRefreshActivity, so this same call serves every page of the
        // type.
        presenter.getContentList(page, typeId, 0, null);
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showLoadError(int code, String message) {
        handleLoadError(contentAdapter, code, message);
    }

    @Override
    public void showContentList(ContentListBean contentListBean) {
        // Only the first page touches the header, and removing before adding keeps a refresh from
        // stacking a second header above the list.
        if (page == 1) {
            contentAdapter.removeAllHeaderView();
            contentAdapter.addHeaderView(createHeaderView(contentListBean.getInfoType()));
        }
        setListData(contentAdapter, contentListBean.getInfoList());
    }

    @OnClick({

    })
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data, so getItem returns the tapped post and its id opens
        // the detail screen.
        ContentDetailsActivity.start(this, contentAdapter.getItem(position).getInfoId());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // An empty token counts as logged out, so the user is sent to login and neither collect
        // nor share runs.
        if (BaseApplication.getInstance().getToken().length() == 0) {
            LoginActivity.start(this);
            return;
        }
        CommunityContent communityContent = contentAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_collect:
                //收藏
                presenter.collect(communityContent.getInfoId(), position);
                break;
            case R.id.tv_share:
                //分享
                if (communityContent.getState() != 2) {
                    // Reached for any state other than 2, so sharing is blocked and only the toast
                    // is shown.
                    showToast("审核未通过，暂不可操作！");
                } else {
                    // The share link is built from the post id, and the post text is passed for
                    // both remaining text arguments.
                    new ShareHelper().shareWebPage(this, UrlUtils.buildUrl("/api/page/shareInfo?infoId=" + communityContent.getInfoId()), communityContent.getContent(), communityContent.getContent());
                }
                break;
        }
    }

    @Override
    public void toggleCollection(int position) {
        CommunityContent communityContent = contentAdapter.getItem(position);
        // Flips the flag so that 1 becomes 0 and any other value becomes 1, then moves the count
        // one step the same way, e.g. flag 0 with 5 collections becomes flag 1 with 6.
        communityContent.setIsCollection(communityContent.getIsCollection() == 1 ? 0 : 1);
        int x = communityContent.getIsCollection() == 1 ? 1 : -1;
        int num = communityContent.getCollectionNum();
        num += x;
        communityContent.setCollectionNum(num);
        // getItem takes a data index but the adapter counts header rows first, so the header count
        // is added back; with one header, item 0 is redrawn at adapter position 1.
        contentAdapter.notifyItemChanged(position + contentAdapter.getHeaderLayoutCount());
    }

    /**
     * Built from the ContentType in the list response rather than the one in the intent, so the
     * counts shown come from the latest load.
     */
    private View createHeaderView(ContentType contentType) {
        // Inflating against recyclerView without attaching gives the header matching layout params
        // while leaving it to the adapter to add.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_content_type_list_header,
                recyclerView, false);
        ImageView imageView = headerView.findViewById(R.id.iv_cover);
        TextView tv_name = headerView.findViewById(R.id.tv_name);
        TextView tv_des = headerView.findViewById(R.id.tv_des);
        TextView tv_num = headerView.findViewById(R.id.tv_num);
        tv_name.setText(contentType.getTypeName());
        tv_des.setText(contentType.getTypeDesc());
        tv_num.setText("帖子" + contentType.getInfoNum() + " | 访问" + contentType.getViewNum());
        ImageLoader.loadImage(contentType.getConverUrl(), imageView);
        return headerView;
    }
}
