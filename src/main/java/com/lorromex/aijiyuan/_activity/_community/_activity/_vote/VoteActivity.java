/*
 * Hosts a vote activity: it loads the activity's details once, fills the header from them, and
 * builds one VoteFragment page per vote category in a ViewPager. A horizontal category strip and
 * the pager stay in step both ways, through onItemClick and onPageSelected. The loaded details are
 * kept in voteDetail, which the share and detail buttons need; until then those taps do nothing.
 * List and vote-submit callbacks from VoteView are left empty here, as the fragments handle them.
 */
package com.lorromex.aijiyuan._activity._community._activity._vote;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._community._activity._vote._detail.VoteIntroduceActivity;
import com.lorromex.aijiyuan._utils.ShareHelper;
import com.lorromex.aijiyuan._utils.UrlUtils;
import com.lorromex.aijiyuan._witget.SongTextView;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.httpapi.bean.ResponseBean;
import com.veldazo.library.widget.AspectRatioImageView;

import java.util.ArrayList;
import java.util.List;

import votebean.VoteBean;
import votebean.VoteDetailBean;
import util.ImageLoader;
import ui.FragmentListAdapter;

public class VoteActivity extends BaseActivity<VotePresenter> implements VoteView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_banner)
    AspectRatioImageView ivBanner;
    @BindView(R.id.tv_title)
    SongTextView tvTitle;
    @BindView(R.id.tv_join_num)
    SongTextView tvJoinNum;
    @BindView(R.id.tv_vote_num)
    SongTextView tvVoteNum;
    @BindView(R.id.tv_start)
    SongTextView tvStart;
    @BindView(R.id.tv_end)
    SongTextView tvEnd;
    @BindView(R.id.tv_introduce)
    SongTextView tvIntroduce;
    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;
    @BindView(R.id.tv_detail)
    SongTextView tvDetail;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Null until showVoteInfo runs; onViewClicked checks it before use.
     */
    VoteDetailBean voteDetail;
    private String activityId;
    /**
     * Its selected index mirrors the pager's current page.
     */
    private VoteTypeAdapter typeAdapter;
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Must run before showVoteInfo, which pushes the category list into typeAdapter.
     */
    private void initTypeList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvDetail.setLayoutManager(layoutManager);
        typeAdapter = new VoteTypeAdapter();
        typeAdapter.setOnItemClickListener(this);
        rvDetail.setAdapter(typeAdapter);
    }

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, VoteActivity.class);
        // Needed so callers holding a non-Activity context can start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("activityID", id);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        presenter = new VotePresenter();
    }

    @Override
    public void refreshData() {
        // Relies on activityId read in initData; the result arrives in showVoteInfo or
        // onInfoError.
        presenter.loadVoteInfo(activityId, "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vote_index;
    }

    @Override
    public void onInfoError(int errorCode, String errorMessage) {
        // Ends the spinner shown in initData and surfaces the server's message.
        hideLoading();
        showMessage(errorMessage);
    }

    @Override
    public void showVoteInfo(VoteDetailBean bean) {
        hideLoading();
        voteDetail = bean;
        tvTitle.setText(bean.getC().getTitle());
        tvJoinNum.setText("参与人数\n" + bean.getC().getJoinNum());
        tvVoteNum.setText("累计投票\n" + bean.getC().getTotalNum());
        tvStart.setText("开始时间：" + bean.getC().getBeginTime());
        tvEnd.setText("截止时间：" + bean.getC().getEndTime());
        tvIntroduce.setText("活动规则：" + bean.getC().getRule());
        ImageLoader.loadCover(bean.getC().getCoverUrl(), ivBanner);
        // Clearing first keeps a repeated load from stacking new pages onto the old ones.
        fragments.clear();
        // One page per vote category
        for (int i = 0; i < bean.getC().getTypeList().size(); i++) {
            fragments.add(VoteFragment.newInstance(activityId, bean.getC().getTypeList().get(i).getTypeId(),
                    bean.getC()));
        }
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(),
                fragments);
        viewPager.setAdapter(adapter);
        // Keeps every category page in memory instead of the default one page either side, so
        // three categories give a limit of 3.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
        // Same order as the pages, so strip index i matches page i.
        typeAdapter.setNewData(bean.getC().getTypeList());
    }

    @Override
    public void onListError(int errorCode, String errorMessage) {
    }

    @Override
    public void showVoteList(List<VoteBean> voteList) {
    }

    @Override
    public void onSubmitError(int errorCode, String errorMessage) {
    }

    @Override
    public void onSubmitSuccess(ResponseBean bean, int position) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Jumps without animation; the pager then reports the change through onPageSelected as
        // well.
        typeAdapter.setSelectedPosition(position);
        viewPager.setCurrentItem(position, false);
    }

    @OnClick({R.id.iv_right, R.id.tv_detail})
    public void onViewClicked(View view) {
        // Both buttons need the loaded details, so taps before showVoteInfo are ignored.
        if (voteDetail == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_right:
                // voteDetail is set here, as clicks before the info loads return above.
                new ShareHelper().shareWebPage(this, UrlUtils.formatUrl(voteDetail.getC().getShareUrl()), voteDetail.getC().getTitle(), voteDetail.getC().getShareDes()+" ");
                break;
            case R.id.tv_detail:
                // Hands the activity bean from the loaded details to the introduction screen.
                VoteIntroduceActivity.start(this, voteDetail.getC());
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @OnPageChange(R.id.view_pager)
    public void onPageSelected(int position) {
        // Keeps the strip highlight and scroll position in line with swipes.
        typeAdapter.setSelectedPosition(position);
        rvDetail.smoothScrollToPosition(position);
    }

    @Override
    public void initData(Bundle bundle) {
        setPageTitle("投票");
        // Hidden again by showVoteInfo or onInfoError.
        showProgress();
        activityId = getIntent().getStringExtra("activityID");
        ivRight.setImageResource(R.drawable.icon_share);
        initTypeList();
    }
}
