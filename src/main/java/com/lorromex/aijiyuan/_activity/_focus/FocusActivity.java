/*
 * Shows a paged list of the users a person follows, or of that person's fans, with a follow button
 * on each row. launch passes the extras "personID" and "type", and initView reads them back under
 * the same keys (type defaults to 1), sets the title and builds the list. requestData asks
 * FocusPresenter for a page, and the presenter answers through showFocusList or showError. A tap
 * on the follow button goes through toggleAttention, and onAttentionToggled then flips that row's
 * flag. A tap on the row opens the user's homepage.
 */
package com.lorromex.aijiyuan._activity._focus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._subscribe._user.UserHomepageActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseApplication;
import com.veldazo.library.base.BaseRefreshActivity;
import com.veldazo.library.httpapi.bean.ResponseBean;

import com.lorromex.aijiyuan._activity._focus.FocusPresenter;
import com.lorromex.aijiyuan._activity._focus.FocusView;
import user.RankUser;

import java.util.List;

public class FocusActivity extends BaseRefreshActivity<RankUser, FocusPresenter> implements FocusView, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Created in initRecyclerView, so it is null until initView has run.
     */
    FocusAdapter focusAdapter;
    @BindView(R.id.rv_focus)
    RecyclerView rvFocus;
    private int type;
    private String personId;

    /**
     * Both listeners are attached before bindToRecyclerView. Row taps open the homepage; taps on
     * child views registered by FocusAdapter (the follow button) toggle the follow state.
     */
    private void initRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rvFocus.setLayoutManager(llm);
        focusAdapter = new FocusAdapter();
        focusAdapter.setOnItemChildClickListener(this);
        focusAdapter.setOnItemClickListener(this);
        focusAdapter.bindToRecyclerView(rvFocus);
    }

    // type 1 lists the users followed by personId, any other value lists its fans
    public static void launch(Context context, int type, String personId) {
        // The extra keys here must match the ones initView reads.
        Intent intent = new Intent(context, FocusActivity.class);
        intent.putExtra("personID", personId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void requestData() {
        // pageIndex is inherited from the base class; type and personId must already be set by
        // initView.
        presenter.requestFocusList(type, pageIndex, personId);
    }

    @Override
    public void createPresenter() {
        presenter = new FocusPresenter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position travels with the request so the reply can find the same row again.
        showLoading();
        presenter.toggleAttention(focusAdapter.getItem(position).getPersonId(), position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserHomepageActivity.start(this, focusAdapter.getItem(position).getPersonId());
    }

    @Override
    public void showFocusList(List<RankUser> beans) {
        // Paging and the empty or failed states are left to the base class helpers, which get the
        // adapter to fill.
        onLoadSuccess(focusAdapter, beans);
    }

    @Override
    public void showError(int code, String msg) {
        onLoadFailed(focusAdapter, code, msg);
    }

    @Override
    public void onAttentionToggled(ResponseBean bean, int position) {
        // Flips the cached flag instead of refetching: 0 becomes 1, and any other value becomes 0.
        // notifyItemChanged rebinds only this row, so FocusAdapter.convert redraws its button.
        RankUser rankUser = focusAdapter.getItem(position);
        focusAdapter.getItem(position).setIsAttention(rankUser.getIsAttention() == 0 ? 1 : 0);
        focusAdapter.notifyItemChanged(position);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // If the extra is missing, type falls back to 1, the following list.
        type = getIntent().getIntExtra("type", 1);
        personId = getIntent().getStringExtra("personID");
        // Own-profile titles are chosen when personId equals the logged-in person's id; otherwise
        // the titles for another user are used.
        if (personId.equals(BaseApplication.getInstance().getPersonId())) {
            setTitleText(type == 1 ? "我的关注" : "我的粉丝");
        } else {
            setTitleText(type == 1 ? "TA的关注" : "TA的粉丝");
        }
        initRefreshLayout(R.id.refreshLayout);
        initRecyclerView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_focus;
    }
}
