/*
 * Shows the politics TV list, either in full or as search results for a keyword fixed when the
 * fragment is created. The base list fragment drives paging through loadData, which passes
 * pageIndex, pageSize and the keyword to PoliticsTvPresenter. Pages and errors come back through
 * showList and showError. A row tap opens the detail screen. Taps on the like and dislike children
 * send a like action, and on success onLikeUpdated flips the flag and count in memory and redraws
 * that one row.
 */
package com.lorromex.aijiyuan._activity._politics._tv;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._politics._tv._detail.PoliticsTvDetailsActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseApplication;

import java.util.List;

import ui.BaseListFragment;

public class PoliticsTvFragment extends BaseListFragment<PoliticsTvItem, PoliticsTvPresenter> implements BaseQuickAdapter.OnItemClickListener, PoliticsTvView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rv_tv)
    RecyclerView rvTv;

    PoliticsTvAdapter adapter;

    /**
     * Null means the plain list; any non-null value, even an empty string, makes the presenter use
     * the search endpoint.
     */
    private String keyword;

    @Override
    public void initView() {
        presenter = new PoliticsTvPresenter();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvTv.setLayoutManager(layoutManager);
        adapter = new PoliticsTvAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // Attaches the adapter to the list and lets the adapter keep a reference to it.
        adapter.bindToRecyclerView(rvTv);
    }

    public static PoliticsTvFragment newInstance() {
        PoliticsTvFragment fragment = new PoliticsTvFragment();
        Bundle bundle = new Bundle();
        // Storing null explicitly means getString later returns null, which selects the unfiltered
        // list.
        bundle.putString("keyword", null);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static PoliticsTvFragment newInstanceWithKeyword(String keyword) {
        PoliticsTvFragment fragment = new PoliticsTvFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tv;
    }

    @Override
    public void initData(Bundle bundle) {
        // Depends on arguments set by one of the factory methods, and must run before loadData,
        // because the keyword decides which endpoint is called.
        keyword = getArguments().getString("keyword");
        initRecyclerView();
        initRefreshLayout(R.id.refreshLayout);
    }

    @Override
    protected void loadData() {
        presenter.loadList(pageIndex, pageSize, keyword);
    }

    @Override
    public void showError(int code, String msg) {
        showError(adapter, code, msg);
    }

    @Override
    public void showList(List<PoliticsTvItem> list) {
        setData(adapter, list);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // An empty token means the user is not logged in
        if (BaseApplication.getInstance().getToken().length() == 0) {
            // The tap is dropped after opening login and is not repeated once the user logs in.
            LoginActivity.start(getContext());
            return;
        }
        PoliticsTvItem item = this.adapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_star:
                // A like is sent only while the item is not disliked; otherwise a message is shown
                // and no request is made. The action argument is always 1 here.
                if (item.getIsUnlike() == 0) {
                    presenter.sendLikeAction(position, item.getTvId(), 1, 1);
                } else {
                    showMessage("已选择~");
                }
                break;
            case R.id.tv_unstar:
                // The mirror rule applies: a dislike, type 2, is sent only while the item is not
                // liked.
                if (item.getIsLike() == 0) {
                    presenter.sendLikeAction(position, item.getTvId(), 2, 1);
                } else {
                    showMessage("已选择~");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PoliticsTvItem item = this.adapter.getItem(position);
        // Only the item's tvId is handed to the detail screen.
        PoliticsTvDetailsActivity.start(getActivity(), item.getTvId());
    }

    @Override
    public void onLikeUpdated(int type, int position) {
        // position is the data index captured when the request was sent, not an adapter row.
        PoliticsTvItem item = adapter.getItem(position);
        if (type == 1) {
            // The count changes before the flag because its direction reads the old flag. For
            // example, pariseNum 5 with isLike 0 becomes 6 and isLike becomes 1; pariseNum 5 with
            // isLike 1 becomes 4 and isLike becomes 0.
            item.setPariseNum(item.getIsLike() == 0 ? item.getPariseNum() + 1 : item.getPariseNum() - 1);
            item.setIsLike(item.getIsLike() == 0 ? 1 : 0);
        } else {
            // Any type other than 1 updates the dislike count and flag in the same way.
            item.setStampNum(item.getIsUnlike() == 0 ? item.getStampNum() + 1 : item.getStampNum() - 1);
            item.setIsUnlike(item.getIsUnlike() == 0 ? 1 : 0);
        }
        // notifyItemChanged expects the adapter position, which counts header views before the
        // data. With one header, data index 2 is redrawn at row 3.
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
    }
}
