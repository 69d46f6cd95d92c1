/*
 * Shows one vote entry and lets the user vote for it. start packs the entry, its activity and the
 * vote phase into the Intent, and initData reads them back. initData shows either the video or the
 * cover image, depending on whether a video URL is present, sets the vote button from the phase
 * and the entry's isVote flag, and loads the entry's jump page into the WebView. A click on the
 * button either asks for a captcha first or submits at once, depending on the activity's vote
 * model, and a successful submit greys the button out.
 */
package com.lorromex.aijiyuan._activity._community._activity._vote._detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.lorromex.aijiyuan._activity._community._activity.ActivityBean;
import com.lorromex.aijiyuan._utils.CaptchaDialog;
import com.lorromex.aijiyuan._utils.UrlUtils;
import com.lorromex.aijiyuan._utils.WebViewHelper;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.base.BaseApplication;
import com.veldazo.library.httpapi.bean.ResponseBean;

import config.ApiConfig;

import log.Logger;

import util.ImageLoader;

import votebean.VoteBean;

import com.lorromex.aijiyuan._activity._community._activity._vote._detail.VoteDetailPresenter;
import com.lorromex.aijiyuan._activity._community._activity._vote._detail.VoteDetailView;

public class VoteDetailActivity extends BaseActivity<VoteDetailPresenter> implements VoteDetailView {
    /**
     * The extra keys "bean", "activityBean" and "type" must match the reads in initData; both
     * beans travel as Serializable extras.
     */
    public static void start(Context context, VoteBean voteBean, com.lorromex.aijiyuan._activity._community._activity.ActivityBean activityBean, int voteType){
        Intent intent = new Intent(context, VoteDetailActivity.class);
        intent.putExtra("bean", voteBean);
        intent.putExtra("activityBean", activityBean);
        intent.putExtra("type", voteType);
        context.startActivity(intent);
    }

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_vote)
    TextView tvVote;
    @BindView(R.id.video_player)
    JzvdStd videoPlayer;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    VoteBean voteBean;
    com.lorromex.aijiyuan._activity._community._activity.ActivityBean activityBean;
    int voteType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vote_detail;
    }

    @Override
    public void initView() {
        presenter = new VoteDetailPresenter();
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleName("投票详情");

        voteBean = (VoteBean)getIntent().getSerializableExtra("bean");
        // 接收活动信息
        activityBean = (ActivityBean) getIntent().getSerializableExtra("activityBean");
        // The field's current value is the default, which is 0 on a new instance; a missing extra
        // therefore lands in the open-voting branch below.
        voteType = getIntent().getIntExtra("type", voteType);

        // getVideoUrl must not return null, because isEmpty is called on it directly. A non-empty
        // URL hides the cover and plays the video inline, with the back and fullscreen buttons
        // hidden and the head picture used as the poster.
        if (!voteBean.getVideoUrl().isEmpty()) {
            ivCover.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.VISIBLE);
            videoPlayer.backButton.setVisibility(View.GONE);
            videoPlayer.fullscreenButton.setVisibility(View.GONE);
            ImageLoader.loadImage(voteBean.getHeadPic(), videoPlayer.posterImageView);
            videoPlayer.setUp(voteBean.getVideoUrl(), "", Jzvd.SCREEN_NORMAL);
            videoPlayer.startVideo();
        } else if (voteBean.getVideoUrl().isEmpty()) {
            videoPlayer.setVisibility(View.GONE);
            ivCover.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(voteBean.getHeadPic(), ivCover);
        }

        // Phases 3 and 1 both disable the button on a grey background; any other phase, 0
        // included, allows voting only when isVote is 0.
        if (voteType == 3) {   // 3为已结束
            tvVote.setText("投票已结束");
            tvVote.setClickable(false);
            tvVote.setBackgroundResource(R.color.gray_a3);
        } else if (voteType == 1) {
            tvVote.setText("投票未开始");
            tvVote.setClickable(false);
            tvVote.setBackgroundResource(R.color.gray_a3);
        } else {
            // The clickable branch sets no background, so the button keeps the one the layout
            // gives it.
            if (voteBean.getIsVote() == 0) {
                tvVote.setText("投票");
                tvVote.setClickable(true);
            } else {
                tvVote.setText("已投票");
                tvVote.setBackgroundResource(R.color.gray_a3);
                tvVote.setClickable(false);
            }
        }

        WebViewHelper webViewHelper = new WebViewHelper();
        webViewHelper.setupWebView(webView);
        webView.loadUrl(UrlUtils.toFullUrl(voteBean.getJumpUrl()));
    }


    /**
     * Only vote model 2 needs a captcha. The time parameter makes each image URL distinct.
     * objectId is the person id and the vote id joined with no separator, so person "p1" and vote
     * "v9" give "p1v9".
     */
    @OnClick(R.id.tv_vote)
    public void onViewClicked() {
        // 检查是否需要图形验证码
        if (activityBean.getVoteModel() == 2) { // 图形验证码
            String url = ApiConfig.baseUrl + "api/common/getCodeImgPersonObject?time=" + System.currentTimeMillis() + "&objectId=" +
                    BaseApplication.getInstance().getPersonId() + voteBean.getVoteId();
            Logger.log(url);

            CaptchaDialog captchaDialog = new CaptchaDialog();
            captchaDialog.show(this, url, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty code keeps the dialog open and shows a prompt; only a non-empty
                    // code closes the dialog, shows the loading indicator and submits.
                    String imgCode = captchaDialog.getCode();
                    if (imgCode.isEmpty()) {
                        showMessage("请输入图形验证码！");
                        return;
                    }

                    captchaDialog.dismiss();
                    // 提交投票，带验证码
                    showLoading();
                    presenter.submitVote(voteBean.getVoteId(), activityBean.getActivityId(), imgCode);
                }
            });
        } else {
            // 提交投票，无需验证码
            showLoading();
            // Without a captcha an empty string is sent as the image code.
            presenter.submitVote(voteBean.getVoteId(), activityBean.getActivityId(), "");
        }
    }

    @Override
    public void onVoteSuccess(ResponseBean responseBean) {
        tvVote.setText("已投票");
        tvVote.setBackgroundResource(R.color.gray_a3);
        tvVote.setClickable(false);
    }

    @Override
    public void onSubmitError(int code, String msg) {
        showMessage(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the player that initData may have started, so playback does not go on
        // after the screen is destroyed.
        Jzvd.releaseAllVideos();
    }

}
