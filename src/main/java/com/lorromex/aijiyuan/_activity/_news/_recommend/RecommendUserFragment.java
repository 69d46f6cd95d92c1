/*
 * Shows a paged three-column grid of users, filtered either by a page id or by a search keyword,
 * and lets the viewer open a user's homepage or follow and unfollow a user. newInstance stores
 * exactly one of the two keys, and initView reads both back, so the unused one is null. loadData
 * passes both keys, with the inherited pageIndex, to the presenter. The presenter answers through
 * showUserList, showError and onFollowToggled, and all three act on the single adapter built in
 * initAdapter.
 */
package com.lorromex.aijiyuan._activity._news._recommend;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._news.RecommendUserAdapter;
import com.lorromex.aijiyuan._activity._subscribe._user.UserHomepageActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseApplication;
import com.veldazo.library.httpapi.bean.ResponseBean;

import user.RankUser;

import java.util.List;

import ui.BaseListFragment;

import com.lorromex.aijiyuan._activity._news._recommend.RecommendUserPresenter;
import com.lorromex.aijiyuan._activity._news._recommend.RecommendUserView;

public class RecommendUserFragment extends BaseListFragment<RankUser, RecommendUserPresenter> implements RecommendUserView, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView rvFocus;

    /**
     * Only one of keyword and pageId is set from the arguments; the other stays null but is still
     * passed to the presenter on every load.
     */
    private String keyword;
    private String pageId;
    RecommendUserAdapter recommendAdapter;

    /**
     * The key depends on isSearch: newInstance("abc", true) stores keyword = "abc" and no pageId,
     * while newInstance("7", false) stores pageId = "7" and no keyword.
     */
    public static Fragment newInstance(String data, boolean isSearch) {
        Fragment f = new RecommendUserFragment();
        Bundle args = new Bundle();
        args.putString(isSearch ? "keyword" : "pageId", data);
        args.putBoolean("isSearch", isSearch);
        f.setArguments(args);
        return f;
    }

    @Override
    public void createPresenter() {
        presenter = new RecommendUserPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_user;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // getArguments is non-null only when the fragment was built through newInstance, and
        // getString returns null for the key that was not stored.
        Bundle bundle = getArguments();
        pageId = bundle.getString("pageId");
        keyword = bundle.getString("keyword");
        initRefreshLayout(R.id.refreshLayout);
        initAdapter();
    }

    @Override
    protected void loadData() {
        // Both filters are sent as they are, one of them null; pageIndex is the paging state
        // inherited from BaseListFragment.
        presenter.loadUserList(pageIndex, pageId, keyword);
    }

    private void initAdapter() {
        // The grid has a span count of 3, so each row of the list shows three users.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rvFocus.setLayoutManager(gridLayoutManager);
        // bindToRecyclerView installs the adapter on rvFocus, so rvFocus must already be bound
        // when initView runs. Child clicks on the avatar and the follow button, and clicks on the
        // whole item, all come back to this fragment.
        recommendAdapter = new RecommendUserAdapter(false, R.layout.item_recommend_user_grid);
        recommendAdapter.setOnItemChildClickListener(this);
        recommendAdapter.setOnItemClickListener(this);
        recommendAdapter.bindToRecyclerView(rvFocus);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.iv_avatar:
                // An avatar click opens the same homepage as a click on the whole item.
                UserHomepageActivity.start(getContext(), recommendAdapter.getItem(position).getPersonId());
                break;
            case R.id.tv_focus:
                // an empty token means the user is not logged in
                if (BaseApplication.getInstance().getToken().length() == 0) {
                    LoginActivity.start(getContext());
                } else {
                    showProgress();
                    // The position is sent along so that onFollowToggled can find the same row
                    // when the reply arrives.
                    presenter.toggleFollow(recommendAdapter.getItem(position).getPersonId(), position);
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserHomepageActivity.start(getContext(), recommendAdapter.getItem(position).getPersonId());
    }

    @Override
    public void showUserList(List<RankUser> userList) {
        // The received page goes to the inherited setData together with the adapter it fills.
        setData(recommendAdapter, userList);
    }

    @Override
    public void showError(int status, String message) {
        showError(recommendAdapter, status, message);
    }

    @Override
    public void onFollowToggled(ResponseBean t, int position) {
        // Flips the local attention flag instead of reloading the list: 0 becomes 1, and any other
        // value, such as 1, becomes 0. Only that row is then redrawn. The response t is not read,
        // so the row assumes the server applied the toggle.
        RankUser rankUser = recommendAdapter.getItem(position);
        recommendAdapter.getItem(position).setIsAttention(rankUser.getIsAttention() == 0 ? 1 : 0);
        recommendAdapter.notifyItemChanged(position);
    }
}
