/*
 * Paged list fragment built on SmartRefresh and BaseQuickAdapter. Pull-to-refresh and load-more
 * callbacks record which kind of load is running in loadType, adjust pageIndex, and call the
 * subclass's loadData. The subclass hands the result back through setData, or a failure through
 * showError or one of its aliases. Those methods close the matching refresh or load-more animation
 * and update the adapter. initRefreshLayout must run first, because it creates the refreshLayout
 * and emptyView that the other methods use.
 */
package ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import log.Logger;

import java.util.List;

abstract public class BaseListFragment<B, P extends BasePresenter> extends BasePresenterFragment<P> implements OnRefreshLoadMoreListener {

    /**
     * These two values are only compared against loadType. The default loadType of -1 matches
     * neither, so showError treats it like a load-more and setData ignores it.
     */
    protected final int refreshType = 654654;
    protected final int loadMoreType = 685463541;
    protected int loadType = -1;
    protected int pageIndex = 1;
    protected int pageSize = 20;
    protected RefreshLayout refreshLayout;
    protected boolean refreshEnabled = true;
    protected boolean loadMoreEnabled = true;
    protected EmptyView emptyView;

    protected abstract void loadData();

    /**
     * On the first call this attaches emptyView to the adapter, with headers kept visible, and
     * then shows errorMsg in it. errorCode is not read here.
     */
    protected void showError(BaseQuickAdapter<B, ? extends BaseViewHolder> adapter,
                             int errorCode,
                             String errorMsg) {
        if (adapter.getEmptyView() == null) {
            adapter.setEmptyView(emptyView.root);
            adapter.setHeaderAndEmpty(true);
        }
        emptyView.setMessage(errorMsg);
        if (refreshLayout == null) {
            return;
        }
        if (loadType == refreshType) {
            refreshLayout.finishRefresh();
        } else {
            // onLoadMore has already advanced pageIndex, so a failed load-more steps it back and
            // the next attempt requests the same page. For example, page 3 fails and pageIndex
            // returns to 2.
            if (loadType == loadMoreType && pageIndex > 1) {
                pageIndex--;
            }
            refreshLayout.finishLoadMore();
        }
        adapter.notifyDataSetChanged();
    }

    protected void showLoadError(BaseQuickAdapter<B, ? extends BaseViewHolder> adapter, int errorCode, String errorMsg) {
        showError(adapter, errorCode, errorMsg);
    }

    protected void showListError(BaseQuickAdapter<B, ? extends BaseViewHolder> adapter, int errorCode, String errorMsg) {
        showError(adapter, errorCode, errorMsg);
    }

    protected void onLoadFailed(BaseQuickAdapter<B, ? extends BaseViewHolder> adapter, int errorCode, String errorMsg) {
        showError(adapter, errorCode, errorMsg);
    }

    protected void handleError(BaseQuickAdapter<B, ? extends BaseViewHolder> adapter, int errorCode, String errorMsg) {
        showError(adapter, errorCode, errorMsg);
    }

    protected void setData(BaseQuickAdapter<B, ? extends BaseViewHolder> adapter,
                           List<B> listData) {
        if (adapter.getEmptyView() == null) {
            adapter.setEmptyView(emptyView.root);
            adapter.setHeaderAndEmpty(true);
        }

        // Without a refresh layout, only the empty-view setup above takes effect and the adapter
        // is left unchanged.
        if (refreshLayout == null) {
            return;
        }
        if (loadType == refreshType) {
            refreshLayout.finishRefresh();
            // A refresh clears any earlier no-more-data state so that load-more can work again.
            refreshLayout.setNoMoreData(false);
            if (listData.size() > 0) {
                adapter.setNewData(listData);
                adapter.notifyDataSetChanged();
            } else {
                adapter.setNewData(listData);
                adapter.notifyDataSetChanged();
            }
        } else if (loadType == loadMoreType) {
            if (listData.size() > 0) {
                //这段不要注释！
                adapter.addData(listData);
                adapter.notifyDataSetChanged();
                // A page shorter than pageSize is taken as the last page. With pageSize 20,
                // receiving 12 items ends loading with no more data.
                if (listData.size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            } else {
                // An empty page also marks the end of the list, without adding anything to the
                // adapter.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * autoRefresh shows the loading state and fires onRefresh, which resets pageIndex and calls
     * loadData.
     */
    @Override
    public void refreshData() {
        if (refreshLayout == null) {
            Logger.log("请先初始化下拉刷新布局！！！");
            return;
        }
        refreshLayout.setEnableRefresh(refreshEnabled);
        refreshLayout.setEnableLoadMore(loadMoreEnabled);
        refreshLayout.autoRefresh();  //觸發自動刷新，自動進入“加載中”狀態
    }

    /**
     * getView() must be non-null when this is called, so it belongs in initView or later. It also
     * creates the emptyView that showError and setData use, and wires a click on it to retry.
     */
    protected void initRefreshLayout(int refreshLayoutId) {
        refreshLayout = (RefreshLayout) getView().findViewById(refreshLayoutId);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        emptyView = new EmptyView(getActivity());
        emptyView.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetryClick();
            }
        });
    }

    public void onRetryClick() {
        if (refreshLayout != null)
            refreshLayout.autoRefresh();
    }

    /**
     * refreshLayout must already be set by initRefreshLayout, because this calls it without a null
     * check.
     */
    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
        refreshLayout.setEnableRefresh(enabled);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadType = loadMoreType;
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always starts again from page 1.
        loadType = refreshType;
        pageIndex = 1;
        loadData();
    }
}
