/*
 * Shows a paged list of community posts with ContentAdapter, with a header of reporters and
 * content types on the main feed. The flag and otherId arguments choose which list loadData asks
 * ContentPresenter for, whether the publish button shows and whether long-press editing is on.
 * Results come back through showContentList, toggleCollection, showLoadError and dismissLoading.
 * The fragment is the click listener for the post list, both header lists, the publish button and
 * the edit dialog. An EventBus string message triggers a refresh, and videos are released when the
 * page is paused or swiped away.
 */
package com.lorromex.aijiyuan._activity._community._content;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._community._content._details.ContentDetailsActivity;
import com.lorromex.aijiyuan._activity._community._content._publish.PublishContentActivity;
import com.lorromex.aijiyuan._activity._community._content._type.ContentTypeListActivity;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._subscribe._user.UserHomepageActivity;
import com.lorromex.aijiyuan._utils.ShareHelper;
import com.lorromex.aijiyuan._utils.UrlUtils;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseApplication;

import community.ContentListBean;
import com.lorromex.aijiyuan._activity._community._content.ContentPresenter;
import community.ContentReporter;
import content.ContentType;
import com.lorromex.aijiyuan._activity._community._content._type.ContentTypeListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ui.BaseListFragment;

public class ContentFragment extends BaseListFragment<CommunityContent, ContentPresenter> implements ContentTypeListView,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemLongClickListener, View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_publish)
    ImageView ivPublish;

    /**
     * 0 marks the main feed, where the header is built and the publish button is shown; the value
     * is also sent to the presenter with each load.
     */
    private int flag = 0;
    /**
     * Null when the fragment is created by newInstance; it is compared with the logged-in person
     * id to enable long-press editing.
     */
    private String otherId;

    private ContentAdapter contentAdapter;
    /**
     * Both header adapters are replaced whenever createReporterHeader runs, and showContentList
     * reuses them to refresh the header in place.
     */
    private ContentReporterAdapter reporterAdapter;
    private ContentTypeAdapter typeAdapter;
    /**
     * Set by onItemLongClick and read when delete is chosen in the edit dialog; it stays -1 until
     * then.
     */
    private int longClickPosition = -1;
    /**
     * Kept so dismissLoading can find the post's row with indexOf once the delete request ends,
     * rather than relying on a position.
     */
    private CommunityContent deletingItem;
    AlertDialog editDialog;

    private View createReporterHeader(List<ContentReporter> reporterList, List<ContentType> typeList) {
        // Removing the existing headers first keeps at most one header on the list when this runs
        // again.
        contentAdapter.removeAllHeaderView();
        View header = LayoutInflater.from(getContext()).inflate(R.layout.item_has_content_header, recyclerView, false);
        // With no reporters only the @ icon is hidden; the empty reporter list is still attached.
        if (reporterList.size() == 0) {
            header.findViewById(R.id.iv_aite_reporter).setVisibility(View.GONE);
        }
        // 报道记者列表
        RecyclerView reporterRecyclerView = header.findViewById(R.id.rv_reporter);
        reporterRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        reporterRecyclerView.setAdapter(reporterAdapter = new ContentReporterAdapter());
        reporterAdapter.setNewData(reporterList);
        // The fragment also listens to both header lists, and onItemClick tells the three adapters
        // apart with instanceof.
        reporterAdapter.setOnItemClickListener(this);
        // 资讯分类列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        RecyclerView typeRecyclerView = header.findViewById(R.id.rv_content_type);
        typeRecyclerView.setLayoutManager(layoutManager);
        typeRecyclerView.setAdapter(typeAdapter = new ContentTypeAdapter());
        typeAdapter.setNewData(typeList);
        typeAdapter.setOnItemClickListener(this);
        return header;
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        contentAdapter = new ContentAdapter();
        recyclerView.setAdapter(contentAdapter);
        contentAdapter.setOnItemClickListener(this);
        contentAdapter.setOnItemChildClickListener(this);
        // 仅当前登录用户自己的列表可长按编辑
        if (BaseApplication.getInstance().getPersonId().equals(otherId)) {
            contentAdapter.setOnItemLongClickListener(this);
        }
    }

    /**
     * Main feed: flag 0 and no otherId, so the header and publish button appear and long-press
     * stays off.
     */
    public static Fragment newInstance() {
        Fragment fragment = new ContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", 0);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Any flag other than 0 hides the publish button and skips the header, and otherId is sent
     * with each load.
     */
    public static Fragment newInstanceWithOtherId(String otherId, int flag) {
        Fragment fragment = new ContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        bundle.putString("otherId", otherId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showEditDialog() {
        // The dialog is created on the first long-press and reused afterwards; its buttons route
        // to onClick.
        if (editDialog == null) {
            editDialog = new AlertDialog.Builder(getContext(), R.style.MatchParentDialog).create();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit, null, false);
            view.findViewById(R.id.tv_edit).setOnClickListener(this);
            view.findViewById(R.id.tv_cancel).setOnClickListener(this);
            view.findViewById(R.id.tv_delete).setOnClickListener(this);
            editDialog.getWindow().setGravity(Gravity.BOTTOM);
            editDialog.setView(view);
        }
        editDialog.show();
    }

    @Override
    public void initView() {
        presenter = new ContentPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 获取参数
        Bundle bundle = getArguments();
        flag = bundle.getInt("flag");
        // otherId must be read before initRecyclerView runs below, because that method decides
        // long-press handling from it.
        otherId = bundle.getString("otherId");
        // 注册
        if (!EventBus.getDefault().isRegistered(this)) {
            // The guard avoids registering the same subscriber twice, which EventBus rejects;
            // onDestroy unregisters it.
            EventBus.getDefault().register(this);
        }
        // 刷新
        initRefreshLayout(R.id.refreshLayout);
        // recyclerView
        initRecyclerView();
        // 是否显示发布按钮
        ivPublish.setVisibility(flag == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_content;
    }

    @Override
    protected void loadData() {
        // pageIndex comes from BaseListFragment, and the second argument is always null here.
        presenter.loadContentList(pageIndex, null, flag, otherId);
    }

    @Override
    public void toggleCollection(int position) {
        CommunityContent item = contentAdapter.getItem(position);
        // Flips the collected state and count locally; for example, isCollection 0 with a count of
        // 5 becomes 1 with 6, and the next call turns it back to 0 with 5.
        item.setIsCollection(item.getIsCollection() == 1 ? 0 : 1);
        item.setCollectionNum(item.getCollectionNum() + (item.getIsCollection() == 1 ? 1 : -1));
        // Adds the header count because adapter positions include headers; with one header, data
        // position 3 is row 4.
        contentAdapter.notifyItemChanged(position + contentAdapter.getHeaderLayoutCount());
    }

    @Override
    public void showLoadError(int code, String msg) {
        showError(contentAdapter, code, msg);
    }

    @Override
    public void dismissLoading() {
        // Removes the row of the item being deleted, after the delete request ends.
        int index = contentAdapter.getData().indexOf(deletingItem);
        // indexOf gives -1 when deletingItem is null or no longer in the data, and then nothing is
        // removed.
        if (index >= 0) {
            contentAdapter.getData().remove(index);
            contentAdapter.notifyItemRemoved(index);
        }
    }

    @Override
    public void showContentList(ContentListBean contentListBean) {
        // Headers are handled only for the first page and only on the main feed; later pages go
        // straight to setData.
        if (pageIndex == 1) {
            // 初始化头部布局
            if (flag == 0) {
                // There are three cases. If a header exists and both adapters are set, their data
                // is replaced in place. If a header exists but an adapter is missing, the header
                // is rebuilt. If there is no header yet, one is built and added.
                if (contentAdapter.getHeaderLayoutCount() != 0) {
                    if (reporterAdapter == null || typeAdapter == null) {
                        // 重新构建
                        contentAdapter.removeAllHeaderView();
                        contentAdapter.addHeaderView(createReporterHeader(contentListBean.getReporterList(), contentListBean.getTypeList()));
                    } else {
                        reporterAdapter.setNewData(contentListBean.getReporterList());
                        typeAdapter.setNewData(contentListBean.getTypeList());
                    }
                } else {
                    contentAdapter.addHeaderView(createReporterHeader(contentListBean.getReporterList(), contentListBean.getTypeList()));
                }
            }
        }
        setData(contentAdapter, contentListBean.getInfoList());
    }

    @OnClick(R.id.iv_publish)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_publish: {
                // An empty token sends the user to login instead of to publishing.
                if (BaseApplication.getInstance().getToken().length() == 0) {
                    LoginActivity.start(getContext());
                } else {
                    PublishContentActivity.start(getContext());
                }
            }
            break;
            case R.id.tv_cancel: {
                // 取消
                editDialog.dismiss();
            }
            break;
            case R.id.tv_delete: {
                // 删除
                editDialog.dismiss();
                // Uses the position saved by the last long-press. The post is remembered in
                // deletingItem so dismissLoading can remove its row when the request ends.
                CommunityContent item = contentAdapter.getItem(longClickPosition);
                deletingItem = item;
                showLoading();
                presenter.deleteContent(item.getInfoId());
            }
            break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both child actions need a token; without one the user is sent to login and nothing else
        // happens.
        if (BaseApplication.getInstance().getToken().length() == 0) {
            LoginActivity.start(getContext());
            return;
        }
        CommunityContent item = contentAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_collect: {
                // Passes the data position with the post id; toggleCollection takes a data
                // position and adds the header offset itself.
                presenter.collectContent(item.getInfoId(), position);
            }
            break;
            case R.id.tv_share: {
                // Sharing is allowed only when state is 2; any other state shows a message and
                // stops.
                if (item.getState() != 2) {
                    showMessage("审核未通过，暂不可操作！");
                    return;
                }
                // The link is built from the post's infoId, and the post text is passed for both
                // of the last two arguments.
                new ShareHelper().shareWebPage(
                        getContext(),
                        UrlUtils.buildUrl("/api/page/shareInfo?infoId=" + item.getInfoId()),
                        item.getContent(),
                        item.getContent()
                );
            }
            break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // One listener serves three adapters, so the adapter type picks the action: post details,
        // reporter homepage or content-type list.
        if (adapter instanceof ContentAdapter) {
            CommunityContent item = contentAdapter.getItem(position);
            ContentDetailsActivity.start(getContext(), item.getInfoId());
        } else if (adapter instanceof ContentReporterAdapter) {
            ContentReporter item = reporterAdapter.getItem(position);
            UserHomepageActivity.start(getContext(), item.getPersonId());
        } else if (adapter instanceof ContentTypeAdapter) {
            ContentType item = typeAdapter.getItem(position);
            ContentTypeListActivity.start(getContext(), item);
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        longClickPosition = position;
        showEditDialog();
        // Returning true consumes the long-press so it is not also handled as a click.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // 释放视频
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initData, so no message reaches a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(String message) {
        // Only the exact string "hasContentFresh" triggers a refresh; other strings on the bus are
        // ignored.
        if (message.equals("hasContentFresh")) {
            // 刷新
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            // 划开页面就释放视频
            Jzvd.releaseAllVideos();
        }
    }

}
