/*
 * Shows recommended users to follow, either with a category list on the side or for one category
 * passed in the launching intent. initData picks the mode. With a "FocusTypeBean" extra it shows a
 * three-column grid for that category. Without it, the presenter first fetches the categories, and
 * showTypeList selects the first one and refreshes. loadPageData sends pageIndex and
 * selectedTypeValue to the presenter, whose results come back through showFocusList, showError and
 * onAttentionSuccess. Taps open a user's homepage or toggle a follow, and signed-out users are
 * sent to login first.
 */
package com.lorromex.aijiyuan._activity._subscribe._add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._news.RecommendUserAdapter;
import com.lorromex.aijiyuan._activity._subscribe._user.UserHomepageActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseApplication;
import com.veldazo.library.base.BaseRefreshActivity;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.List;

import log.Logger;
import user.RankUser;
import com.lorromex.aijiyuan._activity._subscribe._add.AddFocusPresenter;
import com.lorromex.aijiyuan._activity._subscribe._add.AddFocusView;
import dict.DictItem;

/**
 * <p>关注推荐</p>
 */
public class AddFocusActivity extends BaseRefreshActivity<RankUser, AddFocusPresenter>
        implements AddFocusView, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_focus)
    RecyclerView rvFocus;
    @BindView(R.id.rv_type)
    RecyclerView rvType;

    // 选中的分类
    DictItem selectedType;
    // 当前选中的type
    String selectedTypeValue;

    /**
     * Holds an AddFocusAdapter in list mode or a RecommendUserAdapter in grid mode, hence the
     * casts and instanceof checks below.
     */
    BaseQuickAdapter listAdapter;

    /**
     * Created only in list mode; stays null in single-category mode.
     */
    FocusTypeAdapter typeAdapter;

    /**
     * 打开推荐关注分类
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AddFocusActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void createPresenter() {
        presenter = new AddFocusPresenter();
    }

    @Override
    public void refreshData() {
        // 加载数据
        if (selectedTypeValue == null) {
            // While no category is chosen, a refresh loads the categories instead of users;
            // showTypeList then sets the first value, so this branch is skipped on later
            // refreshes. With an empty category list the value stays null and every refresh
            // reloads the categories.
            presenter.loadFocusTypes();
        }
    }

    @Override
    protected void loadPageData() {
        // The type comes from either the intent extra, the first loaded category or the last
        // tapped one.
        presenter.loadRecommendUsers(pageIndex, selectedTypeValue);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // An empty token counts as signed out, so the tap only leads to login and no follow
        // request is sent.
        if (BaseApplication.getInstance().getToken().length() == 0) {
            LoginActivity.start(this);
            return;
        }
        // In grid mode a child-view tap opens the user's homepage instead of following.
        if (adapter instanceof RecommendUserAdapter) {
            UserHomepageActivity.start(this, ((RankUser) listAdapter.getItem(position)).getPersonId());
            return;
        }
        // 关注用户
        showLoading();
        // The position travels with the request so onAttentionSuccess can update just that row.
        presenter.followUser(((AddFocusAdapter) listAdapter).getItem(position).getPersonId(), position);
    }

    @Override
    public void showFocusList(List<RankUser> list) {
        showListData(listAdapter, list);
    }

    @Override
    public void showError(int code, String msg) {
        showListError(listAdapter, code, msg);
    }

    @Override
    public void onAttentionSuccess(ResponseBean responseBean, int position) {
        // Flips the cached state instead of reloading: 0 becomes 1 and any other value becomes 0,
        // then only that row is rebound, swapping its button between "关注" and "已关注".
        RankUser focusInfo = ((AddFocusAdapter) listAdapter).getItem(position);
        ((AddFocusAdapter) listAdapter).getItem(position).setIsAttention(focusInfo.getIsAttention() == 0 ? 1 : 0);
        listAdapter.notifyItemChanged(position);
    }

    /**
     * 加载全部后调用
     *
     * @param list 全部分类列表
     */
    @Override
    public void showTypeList(List<DictItem> list) {
        // Pull-to-refresh is enabled here, once the category list has arrived.
        setRefreshEnabled(true);
        typeAdapter.setNewData(list);
        if (list.size() != 0) {
            // Defaults to the first category, matching FocusTypeAdapter's initial selectedPosition
            // of 0, so the highlighted row and the request agree.
            selectedTypeValue = list.get(0).getDictValue();
        }
        // Starts a refresh that now loads users for the selected category.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initData(Bundle bundle) {
        // The extra must be a serialized DictItem; any other type under this key fails the cast.
        selectedType = (DictItem) getIntent().getSerializableExtra("FocusTypeBean");
        if (selectedType != null) {
            // 显示分类名称
            setToolbarTitle(selectedType.getDictLabel());
            // 根据分类请求用户列表
            selectedTypeValue = selectedType.getDictValue();
            // 初始化推荐列表
            setupRecommendGrid();
            // 隐藏分类头
            rvType.setVisibility(View.GONE);
        } else {
            // 显示栏目名称
            setToolbarTitle("推荐关注");
            // 分类列表加载后再刷新
            autoRefresh = false;
            // 初始化全部分类RecyclerView
            setupTypeList();
            // 初始化关注列表
            setupFocusList();
        }
        // 绑定下拉刷新框架
        initRefreshLayout(R.id.refreshLayout);
    }

    /**
     * Vertical list mode; item taps and follow-button taps both come back to this activity.
     */
    private void setupFocusList() {
        rvFocus.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new AddFocusAdapter();
        listAdapter.setOnItemChildClickListener(this);
        listAdapter.setOnItemClickListener(this);
        listAdapter.bindToRecyclerView(rvFocus);
    }

    private void setupRecommendGrid() {
        // Grid mode lays users out three per row.
        rvFocus.setLayoutManager(new GridLayoutManager(this, 3));
        listAdapter = new RecommendUserAdapter(false, R.layout.item_recommend_user_grid);
        listAdapter.setOnItemClickListener(this);
        listAdapter.setOnItemChildClickListener(this);
        listAdapter.bindToRecyclerView(rvFocus);
    }

    private void setupTypeList() {
        rvType.setLayoutManager(new LinearLayoutManager(this));
        typeAdapter = new FocusTypeAdapter();
        rvType.setAdapter(typeAdapter);
        // Category taps reach onItemClick, which tells the adapters apart by their type.
        typeAdapter.setOnItemClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_focus;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        Logger.log("adapter", adapter.getClass().getSimpleName());
        // Both user adapters share this branch; the user is read from listAdapter, the adapter
        // that raised the event.
        if (adapter instanceof AddFocusAdapter || adapter instanceof RecommendUserAdapter) {
            // 点击item进入个人主页
            UserHomepageActivity.start(this, ((RankUser) listAdapter.getItem(position)).getPersonId());
        } else if (adapter instanceof FocusTypeAdapter) {
            // The highlight moves first, and a full rebind recolours every row, since
            // FocusTypeAdapter colours by comparing each row with selectedPosition; the new type
            // value then feeds the refresh.
            typeAdapter.setSelectedPosition(position);
            typeAdapter.notifyDataSetChanged();
            selectedTypeValue = typeAdapter.getItem(position).getDictValue();
            refreshLayout.autoRefresh();
        }
    }
}
