/*
 * Runs the detail screen for one task. It reads the task id from the launching intent, asks the
 * presenter to load the task, and on success fills the header fields, the action button, the strip
 * of joined people and the three pager fragments. A tap on the action button does what its tag
 * says; the tag is set from the detail's button state. The tap either calls the presenter at once,
 * opens a reason dialog whose confirm button calls it later, or opens the comment activity.
 * Presenter callbacks either show a toast with the error, reload through loadData, or close the
 * screen. The custom radio group and the ViewPager mirror each other by child index, and the
 * detail is reloaded on every restart.
 */
package com.lorromex.aijiyuan._activity._center._details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorromex.aijiyuan._activity._subscribe._user.AppBarState;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnPageChange;

import cn.jzvd.Jzvd;

import com.lorromex.aijiyuan._activity._center._details._comment.TaskCommentActivity;
import com.lorromex.aijiyuan._activity._center._details._invite.TaskInviteActivity;
import com.lorromex.aijiyuan._activity._center._details._process.TaskProcessFragment;
import com.lorromex.hangkonggang.R;
import com.google.android.material.appbar.AppBarLayout;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

import ui.FragmentListAdapter;
import util.ScreenUtils;

public class CenterDetailsActivity extends BaseActivity<TaskDetailsPresenter> implements TaskDetailsView,
        View.OnClickListener {
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_task_level)
    TextView tvTaskLevel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_task_status)
    TextView tvTaskStatus;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.tv_more_join)
    TextView tvMoreJoin;
    @BindView(R.id.rv_join)
    RecyclerView rvJoin;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.rb_task_comment)
    RadioButton rbTaskComment;

    /**
     * Last detail delivered to onLoadDetailSuccess; showJoinDialog reads its join list, so it
     * stays null until the first load succeeds.
     */
    TaskDetail taskDetail;
    private TaskDetailsFragment detailsFragment;
    private TaskProcessFragment processFragment;
    private TaskCommentFragment commentFragment;

    private String taskId;
    private FragmentPagerAdapter pagerAdapter;

    /**
     * Same list object handed to pagerAdapter, so adding or removing commentFragment here changes
     * the pages; page positions follow its order, details 0, process 1, comment 2.
     */
    private List<Fragment> fragments;

    /**
     * Sets up the horizontal strip of joined people with an empty adapter; onLoadDetailSuccess
     * later supplies the list through setNewData.
     */
    private void initJoinRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        joinAdapter = new JoinPersonAdapter();
        rvJoin.setLayoutManager(layoutManager);
        rvJoin.setAdapter(joinAdapter);
    }

    JoinPersonAdapter joinAdapter;

    @Override
    public void createPresenter() {
        presenter = new TaskDetailsPresenter();
    }

    @Override
    public void initView(Bundle bundle) {
        immersive = true;
        setTitleText("详情");
        // The key must match the one start() writes; initViewPager below passes taskId to the
        // process fragment, so this read has to come first.
        taskId = getIntent().getStringExtra("taskID");
        initJoinRecycler();
        // Only the fully expanded and fully collapsed states switch colours; any other state keeps
        // whichever title colour and back icon were set last.
        appBar.addOnOffsetChangedListener(new AppBarState() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState.State state) {
                if (state == AppBarState.State.EXPANDED) {
                    tvTitle.setTextColor(getResources().getColor(R.color.white));
                    ivBack.setImageResource(R.drawable.back_white);
                } else if (state == AppBarState.State.COLLAPSED) {
                    tvTitle.setTextColor(getResources().getColor(R.color.black_32));
                    ivBack.setImageResource(R.drawable.back_black);
                }
            }
        });
        initViewPager();
    }

    @Override
    public void loadData() {
        // Entry point for every refresh, also called after confirm, comment and claim succeed and
        // on restart; the result arrives in onLoadDetailSuccess or onLoadDetailFailed.
        showLoading();
        presenter.loadTaskDetail(taskId);
    }

    private void initViewPager() {
        detailsFragment = TaskDetailsFragment.newInstance();
        processFragment = TaskProcessFragment.newInstance(taskId);
        commentFragment = TaskCommentFragment.newInstance();
        fragments = new ArrayList<>();
        fragments.add(detailsFragment);
        fragments.add(processFragment);
        fragments.add(commentFragment);
        // The adapter keeps a reference to fragments rather than a snapshot, which is why
        // notifyDataSetChanged after editing the list is enough to add or drop the comment page.
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // With the limit equal to the page count, here 3, every page stays alive off screen, so
        // the show methods called from onLoadDetailSuccess can reach each fragment's bound views.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_center_details;
    }

    @OnCheckedChanged({R.id.rb_task_comment, R.id.rb_task_details, R.id.rb_task_process})
    public void onCheckChanged(CompoundButton view, boolean checked) {
        if (!checked) {
            return;
        }
        // The page is chosen by the button's position inside rgType, so the radio children must be
        // ordered like fragments; unchecked events are ignored so each switch moves the pager
        // once.
        int position = rgType.indexOfChild(view);
        // Passing false jumps without the scroll animation.
        viewPager.setCurrentItem(position, false);
    }

    @OnPageChange(R.id.viewPager)
    public void onPageSelected(int position) {
        // Reverse of onCheckChanged: the page index picks the radio child at the same index and
        // checks it by id.
        int id = rgType.getChildAt(position).getId();
        rgType.setCheckedStateForView(id);
    }

    @OnClick({R.id.tv_more_join, R.id.tv_submit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // The tag comes from onLoadDetailSuccess, so a tap only does something after a
                // detail has loaded; each tag maps to one action, and an unknown tag hides the
                // button.
                if (tvSubmit.getTag().equals("claim")) {
                    showLoading();
                    // The claim action goes through deleteTask; success lands in onDeleteSuccess,
                    // which shows a toast and reloads.
                    presenter.deleteTask(taskId);
                } else if (tvSubmit.getTag().equals("withdraw")) {
                    // Withdraw and return share one dialog and differ only in its title; which
                    // request is sent is decided again from the tag when the dialog's confirm is
                    // tapped.
                    showWithdrawDialog("撤回原因");
                } else if (tvSubmit.getTag().equals("return")) {
                    showWithdrawDialog("退回原因");
                } else if (tvSubmit.getTag().equals("over")) {
                    showLoading();
                    presenter.confirmTask(taskId);
                } else if (tvSubmit.getTag().equals("comment")) {
                    TaskCommentActivity.start(this, taskId, 1);
                } else {
                    tvSubmit.setVisibility(View.GONE);
                }
                break;
            // This view is not wired through the annotation; onLoadDetailSuccess attaches this
            // listener only when the button state is 3.
            case R.id.tv_invite:
                TaskInviteActivity.start(this, taskId);
                break;
            case R.id.tv_more_join:
                showJoinDialog();
                break;
            // Confirm button inside the reason dialog, wired in showWithdrawDialog. A reason that
            // is empty after trimming spaces keeps the dialog open and shows a toast.
            case R.id.tv_sure:
                String content = etReason.getText().toString().trim();
                if (content.length() == 0) {
                    showToast("请填写原因！");
                    return;
                }
                hideSoftKeyboard();
                withdrawDialog.dismiss();
                showLoading();
                // Withdraw sends submitProcess, whose success closes the screen; return sends
                // submitComment, whose success reloads the detail.
                if (tvSubmit.getTag().equals("withdraw")) {
                    presenter.submitProcess(taskId, content);
                } else if (tvSubmit.getTag().equals("return")) {
                    presenter.submitComment(taskId, content);
                }
                break;
            case R.id.iv_close:
                withdrawDialog.dismiss();
                break;
        }
    }

    @Override
    public void onLoadDetailSuccess(TaskDetail detail) {
        // Kept for showJoinDialog, which lists the full join list later.
        this.taskDetail = detail;
        tvTaskName.setText(detail.getTaskName());
        tvTime.setText(detail.getEndTime());
        tvAddress.setText(detail.getTaskAddress());
        tvMobile.setText(detail.getTelphone());
        // The level badge shows only when the task level equals 2.
        tvTaskLevel.setVisibility(detail.getTaskLevel() == 2 ? View.VISIBLE : View.GONE);
        // Invite is hidden and the submit button shown by default, so a reload that changes the
        // button state does not leave stale visibility; states 1 to 5 each set a label and a tag,
        // any other value hides the button.
        tvInvite.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.VISIBLE);
        if (detail.getButtonState() == 1) {
            tvSubmit.setText("认领需求");
            tvSubmit.setTag("claim");
        } else if (detail.getButtonState() == 2) {
            tvSubmit.setText("撤回需求");
            tvSubmit.setTag("withdraw");
        } else if (detail.getButtonState() == 3) {
            tvSubmit.setText("退回需求");
            tvSubmit.setTag("return");
            tvInvite.setVisibility(View.VISIBLE);
            tvInvite.setOnClickListener(this);
        } else if (detail.getButtonState() == 4) {
            tvSubmit.setText("需求完成");
            tvSubmit.setTag("over");
        } else if (detail.getButtonState() == 5) {
            tvSubmit.setText("去评价");
            tvSubmit.setTag("comment");
        } else {
            tvSubmit.setVisibility(View.GONE);
        }
        // Example: a join list of three people shows the more link and the text 3人已加入; an empty
        // list hides the link and shows 0人已加入.
        List<VolunteerInfo> list = detail.getJoinList();
        tvMoreJoin.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        tvJoin.setText(detail.getJoinList().size() + "人已加入");
        joinAdapter.setNewData(list);

        // The comment page and its radio button exist only when there is at least one comment. The
        // contains checks make repeated reloads leave the list as it is instead of adding or
        // removing the page twice.
        if (detail.getCommentDetail() == null || detail.getCommentDetail().getCommentList().size() == 0) {
            if (fragments.contains(commentFragment)) {
                fragments.remove(commentFragment);
                pagerAdapter.notifyDataSetChanged();
            }
            rbTaskComment.setVisibility(View.GONE);
        } else {
            if (!fragments.contains(commentFragment)) {
                fragments.add(commentFragment);
                pagerAdapter.notifyDataSetChanged();
            }
            rbTaskComment.setVisibility(View.VISIBLE);
        }
        // Data is pushed into the fragments directly, so their bound views must already exist; a page
        // change above rebuilds those views, hence it comes last.
        detailsFragment.showDetail(detail);
        processFragment.showProcessData(detail);
        commentFragment.showComment(detail);
    }

    @Override
    public void onLoadDetailFailed(int code, String msg) {
        showToast(msg);
    }

    @Override
    public void onConfirmSuccess() {
        // Reloads so this screen shows the finished state, then opens the comment activity for the
        // same task.
        loadData();
        TaskCommentActivity.start(this, taskId, 1);
    }

    @Override
    public void onConfirmFailed(int code, String msg) {
        showToast(msg);
    }

    @Override
    public void onProcessSuccess() {
        showToast("已撤回！");
        // A successful withdraw closes the screen instead of reloading it.
        finish();
    }

    @Override
    public void onProcessFailed(int code, String msg) {
        showToast(msg);
    }

    @Override
    public void onSubmitCommentSuccess() {
        loadData();
    }

    @Override
    public void onSubmitCommentFailed(int code, String msg) {
        showToast(msg);
    }

    @Override
    public void onDeleteSuccess() {
        showToast("参与成功！");
        loadData();
    }

    @Override
    public void onDeleteFailed(int code, String msg) {
        showToast(msg);
    }

    @Override
    public void onBackPressed() {
        // If the video player handles the back press itself, the screen stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when the user comes back, for example from the comment or invite activity, so
        // the button state and join list stay current.
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing video once the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    /**
     * Set on each call to showWithdrawDialog and read by the tv_sure and iv_close cases in
     * onClick, so those cases rely on the dialog having been opened.
     */
    EditText etReason;
    AlertDialog withdrawDialog;

    private void showWithdrawDialog(String title) {
        // A fresh dialog and view are built on every call, replacing the previous references; both
        // buttons route back into onClick.
        withdrawDialog = new AlertDialog.Builder(this, R.style.ParentDialog).create();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_task_withdraw, null, false);
        TextView tvWithdrawReason = dialogView.findViewById(R.id.tv_withdraw_reason);
        tvWithdrawReason.setText(title);
        dialogView.findViewById(R.id.iv_close).setOnClickListener(this);
        dialogView.findViewById(R.id.tv_sure).setOnClickListener(this);
        etReason = dialogView.findViewById(R.id.et_reason);
        withdrawDialog.setView(dialogView);
        withdrawDialog.show();
    }

    private void showJoinDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.MatchParentDialog).create();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_task_join_person, null, false);
        RecyclerView rvJoinPersons = dialogView.findViewById(R.id.rv_join_person);
        rvJoinPersons.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        DialogJoinPersonAdapter joinPersonAdapter = new DialogJoinPersonAdapter();
        // Reads taskDetail directly, so this depends on a completed load; the link that opens it
        // is hidden while the join list is empty.
        joinPersonAdapter.setNewData(taskDetail.getJoinList());
        rvJoinPersons.setAdapter(joinPersonAdapter);
        dialog.setView(dialogView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // The view has not been laid out yet, so getBottom() returns 0 here and y becomes minus
        // 12dp, moving the bottom-anchored window 12dp lower.
        lp.y = dialogView.getBottom() - ScreenUtils.dp2px(12.0F);
        window.setAttributes(lp);
        dialog.show();
    }

    /**
     * Puts the task id under the same key that initView reads.
     */
    public static void start(Context context, String taskId) {
        Intent intent = new Intent(context, CenterDetailsActivity.class);
        intent.putExtra("taskID", taskId);
        context.startActivity(intent);
    }

}
