/*
 * Runs a quiz for one activity: it reads the activity ID from the launching intent, asks
 * AnswerPresenter to load the questions, and shows them one at a time through AnswerAdapter, with
 * currentIndex as a 1-based position into questionList. Tapping the next button grades the current
 * question against the options' isRight flags and records the chosen option IDs in answerArray. It
 * then advances through handler, at once when the answer is right, or after three seconds with a
 * mistake dialog when it is wrong. After the last question the handler sends answerArray, elapsed
 * seconds, question count and rightNum to the presenter, and a successful submit opens the result
 * screen and closes this one.
 */
package com.lorromex.aijiyuan._activity._community._activity._answer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._community._activity._answer._result.AnswerResultActivity;
import com.lorromex.hangkonggang.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.List;

import util.ImageLoader;
import json.JsonUtil;
import log.Logger;

/**
 * Description: 答题环节
 */
public class AnswerActivity extends BaseActivity<AnswerPresenter>
        implements AnswerView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.rv_answer)
    RecyclerView rvAnswer;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private AnswerAdapter adapter;
    /**
     * 1-based number of the question on screen; showCurrentQuestion reads questionList at
     * currentIndex - 1, and the handler increments it.
     */
    private int currentIndex = 1;
    private List<AnswerData.Question> questionList;
    /**
     * Counts only questions answered right on their first grading; grading the same question again
     * does not add to it.
     */
    private int rightNum = 0;
    private String activityId;
    /**
     * Set when the questions load; the handler subtracts it from the current time to get the whole
     * seconds sent as useTime.
     */
    private long startTime = 0L;
    private AlertDialog mistakeDialog;
    /**
     * Holds one object per graded question, in question order, shaped as {id, answer: [selected
     * option IDs]}; its size also tells submitAnswer whether the current question is already
     * recorded.
     */
    JsonArray answerArray = new JsonArray();

    /**
     * Starts the quiz for activityId, passed under the "activityID" key that initData reads back.
     */
    public static void launch(Context context, String activityId) {
        Intent intent = new Intent(context, AnswerActivity.class);
        intent.putExtra("activityID", activityId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        presenter = new AnswerPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("答题环节");
        activityId = getIntent().getStringExtra("activityID");
        initAdapter();
    }

    @Override
    public void refreshData() {
        presenter.loadQuestions(activityId);
    }

    private void initAdapter() {
        adapter = new AnswerAdapter();
        rvAnswer.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    // Moves to the next question, or submits all answers after the last one
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // While questions remain, the next one is shown; on the last one (currentIndex equals
            // the list size) the answers are submitted instead. Example: with 5 questions, a
            // message at index 5 submits, and 95,400 ms since loading gives useTime 95.
            if (currentIndex < questionList.size()) {
                currentIndex++;
                showCurrentQuestion();
            } else {
                showLoading();
                Logger.d("questionBeanList", JsonUtil.toJson(questionList));
                Logger.d("questionArray", answerArray.toString());
                int useTime = (int) ((System.currentTimeMillis() - startTime) / 1000);
                presenter.submit(answerArray.toString(), activityId, useTime, questionList.size(), rightNum);
            }
            // Closes the mistake dialog whichever branch ran, because a wrong answer leaves it
            // open until this delayed message arrives.
            if (mistakeDialog != null && mistakeDialog.isShowing()) {
                mistakeDialog.dismiss();
            }
        }
    };

    @Override
    public void onQuestionsLoaded(AnswerData data) {
        startTime = System.currentTimeMillis();
        questionList = data.getQuestion();
        // An empty list stops here, so no question and no cover image are shown, and submitAnswer
        // then does nothing.
        if (questionList.size() == 0) {
            return;
        }
        showCurrentQuestion();
        ImageLoader.loadImage(data.getImage(), ivCover);
    }

    @Override
    public void onSubmitSuccess(ResponseBean resp) {
        dismissLoading();
        AnswerResultActivity.start(this, activityId);
        // Calls super.onBackPressed rather than this class's override, so the screen closes
        // without the exit confirmation dialog.
        super.onBackPressed();
    }

    @Override
    public void onSubmitFailed(int status, String msg) {
        dismissLoading();
        showMessage(msg);
    }

    @Override
    public void onLoadFailed(int status, String msg) {
        showMessage(msg);
    }

    private void showCurrentQuestion() {
        AnswerData.Question question = questionList.get(currentIndex - 1);
        // An isMulti of 2 marks a multiple-choice question; the subject then reads, for example,
        // "3.Title（多选）", and the adapter switches to multi-select.
        boolean isMulti = question.getIsMulti() == 2;
        tvSubject.setText(String.format("%s.%s%s", currentIndex, question.getTitle(), isMulti?"（多选）":""));
        adapter.setNewData(question.getAnswer());
        adapter.setMultiSelect(isMulti);
        // The button reads as submit on the last question and as next question otherwise.
        if (currentIndex == questionList.size())
            tvNext.setText("提交");
        else
            tvNext.setText("下一题");
    }

    private void submitAnswer() {
        if (questionList == null || questionList.isEmpty()) {
            return;
        }
        JsonObject currentAnswerObj = new JsonObject();
        JsonArray answerIdStringArray = new JsonArray();
        String selectString = "";
        String accurateAnswerIdArray = "";
        List<AnswerData.Question.Option> answerBeanList = adapter.getData();
        // Grades in one pass: selected options (status 1) go into the answer array and
        // selectString, and a selected wrong one (isRight 2) is turned to status 0. Every right
        // option (isRight 1) is appended to accurateAnswerIdArray and set to status 1, so after a
        // redraw the user sees right, wrong and missed options.
        for (AnswerData.Question.Option answerBean : answerBeanList) {
            if (answerBean.getCheckStatus() == 1) {
                answerIdStringArray.add(answerBean.getAnswerId());
                selectString += answerBean.getAnswerId();
                if (answerBean.getIsRight() == 2)
                    answerBean.setCheckStatus(0);
            }
            if (answerBean.getIsRight() == 1) {
                accurateAnswerIdArray += answerBean.getAnswerId();
                answerBean.setCheckStatus(1);
            }
        }
        currentAnswerObj.addProperty("id", questionList.get(currentIndex - 1).getQuestionId());
        currentAnswerObj.add("answer", answerIdStringArray);
        // The answer is recorded once per question: if the array already holds currentIndex
        // entries, a repeated press on the same question neither appends a second entry nor adds
        // to rightNum below.
        boolean answered = answerArray.size() >= currentIndex;
        if (!answered)
            answerArray.add(currentAnswerObj);
        // Both strings are built in the adapter's list order. Example: with options a, b and c,
        // where a and c are right, selecting a and c gives "ac" against "ac" and advances at once;
        // selecting only b gives "b" against "ac", marks b wrong and shows the dialog.
        if (selectString.equals(accurateAnswerIdArray)) {
            handler.sendEmptyMessageDelayed(1, 0);
            if (!answered)
                rightNum++;
        } else {
            // Redraws so the status changes made in the loop are visible behind the mistake
            // dialog.
            adapter.notifyDataSetChanged();
            showMistakeDialog();
            // Waits three seconds so the user can see the marked options before the handler
            // advances and closes the dialog.
            handler.sendEmptyMessageDelayed(1, 3000);
        }
    }

    /**
     * Positive-button action of the exit dialog; it calls the superclass back behaviour directly,
     * since onBackPressed here only shows the dialog.
     */
    private void exitAfterConfirm(DialogInterface dialog, int which) {
        super.onBackPressed();
    }

    /**
     * Back never leaves directly; it asks for confirmation first, and cancelling does nothing.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您还未完成答题，是否退出？\n退出后未答题目将按错误计算")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", this::exitAfterConfirm)
                .create().show();
    }

    private void showMistakeDialog() {
        // The dialog is built once and reused for every wrong answer; onDestroy drops the
        // reference.
        if (mistakeDialog == null) {
            mistakeDialog = new AlertDialog.Builder(this, R.style.TransParentDialog).create();
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_answer_mistake, null, false);
            Window window = mistakeDialog.getWindow();
            window.setAttributes(window.getAttributes());
            mistakeDialog.setView(dialogView);
        }
        mistakeDialog.show();
    }

    @OnClick(R.id.tv_next)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                submitAnswer();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes pending advance or submit messages so they cannot run against a destroyed
        // screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        mistakeDialog = null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        AnswerData.Question.Option answerBean = adapter.getItem(position);
        // Toggles the tapped option: an unselected option (2) becomes selected (1), and any other
        // status, including 0, becomes 2.
        answerBean.setCheckStatus(answerBean.getCheckStatus() == 2 ? 1 : 2);
        // In single-select mode every other option is reset to 2, so at most one stays selected.
        if (!adapter.getMultiSelect()) {
            for (int j = 0; j < adapter.getItemCount(); j++) {
                if (j != position) {
                    adapter.getItem(j).setCheckStatus(2);
                }
            }
        }
        Logger.d("questionBeanList", JsonUtil.toJson(questionList));
        adapter.notifyDataSetChanged();
    }
}
