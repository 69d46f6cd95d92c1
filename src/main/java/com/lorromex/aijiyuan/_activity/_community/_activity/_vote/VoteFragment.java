/*
 * Shows the candidates of one vote category in a two-column grid and submits votes for them.
 * newInstance packs the activity id, category id and activity bean into arguments; initData
 * unpacks them and builds the grid, and refreshData loads the list, which showVoteList hands to
 * the adapter together with the activity status. A vote tap either submits at once or, in vote
 * model 2, first collects a captcha; on success the tapped row is updated locally instead of
 * reloading.
 */
package com.lorromex.aijiyuan._activity._community._activity._vote;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._community._activity.ActivityBean;
import com.lorromex.aijiyuan._activity._community._activity._vote._detail.VoteDetailActivity;
import com.lorromex.aijiyuan._utils.CaptchaDialog;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseApplication;
import com.veldazo.library.base.BaseFragment;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.List;

import votebean.VoteBean;
import votebean.VoteDetailBean;
import log.Logger;
import config.ApiConfig;

public class VoteFragment extends BaseFragment<VotePresenter> implements VoteView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rv_vote)
    RecyclerView rvVote;

    VoteAdapter adapter;
    /**
     * Comes from the arguments and supplies the show-count flag, status, vote type and vote model
     * used throughout.
     */
    ActivityBean activityBean;
    String activityId;
    String typeId;

    private void setupRecycler() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        rvVote.setLayoutManager(layoutManager);
        // Needs activityBean, so setupRecycler must follow reading the arguments in initData.
        adapter = new VoteAdapter(activityBean.getIsShowNum());
        rvVote.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    public static VoteFragment newInstance(String activityId, String typeId, ActivityBean bean) {
        VoteFragment fragment = new VoteFragment();
        Bundle args = new Bundle();
        args.putString("activityId", activityId);
        args.putString("typeId", typeId);
        args.putSerializable("ActivityBean", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        presenter = new VotePresenter();
    }

    @Override
    public void refreshData() {
        // Filters by this page's category and passes the activity's vote type along.
        presenter.loadVoteList(activityId, typeId, activityBean.getVoteType());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vote;
    }

    @Override
    public void onInfoError(int errorCode, String errorMessage) {

    }

    @Override
    public void showVoteInfo(VoteDetailBean bean) {

    }

    @Override
    public void onListError(int errorCode, String errorMessage) {
        // List failures only show the message; the grid keeps its previous rows.
        showMessage(errorMessage);
    }

    @Override
    public void showVoteList(List<VoteBean> voteList) {
        // Status is set before the new data so the rows bind with the current button state.
        adapter.setStatus(activityBean.getStatus());
        adapter.setNewData(voteList);
    }

    @Override
    public void onSubmitError(int errorCode, String errorMessage) {
        // Hides the spinner shown before submitting.
        hideLoading();
        showMessage(errorMessage);
    }

    @Override
    public void onSubmitSuccess(ResponseBean bean, int position) {
        hideLoading();
        showMessage("投票成功！");
        // Marks the row voted and adds one to its count locally, so 12 votes become 13 without
        // reloading the list.
        adapter.getItem(position).setIsVote(1);
        adapter.getItem(position).setVoteNum(adapter.getItem(position).getVoteNum() + 1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_vote:
                // Vote model 2 asks for an image captcha before submitting
                if (activityBean.getVoteModel() == 2) {
                    // The object id joins the client id and the vote id into one string, and the
                    // timestamp makes each image URL different.
                    String url = ApiConfig.BASE_URL + "api/common/getCodeImgPersonObject?time=" + System.currentTimeMillis()
                            + "&objectId=" + BaseApplication.getInstance().getClientId() + this.adapter.getItem(position).getVoteId();
                    Logger.log(url);
                    CaptchaDialog dialog = new CaptchaDialog();
                    dialog.show(getContext(), url, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String code = dialog.getCode();
                            // An empty code keeps the dialog open with a prompt; otherwise the
                            // dialog closes before the request starts.
                            if (code.isEmpty()) {
                                showMessage("请输入图形验证码！");
                            } else {
                                dialog.dismiss();
                                showProgress();
                                // Uses the field through VoteFragment.this because the method's
                                // adapter parameter shadows it and is untyped.
                                presenter.submitVote(VoteFragment.this.adapter.getItem(position).getVoteId(),
                                        activityId, position, code);
                            }
                        }
                    });
                } else {
                    showProgress();
                    // Without a captcha the code is sent empty.
                    presenter.submitVote(this.adapter.getItem(position).getVoteId(), activityId, position, "");
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        VoteDetailActivity.start(getContext(), this.adapter.getItem(position), activityBean,
                activityBean.getStatus());
    }

    @Override
    public void initData(Bundle bundle) {
        activityId = getArguments().getString("activityId");
        typeId = getArguments().getString("typeId");
        activityBean = (ActivityBean) getArguments().getSerializable("ActivityBean");
        setupRecycler();
    }
}
