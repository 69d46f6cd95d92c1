/*
 * Shows the outcome of a finished quiz for one activity: the caller launches it with an activity
 * id, initData reads that id back, and refreshData shows a spinner and asks the presenter to load
 * the result. The presenter answers through showResult, which fills the avatar, name line, time,
 * rate and points, or through onLoadError, and both paths hide the spinner. Tapping the close icon
 * leaves the page and posts a refresh event.
 */
package com.lorromex.aijiyuan._activity._community._activity._answer._result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.widget.RoundImageView;

import answerbean.AnswerResultBean;
import util.ImageLoader;
import util.TimeUtils;
import org.greenrobot.eventbus.EventBus;

public class AnswerResultActivity extends BaseActivity<AnswerResultPresenter> implements AnswerResultView {

    @BindView(R.id.title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_avatar)
    RoundImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;

    private String activityId;

    /**
     * The extra key must match the one initData reads, or activityId stays null.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, AnswerResultActivity.class);
        intent.putExtra("activityID", id);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        presenter = new AnswerResultPresenter();
    }

    @Override
    public void refreshData() {
        // Relies on initData having already stored activityId; the spinner shown here is hidden by
        // either presenter callback.
        showProgress();
        presenter.loadResult(activityId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_result;
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        hideLoading();
    }

    @Override
    public void showResult(AnswerResultBean bean) {
        ImageLoader.load(bean.getHeadPath(), ivAvatar);
        tvName.setText("恭喜你" + bean.getNickName() + "，完成答题！");
        // The reported use time is multiplied by 1000 before formatting, so a value of 90 reaches
        // TimeUtils as 90000.
        tvTime.setText(TimeUtils.formatTime(bean.getUseTime() * 1000));
        // The rate is scaled to a percentage rounded to one decimal place and printed as a double,
        // so 0.5 shows as "50.0%".
        tvRate.setText(Math.round(bean.getRightRate() * 1000) / 10.0 + "%");
        tvIntegral.setText("+" + bean.getIntegral() + "积分");
        hideLoading();
    }

    @OnClick({R.id.iv_over})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_over) {
            onBackPressed();
            // Posted after leaving the page, as a plain String on the default bus, so any
            // subscriber taking String events receives it.
            EventBus.getDefault().post("FRESHFRESH");
        }
    }

    @Override
    public void initData(Bundle bundle) {
        activityId = getIntent().getStringExtra("activityID");
        rlTitle.setBackgroundColor(getResources().getColor(R.color.white));
        setPageTitle("答题结果");
    }
}
