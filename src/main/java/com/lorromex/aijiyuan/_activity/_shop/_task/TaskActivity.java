/*
 * Lists points tasks under a header showing the user's score and routes each task's action button
 * to a screen or to a server call. TaskPresenter loads the summary. showTaskData then rebuilds the
 * header and fills the list in one page, since load-more is turned off. Header taps and some task
 * marks ask the presenter for a link, which comes back through openLink and opens in WebActivity.
 * The article task first asks for a permission check, whose Boolean result decides between
 * publishing and an authentication prompt. The list reloads whenever the activity restarts so that
 * finished tasks show their new state.
 */
package com.lorromex.aijiyuan._activity._shop._task;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._auth._influencer.InfluencerActivity;
import com.lorromex.aijiyuan._activity._invite.InviteActivity;
import com.lorromex.aijiyuan._activity._main.MainActivity;
import com.lorromex.aijiyuan._activity._publish._text.PublishTextActivity;
import com.lorromex.aijiyuan._activity._video._record.VideoRecordActivity;
import com.lorromex.aijiyuan._activity._web.WebActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseRefreshActivity;

import task.TaskItem;
import task.TaskSummary;

import link.LinkInfo;

/**
 * Listens to child clicks on task rows (the iv_complete button) and to plain clicks on two header
 * views.
 */
public class TaskActivity extends BaseRefreshActivity<TaskItem, TaskPresenter> implements TaskView, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    TaskAdapter taskAdapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, TaskActivity.class);
        context.startActivity(starter);
    }

    /**
     * Inflates a fresh header for each summary. It wires iv_background and tv_record to this
     * activity's onClick and writes the score into tv_points.
     */
    private View createHeaderView(int score) {
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_task_header, null);
        TextView tvPoints = headerView.findViewById(R.id.tv_points);
        View ivBackground = headerView.findViewById(R.id.iv_background);
        ivBackground.setOnClickListener(this);
        View tvRecord = headerView.findViewById(R.id.tv_record);
        tvRecord.setOnClickListener(this);

        // Only the two-character suffix is coloured. For example, score 120 gives a five-character
        // string, and the span covers 3 to 5, leaving the digits in their layout colour.
        String str = score + "积分";
        SpannableString scoreStr = new SpannableString(str);
        scoreStr.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), scoreStr.length() - 2, scoreStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvPoints.setText(scoreStr);
        return headerView;
    }

    /**
     * Unlike the shop grid, this uses setAdapter instead of bindToRecyclerView. Only child clicks
     * are listened to, so tapping elsewhere on a row does nothing.
     */
    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        taskAdapter = new TaskAdapter();
        recyclerView.setAdapter(taskAdapter);
        taskAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initView() {
        presenter = new TaskPresenter();
    }

    @Override
    protected void loadData() {
        presenter.loadTaskList();
    }

    /**
     * isLegal is the Boolean from requestArticleReward. When true it opens the publish screen with
     * mode 1; when false it shows a dialog that cannot be cancelled and whose confirm button opens
     * InfluencerActivity.
     */
    @Override
    public void handleInfluencerCheck(boolean isLegal) {
        if ( isLegal) {
            PublishTextActivity.start(TaskActivity.this, 1);
        } else {
            new AlertDialog.Builder(this).setTitle("提示")
                    .setMessage("暂无权限，\n去进行大V认证？")
                    .setCancelable(false)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // getBaseContext is used because inside the anonymous listener "this"
                            // is the listener, not the activity.
                            InfluencerActivity.start(getBaseContext());
                        }
                    })
                    .create()
                    .show();
        }
    }

    @Override
    public void openLink(LinkInfo linkInfo) {
        // Every server-provided link opens in WebActivity with an empty title.
        WebActivity.startWithTitle(this, linkInfo.getUrl(), "");
    }

    @Override
    public void showError(int errCode, String errInfo) {
        showLoadError(taskAdapter, errCode, errInfo);
    }

    /**
     * Old headers are removed first; otherwise each reload, including the one from onRestart,
     * would stack another header above the list.
     */
    @Override
    public void showTaskData(TaskSummary data) {
        taskAdapter.removeAllHeaderView();
        taskAdapter.addHeaderView(createHeaderView(data.getScore()));
        setPageData(taskAdapter, data.getList());
    }

    /**
     * Header taps map to link types: tv_record requests type 1 and the background image requests
     * type 0.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_record:
                presenter.completeTask(1);
                break;
            case R.id.iv_background:
                presenter.completeTask(0);
                break;
        }
    }

    /**
     * Dispatches on the task's mark string; a mark not listed here does nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        TaskItem task = taskAdapter.getItem(position);
        switch (task.getMark()) {
            case "article":
                presenter.requestArticleReward();
                break;
            case "inviter":
                InviteActivity.launch(this);
                break;
            case "comment":
            case "praise":
            case "collection":
            case "news":
            case "shareNews":
                // These social and news tasks close this screen and switch the main pager to its
                // first page without animation. The null check covers a pager that is not
                // available.
                finish();
                if (MainActivity.getViewPager() != null) {
                    MainActivity.getViewPager().setCurrentItem(0, false);
                }
                break;
            case "signin":
                // Sign-in requests a link of type 3, handled by openLink like the header links.
                presenter.completeTask(3);
                break;
            case "politics":
                PublishTextActivity.start(this, 2);
                break;
            case "videoShort":
                // 992 is the request code passed to the camera screen; this class defines no
                // onActivityResult.
                VideoRecordActivity.openCamera(this, 992);
                break;
        }
    }

    /**
     * Reloads on return from any screen opened here, so tasks finished elsewhere show as
     * completed.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        presenter.loadTaskList();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("更多任务");
        initRefreshLayout(R.id.refreshLayout);
        initRecycler();
        // Load-more is turned off because the whole task list arrives in a single response.
        setLoadMoreEnabled(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task;
    }

    @Override
    public void refreshData() {

    }
}
