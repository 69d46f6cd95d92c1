/*
 * Plays one podcast program and lists the comments made on it. initData reads the program id and
 * program info from the intent and sets up the list. refreshData then shows a loading indicator
 * and asks PodcastDetailsPresenter for the program detail. onDetailLoaded rebuilds the header,
 * which also starts playback, and fills the list with the comments embedded in the detail;
 * requestData loads later pages. The previous and next buttons load the neighbouring program's
 * detail, which replaces programId. Tapping reply on a comment opens PodcastCommentChildActivity
 * for that comment.
 */
package com.lorromex.aijiyuan._activity._podcast._details;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._news._details.CommentAdapter;
import com.lorromex.aijiyuan._activity._news._details.CommentBean;
import com.lorromex.aijiyuan._activity._news._details.CommentInputDialog;
import com.lorromex.aijiyuan._activity._podcast._comment.PodcastCommentChildActivity;
import com.lorromex.aijiyuan._activity._podcast._program.PodcastProgramInfo;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseApplication;
import com.veldazo.library.base.BaseRefreshActivity;
import com.veldazo.library.utils.player.AudioPlayer;
import com.veldazo.library.widget.CheckedImageView;

import java.util.List;

import bean.ProgramDetailBean;
import log.Logger;
import util.ImageLoader;
import util.ScreenUtils;

public class PodcastDetailsActivity extends BaseRefreshActivity<CommentBean, PodcastDetailsPresenter>
        implements PodcastDetailsView, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.iv_collect)
    CheckedImageView ivCollect;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The current program; each loaded detail overwrites it, so comment calls follow the program
     * on screen after previous or next.
     */
    String programId;
    /**
     * Set in onDetailLoaded and read by the previous and next buttons for the neighbouring ids.
     */
    ProgramDetailBean programDetail;
    CommentAdapter adapter;
    /**
     * Set by createHeaderView to the same detail as programDetail; onActivityResult replays it.
     */
    private ProgramDetailBean programDetailBean;
    /**
     * Null until the first detail arrives, because it is obtained only in createHeaderView.
     */
    AudioPlayer audioPlayer;
    /**
     * Read once in initData and not replaced when previous or next loads another program; the
     * header cover image comes from it, so it must be present in the intent.
     */
    PodcastProgramInfo programBean;

    /**
     * Besides building the view, this stores the detail, binds the player's play button and
     * progress views to the new header, and starts playing it, so every loaded detail starts its
     * own program.
     */
    private View createHeaderView(ProgramDetailBean detailBean) {
        this.programDetailBean = detailBean;
        audioPlayer = AudioPlayer.getInstance(this);
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_podcast_detail_header, null, false);
        SeekBar seekBar = headerView.findViewById(R.id.seekBar);
        TextView tvCurTime = headerView.findViewById(R.id.tv_current_time);
        TextView tvTotalTime = headerView.findViewById(R.id.tv_total_time);
        ImageView ivPlay = headerView.findViewById(R.id.iv_play);
        audioPlayer.setPlayButton(ivPlay);
        audioPlayer.bindProgressViews(seekBar, tvCurTime, tvTotalTime);
        audioPlayer.play(programDetailBean);
        headerView.findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tvName = headerView.findViewById(R.id.tv_program_name);
        ImageView ivCover = headerView.findViewById(R.id.iv_program_cover);
        tvName.setText(detailBean.getProgramName());
        ImageLoader.loadCover(programBean.getPodcast().getPodcastCover(), ivCover);
        // The list button behaves like back and closes the screen.
        headerView.findViewById(R.id.iv_list).setOnClickListener(this);
        ivPlay.setOnClickListener(this);
        headerView.findViewById(R.id.iv_last).setOnClickListener(this);
        headerView.findViewById(R.id.iv_next).setOnClickListener(this);
        return headerView;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CommentAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    public static void start(Context context, PodcastProgramInfo programBean, String programId) {
        Intent intent = new Intent(context, PodcastDetailsActivity.class);
        intent.putExtra("programBean", programBean);
        intent.putExtra("programId", programId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        presenter = new PodcastDetailsPresenter();
    }

    @Override
    public void refreshData() {
        // The loading shown here is hidden in onDetailLoaded or onDetailError.
        this.showLoading();
        presenter.loadProgramDetail(programId);
    }

    @Override
    public void onDetailError(int code, String msg) {
        hideLoading();
        showToast(msg);
    }

    @Override
    public void onDetailLoaded(ProgramDetailBean detailBean) {
        hideLoading();
        programDetail = detailBean;
        programId = detailBean.getProgramId();
        // The old header is removed first so that previous and next navigation never stack
        // headers.
        adapter.removeAllHeaderView();
        adapter.addHeaderView(createHeaderView(detailBean));
        // The comments embedded in the detail replace the list, serving as the first page without
        // a separate comments request.
        adapter.setNewData(detailBean.getCommentList());
    }

    @Override
    protected void requestData() {
        // Uses "0" as the referenceId, the same value used when posting directly on the program,
        // unlike the reply screen, which passes a parent comment id.
        presenter.loadComments(page, "0", programId);
    }

    @Override
    public void onSubmitError(int code, String msg) {
        showToast(msg);
    }

    @Override
    public void showComments(List<CommentBean> commentBeans) {
        setListData(adapter, commentBeans);
    }

    @Override
    public void onLoadError(int code, String msg) {
        showListError(adapter, code, msg);
    }

    @Override
    public void onSubmitSuccess() {
        // Resets paging by hand and reloads only the first comment page, so the header and
        // playback are not rebuilt after posting.
        page = 1;
        totalPage = REFRESH;
        adapter.getData().clear();
        presenter.loadComments(page, "0", programId);
    }

    @Override
    public void onDeleteSuccess(int position) {
        Logger.debug("position", String.valueOf(position));
        adapter.getData().remove(position);
        adapter.notifyItemRemoved(position + adapter.getHeaderLayoutCount());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 检查用户是否授予了悬浮窗权限
        if (requestCode == 543 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                audioPlayer.play(programDetailBean);
            }
        }
    }

    @Override
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.iv_list:
                finish();
                break;
            case R.id.iv_last:
                showLoading();
                // The previous and next buttons exist only in the header, which is built only
                // after a detail loads, so programDetail is set by the time they are clicked.
                presenter.loadProgramDetail(programDetail.getPreId());
                break;
            case R.id.iv_next:
                showLoading();
                presenter.loadProgramDetail(programDetail.getNextId());
                break;
            case R.id.tv_comment:
                if (BaseApplication.getInstance().getToken().length() == 0) {
                    LoginActivity.start(this);
                } else {
                    new CommentInputDialog("优质评论将会被优先展示", comment -> {
                        showLoading();
                        // "0" as referenceId posts the comment on the program itself, not as a
                        // reply.
                        presenter.submitComment(programId, "0", comment);
                    }).show(getSupportFragmentManager(), "commentList");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.tv_delete) {
            new AlertDialog.Builder(this).setTitle("提示")
                    .setMessage("确认删除评论？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确认", (dialog, which) -> {
                        showLoading();
                        // position is captured at click time and returned unchanged through
                        // onDeleteSuccess.
                        presenter.deleteComment(this.adapter.getItem(position).getCommentId(), position);
                    }).create().show();
        } else if (id == R.id.tv_reply) {
            // Passes the current programId and the tapped comment as the parent of the reply
            // screen.
            PodcastCommentChildActivity.start(this, programId, this.adapter.getItem(position));
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Reading the extras here gives refreshData a program id for its first request.
        programId = this.getIntent().getStringExtra("programId");
        programBean = (PodcastProgramInfo) this.getIntent().getSerializableExtra("programBean");
        enableRefresh = true;
        enableLoadMore = true;
        autoLoad = false;
        initRefreshLayout(R.id.refreshLayout);
        initRecyclerView();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dp2px(200.0F));
        emptyHolder.rootView.setLayoutParams(layoutParams);
        ivComment.setVisibility(View.GONE);
        ivCollect.setVisibility(View.GONE);
        ivShare.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_podcast_details;
    }
}
