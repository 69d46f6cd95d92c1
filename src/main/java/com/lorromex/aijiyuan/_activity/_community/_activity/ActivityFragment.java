/*
 * Shows a paged, refreshable list of community activities, with a banner header on the first page
 * of the general list. newInstance stores the isJoin flag in the arguments, and initData turns it
 * into the action code and sets up the list and the refresh layout. loadData passes the inherited
 * page index and the action to the presenter, which calls back onDataLoaded or onError. Row clicks
 * and banner clicks both go to openActivity, which sends the user to login when there is no token
 * and otherwise picks a destination by type, status and join state.
 */
package com.lorromex.aijiyuan._activity._community._activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._community._activity._answer.AnswerActivity;
import com.lorromex.aijiyuan._activity._community._activity._answer._result.AnswerResultActivity;
import com.lorromex.aijiyuan._activity._community._activity._vote.VoteActivity;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._web.WebActivity;
import com.lorromex.aijiyuan._utils.UrlUtils;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseApplication;
import com.veldazo.library.widget.WBanner;

import java.util.List;

import ui.BaseListFragment;
import util.ScreenUtils;

public class ActivityFragment extends BaseListFragment<ActivityBean, ActivityPresenter>
        implements ActivityView, BaseQuickAdapter.OnItemClickListener, WBanner.OnBannerClickListener<ActivityBean> {
    @BindView(R.id.rv_activity)
    RecyclerView rvActivity;

    private ActivityAdapter adapter;
    private WBanner<ActivityBean> banner;
    /**
     * 1 for the general list and 2 when created with isJoin true. It is sent to the server and
     * gates the banner header.
     */
    private int action = 1;

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvActivity.setLayoutManager(layoutManager);
        adapter = new ActivityAdapter();
        adapter.setOnItemClickListener(this);
        rvActivity.setAdapter(adapter);
    }

    /**
     * initData reads the isJoin argument, so the fragment is meant to be created here rather than
     * with its constructor.
     */
    public static ActivityFragment newInstance(boolean isJoin) {

        Bundle args = new Bundle();
        args.putBoolean("isJoin", isJoin);
        ActivityFragment fragment = new ActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * An empty token opens login and stops. Otherwise type 1 opens the built link in a web page,
     * type 2 opens voting, and type 3 depends on status. For example, type 3 with status 2 and
     * isJoin 0 starts answering, while status 3 with isJoin 1 shows the result. Types other than 1
     * to 3 do nothing.
     */
    private void openActivity(ActivityBean bean) {
        if (BaseApplication.getInstance().getToken().length() == 0) {
            LoginActivity.start(getContext());
            return;
        }
        if (bean.getType() == 1) {
            WebActivity.startWithTitle(getContext(), UrlUtils.buildUrl(bean.getLinkUrl()), bean.getTitle());
        } else if (bean.getType() == 2) {
            VoteActivity.start(getContext(), bean.getActivityId());
        } else if (bean.getType() == 3) {
            if (bean.getStatus() == 1) {
                showMessage("答题暂未开始！");
            } else if (bean.getStatus() == 2) {
                if (bean.getIsJoin() == 1) {
                    AnswerResultActivity.start(getContext(), bean.getActivityId());
                } else {
                    AnswerActivity.launch(getContext(), bean.getActivityId());
                }
            } else if (bean.getStatus() == 3) {
                if (bean.getIsJoin() == 1) {
                    AnswerResultActivity.start(getContext(), bean.getActivityId());
                } else {
                    showMessage("答题已结束！");
                }
            }
        }
    }


    @Override
    public void initView() {
        // The presenter is created here because loadData and the presenter callbacks depend on it.
        presenter = new ActivityPresenter();
    }

    @Override
    protected void loadData() {
        presenter.requestActivities(pageIndex, action);
    }

    public View createBannerHeader(List<ActivityBean> list) {
        // Inflated against the RecyclerView without attaching, so it gets list layout params but
        // is added only by addHeaderView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_activity_header, rvActivity, false);
        banner = view.findViewById(R.id.banner);
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // Gives a 16:9 banner from the screen width. Division comes first in integer math, so a
        // 1080-pixel width gives 67 × 9 = 603 instead of 607.
        layoutParams.height = ScreenUtils.getScreenWidth() / 16 * 9;
        banner.setLayoutParams(layoutParams);
        banner.setData(list);
        banner.setDelayTime(5);
        banner.setIndicatorGravity(7);
        banner.setItemClickListener(this);
        banner.start();
        return view;
    }

    @Override
    public void onError(int code, String msg) {
        showError(adapter, code, msg);
    }

    @Override
    public void onBannerClick(List<ActivityBean> list, int position) {
        openActivity(list.get(position));
    }

    @Override
    public void onDataLoaded(ActivityListResult result) {
        //添加头布局
        if (action == 1 && pageIndex == 1 && result.getBanner().size() != 0) {
            // Any existing header is removed first, so a refresh that reloads page 1 replaces the
            // banner instead of stacking a second one.
            adapter.removeAllHeaderView();
            adapter.addHeaderView(createBannerHeader(result.getBanner()));
        }
        // The page's rows are handed to the inherited setData whether or not a banner was built.
        setData(adapter, result.getActivityBeans());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks up the bean through the field adapter, not the listener parameter with the same
        // name.
        openActivity(this.adapter.getItem(position));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // A joined-only fragment requests action 2, and every other fragment requests action 1.
        action = bundle.getBoolean("isJoin") ? 2 : 1;

        initRecyclerView();
        initRefreshLayout(R.id.refreshLayout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_activity;
    }

}
