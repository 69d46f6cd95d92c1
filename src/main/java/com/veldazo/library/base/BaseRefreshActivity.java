/*
 * Drives a paged list. The refresh layout's callbacks and loadOnStart pick the load type and page,
 * write them to every alias field and then call the subclass's request hooks. The subclass answers
 * with one of the success or failure methods, which read those fields back to append to or replace
 * the adapter's data and close the layout's animation. syncedPage and syncedType remember the
 * value the base last wrote, so a field a subclass changed afterwards can be told apart from the
 * others. initRefreshLayout has to run before loadOnStart for the start-up load to go through the
 * layout.
 */
package com.veldazo.library.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import ui.BasePresenter;
import ui.EmptyView;

/**
 * Paged list screen on a SmartRefreshLayout (initRefreshLayout). A refresh asks for page 1 and a
 * load-more for the next page through the hooks loadData / requestData / loadList / loadPageData;
 * the reply goes to setListData (or any of its other names), a failure to showLoadError. A page
 * shorter than pageSize ends paging. At start, after refreshData, the list refreshes itself
 * (autoRefresh, autoLoad); with pull-to-refresh off only loadData runs.
 *
 * The page number goes by page, pageIndex and pageNum, the refresh switch by refreshEnabled,
 * enableRefresh, canRefresh and isRefresh, the load-more switch by loadMoreEnabled, enableLoadMore,
 * canLoadMore and openLoadMore, and the load type (REFRESH or LOAD_MORE) by loadFlag, totalCount
 * and totalPage; a subclass may set any one of each, the base keeps them all equal.
 */
public abstract class BaseRefreshActivity<T, P extends BasePresenter> extends BaseActivity<P> {
    /**
     * Two distinct markers for the load type; -1 in the type fields means no load has started yet,
     * which the success path handles like a refresh.
     */
    protected static final int REFRESH = 654654;
    private static final int LOAD_MORE = 685463541;

    protected SmartRefreshLayout refreshLayout;
    protected EmptyView emptyLayout;
    protected EmptyView emptyHolder;

    protected int page = 1;
    protected int pageIndex = 1;
    protected int pageNum = 1;
    protected int pageSize = 20;
    protected int loadFlag = -1;
    protected int totalCount = -1;
    protected int totalPage = -1;
    /**
     * The page and type the base last wrote to all alias fields; an alias that differs from these
     * has been changed by the subclass.
     */
    private int syncedPage = 1;
    private int syncedType = -1;

    protected boolean refreshEnabled = true;
    protected boolean enableRefresh = true;
    protected boolean canRefresh = true;
    protected boolean isRefresh = true;
    protected boolean loadMoreEnabled = true;
    protected boolean enableLoadMore = true;
    protected boolean canLoadMore = true;
    protected boolean openLoadMore = true;
    protected boolean autoRefresh = true;
    protected boolean autoLoad = true;
    protected boolean enableAutoLoadMore;
    protected boolean enableLoadMoreEnd;
    protected boolean isDialogStyle;
    protected boolean styleFlag;
    protected boolean useCloseStyle;
    protected boolean isEventBus;

    protected void requestData() {
    }

    protected void loadList() {
    }

    protected void loadPageData() {
    }

    /**
     * The page is set before the hooks run, so they can read it from any alias. All four hooks are
     * called in this order, so a subclass should fill in only one of them to send a single
     * request.
     */
    private void requestPage(int type, int number) {
        startPage(type, number);
        loadData();
        requestData();
        loadList();
        loadPageData();
    }

    public void initRefreshLayout(int id) {
        refreshLayout = findViewById(id);
        // Applies switches that were set before the layout existed.
        applySwitches();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                requestPage(REFRESH, 1);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Asks for the page after the current one: with page 2 loaded, this requests page
                // 3.
                requestPage(LOAD_MORE, currentPage() + 1);
            }
        });
        // emptyLayout and emptyHolder are the same EmptyView, and tapping it starts a refresh from
        // page 1.
        emptyLayout = emptyHolder = new EmptyView(this);
        emptyLayout.root.setOnClickListener(v -> refreshLayout.autoRefresh());
    }

    public void setRefreshView(int id) {
        initRefreshLayout(id);
    }

    @Override
    void loadOnStart() {
        // refreshData may change the switches, so they are applied again after it.
        refreshData();
        applySwitches();
        // Setting either flag to false skips the start-up load entirely.
        if (!autoRefresh || !autoLoad) {
            return;
        }
        // autoRefresh fires onRefresh, so this path goes through requestPage and all four hooks.
        // Without a layout, or with refresh off, the page is reset to 1 here instead.
        if (refreshLayout != null && refreshOn()) {
            refreshLayout.autoRefresh();
        } else {
            startPage(REFRESH, 1);
            loadData();
        }
    }

    private boolean refreshOn() {
        // All four aliases must be true, so setting any one of them to false turns pull-to-refresh
        // off.
        return refreshEnabled && enableRefresh && canRefresh && isRefresh;
    }

    private boolean loadMoreOn() {
        return loadMoreEnabled && enableLoadMore && canLoadMore && openLoadMore;
    }

    private void applySwitches() {
        // Does nothing before initRefreshLayout, which applies the switches itself.
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(refreshOn());
            refreshLayout.setEnableLoadMore(loadMoreOn());
        }
    }

    /** The value a subclass last set, else the one the base set. */
    private int currentPage() {
        // Prefers page, then pageIndex, then falls back to pageNum. For example, after
        // startPage(REFRESH, 1) all three are 1; if a subclass sets pageNum to 3, page and
        // pageIndex still equal syncedPage, so 3 is returned. If both page and pageNum changed,
        // page wins.
        return page != syncedPage ? page : pageIndex != syncedPage ? pageIndex : pageNum;
    }

    private int loadType() {
        // Same order of preference as currentPage: loadFlag, then totalCount, then totalPage.
        return loadFlag != syncedType ? loadFlag : totalCount != syncedType ? totalCount : totalPage;
    }

    private void startPage(int type, int number) {
        loadFlag = totalCount = totalPage = syncedType = type;
        page = pageIndex = pageNum = syncedPage = number;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enableRefresh = canRefresh = isRefresh = enabled;
        applySwitches();
    }

    public void setRefreshEnable(boolean enabled) {
        setRefreshEnabled(enabled);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enableLoadMore = canLoadMore = openLoadMore = enabled;
        applySwitches();
    }

    public void setLoadMoreEnable(boolean enabled) {
        setLoadMoreEnabled(enabled);
    }

    private void showEmptyView(BaseQuickAdapter<?, ?> adapter) {
        // The empty view is attached once for each adapter, and header views stay visible next to
        // it.
        if (emptyLayout != null && adapter.getEmptyView() == null) {
            adapter.setEmptyView(emptyLayout.root);
            adapter.setHeaderAndEmpty(true);
        }
    }

    // ---- a page arrived ----

    public <E> void setListData(BaseQuickAdapter<E, ?> adapter, List<E> data) {
        showEmptyView(adapter);
        // A full page means more may follow: with pageSize 20, a page of 20 keeps load-more open
        // and a page of 7 ends it. A last page of exactly 20 items costs one more load-more, which
        // comes back empty.
        boolean more = data.size() >= pageSize;
        // Only a load-more appends; a refresh, or a reply before any load has started (type -1),
        // replaces the list.
        if (loadType() == LOAD_MORE) {
            adapter.addData(data);
            if (refreshLayout != null) {
                if (more) {
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            adapter.setNewData(data);
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                // A refresh turns load-more back on after an earlier page had ended it, unless
                // this page is short as well.
                refreshLayout.setNoMoreData(!more);
            }
        }
    }

    public <E> void showListData(BaseQuickAdapter<E, ?> adapter, List<E> data) {
        setListData(adapter, data);
    }

    public <E> void setPageData(BaseQuickAdapter<E, ?> adapter, List<E> data) {
        setListData(adapter, data);
    }

    public <E> void setData(BaseQuickAdapter<E, ?> adapter, List<E> data) {
        setListData(adapter, data);
    }

    public <E> void onLoadSuccess(BaseQuickAdapter<E, ?> adapter, List<E> data) {
        setListData(adapter, data);
    }

    public <E> void loadListData(BaseQuickAdapter<E, ?> adapter, List<E> data) {
        setListData(adapter, data);
    }

    public <E> void onListLoaded(BaseQuickAdapter<E, ?> adapter, List<E> data) {
        setListData(adapter, data);
    }

    public <E> void bindListData(BaseQuickAdapter<E, ?> adapter, List<E> data) {
        setListData(adapter, data);
    }

    public <E> void loadSuccess(BaseQuickAdapter<E, ?> adapter, List<E> data) {
        setListData(adapter, data);
    }

    public <E> void showData(BaseQuickAdapter<E, ?> adapter, List<E> data) {
        setListData(adapter, data);
    }

    public <E> void handleLoadSuccess(BaseQuickAdapter<E, ?> adapter, List<E> data) {
        setListData(adapter, data);
    }

    // ---- a page failed: the empty view shows the message ----

    public void showLoadError(BaseQuickAdapter<?, ?> adapter, int code, String msg) {
        showEmptyView(adapter);
        if (emptyLayout != null) {
            emptyLayout.setMessage(msg);
        }
        if (refreshLayout != null) {
            if (loadType() == LOAD_MORE) {
                // Steps the page back so the next load-more asks for the failed page again: a
                // failure on page 3 sets the page to 2, and the next pull requests 3. This is done
                // only when the layout exists.
                startPage(LOAD_MORE, currentPage() - 1);
                // Finished without the no-more-data flag, so the user can pull again to retry.
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishRefresh();
            }
        }
        // Redraws so that an empty list shows the message; code is not used.
        adapter.notifyDataSetChanged();
    }

    public void setListError(BaseQuickAdapter<?, ?> adapter, int code, String msg) {
        showLoadError(adapter, code, msg);
    }

    public void showListError(BaseQuickAdapter<?, ?> adapter, int code, String msg) {
        showLoadError(adapter, code, msg);
    }

    public void onLoadFailed(BaseQuickAdapter<?, ?> adapter, int code, String msg) {
        showLoadError(adapter, code, msg);
    }

    public void onLoadError(BaseQuickAdapter<?, ?> adapter, int code, String msg) {
        showLoadError(adapter, code, msg);
    }

    public void onListLoadFailed(BaseQuickAdapter<?, ?> adapter, int code, String msg) {
        showLoadError(adapter, code, msg);
    }

    public void handleListError(BaseQuickAdapter<?, ?> adapter, int code, String msg) {
        showLoadError(adapter, code, msg);
    }

    public void bindListError(BaseQuickAdapter<?, ?> adapter, int code, String msg) {
        showLoadError(adapter, code, msg);
    }

    public void loadFail(BaseQuickAdapter<?, ?> adapter, int code, String msg) {
        showLoadError(adapter, code, msg);
    }

    public void showError(BaseQuickAdapter<?, ?> adapter, int code, String msg) {
        showLoadError(adapter, code, msg);
    }

    public void handleLoadError(BaseQuickAdapter<?, ?> adapter, int code, String msg) {
        showLoadError(adapter, code, msg);
    }
}
