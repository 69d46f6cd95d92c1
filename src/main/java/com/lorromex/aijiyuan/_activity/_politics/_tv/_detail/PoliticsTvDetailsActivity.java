/*
 * Runs the TV detail screen for a politics item: a video player with barrage on top and a list of
 * recommended politics entries below, headed by a horizontal strip of departments. refreshData
 * asks the presenter for departments and loadData asks for the detail page, and the presenter
 * answers through showDegreeList, showDetail, updateCount or showLoadError. Posting a barrage,
 * starring or unstarring an entry, and tapping a department all first check for a login token and
 * open LoginActivity when it is empty. tvId is read once in initData and is used for every request
 * about this item.
 */
package com.lorromex.aijiyuan._activity._politics._tv._detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._news._details.CommentInputDialog;
import com.lorromex.aijiyuan._activity._politics._department.PoliticsDepartAdapter;
import com.lorromex.aijiyuan._activity._politics._department.PoliticsDepartmentDegreeAdapter;
import com.lorromex.aijiyuan._activity._politics._department._detail.PoliticsDepartDetailActivity;
import com.lorromex.aijiyuan._activity._publish._text.PublishTextActivity;
import com.lorromex.aijiyuan._witget.BarragePlayer;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseApplication;
import com.veldazo.library.base.BaseRefreshActivity;

import java.util.List;

import util.ImageLoader;

import politics.PoliticsBean;
import department.DepartmentBean;
import tvdetail.TvDetailBean;

/**
 * 问政-电视台-详情
 *
 */
public class PoliticsTvDetailsActivity extends BaseRefreshActivity<PoliticsBean, PoliticsTvDetailsPresenter>
        implements BaseQuickAdapter.OnItemClickListener, PoliticsTvDetailsView, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Plays the item's video and shows its barrage once showDetail has set it up.
     */
    @BindView(R.id.video_player)
    BarragePlayer videoPlayer;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;

    /**
     * Set from the "tvId" extra in initData and sent as the item id by both loadTvDetail and
     * sendBarrage.
     */
    private String tvId;

    /**
     * Holds the recommended PoliticsBean rows, with the department strip as its header view.
     */
    PoliticsDepartAdapter departAdapter;
    /**
     * Replaced each time createDegreeHeader runs, so onItemClick always reads the adapter of the
     * latest header.
     */
    PoliticsDepartmentDegreeAdapter degreeAdapter;

    /**
     * Stores the id under "tvId", the same key initData reads back.
     */
    public static void start(Context context, String tvId) {
        Intent intent = new Intent(context, PoliticsTvDetailsActivity.class);
        intent.putExtra("tvId", tvId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_politics_tv_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvId = getIntent().getStringExtra("tvId");

        initRefreshLayout(R.id.refreshLayout);

        initRecommendList();
    }

    /**
     * Inflating with a null parent leaves the view unattached, so addHeaderView can attach it to
     * departAdapter.
     */
    private View createDegreeHeader(List<DepartmentBean> list) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_politics_department_header, null, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_degree);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        degreeAdapter = new PoliticsDepartmentDegreeAdapter();
        degreeAdapter.setNewData(list);
        recyclerView.setAdapter(degreeAdapter);

        // The activity is the listener for both adapters, and onItemClick tells them apart by
        // type.
        degreeAdapter.setOnItemClickListener(this);

        return view;
    }

    private void initRecommendList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        rvRecommend.setLayoutManager(layoutManager);
        departAdapter = new PoliticsDepartAdapter();
        departAdapter.setOnItemClickListener(this);
        departAdapter.setOnItemChildClickListener(this);

        departAdapter.bindToRecyclerView(rvRecommend);
    }

    @Override
    public void initView() {
        // The presenter has to exist before refreshData or loadData runs, because both call it.
        presenter = new PoliticsTvDetailsPresenter();
    }

    @Override
    public void refreshData() {
        // A refresh reloads only the department header; the detail and list come through loadData.
        presenter.loadDegrees();
    }

    @Override
    protected void loadData() {
        presenter.loadTvDetail(tvId, page);
    }

    @Override
    public void showDegreeList(List<DepartmentBean> list) {
        // A null or empty list keeps whatever header is already shown.
        if (list == null || list.size() == 0) return;

        // Clearing first keeps exactly one header when the list is refreshed more than once.
        departAdapter.removeAllHeaderView();

        departAdapter.addHeaderView(createDegreeHeader(list));
    }

    @Override
    public void showDetail(TvDetailBean bean) {
        // The recommended rows are passed to the base class together with the current page.
        handleLoadSuccess(departAdapter, bean.getRecommend());

        ImageLoader.load(bean.getCoverUrl(), videoPlayer.posterImageView);
        videoPlayer.setUp(bean.getVideoUrl(), bean.getTitle(), Jzvd.SCREEN_NORMAL);
        // Clicking the start button in code makes playback begin as soon as the detail arrives.
        videoPlayer.startButton.performClick();
        videoPlayer.setBarrage(bean.getBarrage());
    }

    @Override
    public void onBackPressed() {
        // A true result means the player has used the back press itself, so the activity stays
        // open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick
    public void onClick(View v) {
        if (v.getId() == R.id.tv_publish_barrage) {
            // An empty token means no one is logged in, so the login screen opens in place of the
            // dialog.
            if (BaseApplication.getInstance().getToken().length() == 0) {
                LoginActivity.start(this);
                return;
            }
            new CommentInputDialog("优质评论将会被优先展示",
                    new CommentInputDialog.OnSubmitListener() {
                        @Override
                        public void onSubmit(String content) {
                            if (content.length() == 0) {
                                showToast("弹幕不能为空！");
                            } else {
                                showLoading();
                                hideKeyboard();
                                // The double divisor keeps the fraction, so a position of 12345
                                // becomes 12.345 rather than 12.
                                presenter.sendBarrage(tvId, content, videoPlayer.getCurrentPositionWhenPlaying() / 1000d);
                            }
                        }
                    }).show(getSupportFragmentManager(), "commentList");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Starring needs a login, so an empty token redirects before any request is sent.
        if (BaseApplication.getInstance().getToken().length() == 0) {
            LoginActivity.start(this);
            return;
        }

        PoliticsBean bean = departAdapter.getItem(position);

        switch (view.getId()) {
            case R.id.tv_star:
                // Type 1 is a star and type 2 an unstar, and the action is 2 in both cases; on
                // success updateCount raises pariseNum for type 1 and stampNum for type 2.
                presenter.updateStar(position, bean.getProliticsId(), 1, 2);
                break;
            case R.id.tv_unstar:
                presenter.updateStar(position, bean.getProliticsId(), 2, 2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both adapters report here, so the adapter's type decides whether to open the entry or
        // start publishing to a department.
        if (adapter instanceof PoliticsDepartAdapter) {
            PoliticsDepartDetailActivity.start(this, departAdapter.getItem(position).getProliticsId());
            return;
        }
        if (adapter instanceof PoliticsDepartmentDegreeAdapter) {
            if (BaseApplication.getInstance().getToken().length() == 0) {
                LoginActivity.start(this);
                return;
            }
            // Flag 2 makes startWithBean hand off to PublishPoliticsActivity with the tapped
            // department.
            PublishTextActivity.startWithBean(this, 2, degreeAdapter.getItem(position));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing every video on pause stops playback whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void updateCount(int type, int position) {
        // position is an index into the data list, as onItemChildClick passed it to the presenter.
        PoliticsBean bean = departAdapter.getItem(position);
        if (type == 1) {
            bean.setPariseNum(bean.getPariseNum() + 1);
        } else if (type == 2) {
            bean.setStampNum(bean.getStampNum() + 1);
        }
        // Row indexes count header views, so the header count is added; with one department
        // header, data item 0 is adapter row 1.
        departAdapter.notifyItemChanged(position + departAdapter.getHeaderLayoutCount());
    }

    @Override
    public void showLoadError(int errorType, String message) {
        // Load failures go to the base class with departAdapter so it can update the list.
        handleLoadError(departAdapter, errorType, message);
    }
}
