/*
 * Shows one ask bar as a header card with host, cover, title, timing and counts, above a paged
 * list of questions and their replies. initData reads the askID extra and sets up the list.
 * loadData asks the presenter for the current page, and the presenter answers through showDetail
 * or showError. Building the header also decides whether the tv_comment button shows. Tapping that
 * button leads to login when no token is held, and otherwise to asking a question in this bar.
 */
package com.lorromex.aijiyuan._activity._community._askbar._Details;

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

import com.lorromex.aijiyuan._activity._community._askbar._ask.AskActivity;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseApplication;
import com.veldazo.library.base.BaseRefreshActivity;
import com.veldazo.library.widget.RoundImageView;

import util.ImageLoader;
import util.TimeUtils;

public class AskBarDetailsActivity extends BaseRefreshActivity<AskBarDetailsBean.AskQuestion, AskBarDetailsPresenter> implements AskBarDetailsView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_comment)
    RoundImageView tvComment;
    private String askId;
    AskBarDetailsAdapter adapter;

    /**
     * Inflates against recyclerView without attaching, so the list's layout params apply while the
     * adapter does the attaching. It also sets tvComment's visibility, so it changes activity
     * state as well as building the returned view.
     */
    private View createHeaderView(AskBarDetailsBean bean) {
        View headerView = LayoutInflater.from(AskBarDetailsActivity.this).inflate(R.layout.item_ask_bar_details_header, recyclerView, false);
        ImageView ivAvatar = headerView.findViewById(R.id.iv_avatar);
        ImageLoader.loadAvatar(bean.getHeadPic(), ivAvatar);
        ImageView ivCover = headerView.findViewById(R.id.iv_cover);
        ImageLoader.loadCover(bean.getCoverUrl(), ivCover);
        ((TextView) headerView.findViewById(R.id.tv_name)).setText(bean.getUserName());
        ((TextView) headerView.findViewById(R.id.tv_position)).setText(bean.getPosition());
        ((TextView) headerView.findViewById(R.id.tv_title)).setText(bean.getTitle());
        TextView tvDate = headerView.findViewById(R.id.tv_date);
        // For a bar running from 10:00 to 12:00 and seen at 11:00, status is 2 and the label
        // counts down the hour left to endTime. Before the start, the countdown targets beginTime
        // instead.
        if (bean.getStatus() == 3) {
            tvDate.setText("活动已结束");
            // Only a finished bar hides the ask button.
            tvComment.setVisibility(View.GONE);
        } else if (bean.getStatus() == 2) {
            tvDate.setText("距结束还有" + TimeUtils.formatDuration(TimeUtils.toMillis(bean.getEndTime()) - System.currentTimeMillis()));
            tvComment.setVisibility(View.VISIBLE);
        } else if (bean.getStatus() == 1) {
            tvDate.setText("距离活动开始还有" + TimeUtils.formatDuration(TimeUtils.toMillis(bean.getBeginTime()) - System.currentTimeMillis()));
            tvComment.setVisibility(View.VISIBLE);
        }
        ((TextView) headerView.findViewById(R.id.tv_count)).setText(bean.getQuestionNum() + "问 " + bean.getReplyNum() + "答");
        ((TextView) headerView.findViewById(R.id.tv_des)).setText(bean.getContent());
        return headerView;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AskBarDetailsAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ask_bar_details;
    }

    @Override
    public void initView() {
        presenter = new AskBarDetailsPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        openLoadMore = true;
        isRefresh = false;
        // askId is read before the refresh layout is set up because every loadData request sends
        // it.
        askId = getIntent().getStringExtra("askID");
        initRecyclerView();
        initRefreshLayout(R.id.refreshLayout);
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void showDetail(AskBarDetailsBean bean) {
        // the header is only rebuilt when the first page arrives
        if (page == 1) {
            // Old headers are removed first so that repeated first-page loads do not stack
            // headers.
            adapter.removeAllHeaderView();
            adapter.addHeaderView(createHeaderView(bean));
        }
        setListData(adapter, bean.getAsk());
    }

    @Override
    public void showError(int code, String msg) {
        // The loading indicator is cleared before the server's message is shown.
        hideLoading();
        showMessage(msg);
    }

    @Override
    protected void loadData() {
        presenter.loadDetail(askId, page);
    }

    @OnClick(R.id.tv_comment)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_comment) {
            // An empty token opens login instead of the ask screen.
            if (BaseApplication.getInstance().getToken().length() == 0) {
                LoginActivity.start(this);
            } else {
                AskActivity.start(this, askId);
            }
        }
    }

    public static void start(Context context, String questionId) {
        Intent intent = new Intent(context, AskBarDetailsActivity.class);
        // NEW_TASK lets callers start this screen from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("askID", questionId);
        context.startActivity(intent);
    }
}
