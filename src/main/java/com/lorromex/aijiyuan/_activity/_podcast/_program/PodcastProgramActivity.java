/*
 * Shows one podcast: a header with its name, view count, description, creation time and cover,
 * above a list of its programs, all fetched by the podcastId taken from the launching Intent.
 * requestData asks PodcastProgramPresenter, which calls back showProgramInfo on success or
 * showProgramError on failure. After a successful load, the header is added, the list is filled,
 * and pull-to-refresh and load-more are switched off, since one response carries the whole list.
 * Tapping a row opens PodcastDetailsActivity with the full response and that row's programId.
 * While the screen is alive it listens on the default EventBus, and a "podcast" message starts an
 * overlay-permission check.
 */
package com.lorromex.aijiyuan._activity._podcast._program;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._podcast._details.PodcastDetailsActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseRefreshActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import util.ImageLoader;

/**
 * 播客栏目
 * =======================================
 */
public class PodcastProgramActivity extends BaseRefreshActivity<PodcastProgramInfo.ProgramItem, PodcastProgramPresenter>
        implements PodcastProgramView, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Filled by PodcastProgramActivity_ViewBinding from R.id.recyclerView; it is null before
     * binding and again after unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    PodcastProgramAdapter adapter;
    /**
     * Read from the "podcastId" extra in initData and sent as the only request parameter; null if
     * the extra was not supplied.
     */
    String podcastId;
    /**
     * The last successful response, null until showProgramInfo runs; onItemClick passes it whole
     * to the details screen.
     */
    PodcastProgramInfo info;

    /**
     * The argument is stored under the key "podcastId", the same key initData reads back, so the
     * two strings must stay equal.
     */
    public static void start(Context context, String subjectId) {
        Intent starter = new Intent(context, PodcastProgramActivity.class);
        starter.putExtra("podcastId", subjectId);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_program;
    }

    @Override
    public void initView() {
        // requestData calls through presenter, so it has to be created here before any request is
        // made.
        presenter = new PodcastProgramPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The isRegistered guard matters because EventBus throws if the same subscriber registers
        // a second time.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        podcastId = getIntent().getStringExtra("podcastId");
        enableAutoLoadMore = true;
        enableLoadMoreEnd = true;
        initRefreshLayout(R.id.refreshLayout);
        initRecyclerView();
    }

    @Override
    protected void requestData() {
        presenter.loadPrograms(podcastId);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new PodcastProgramAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void showProgramInfo(PodcastProgramInfo info) {
        this.info = info;
        adapter.addHeaderView(createHeaderView(info));
        // The header was added just before, so it sits at layout position 0 and the programs start
        // at position 1.
        setListData(adapter, info.getProgramList());
        // The whole program list arrives in one response, so refresh and paging are turned off
        // rather than left to request more.
        setRefreshEnable(false);
        setLoadMoreEnable(false);
    }

    /**
     * Inflated with no parent because the adapter attaches it as a header. info.getPodcast() must
     * be non-null, since every field read goes through it. The back arrow inside the header routes
     * to onClick.
     */
    private View createHeaderView(PodcastProgramInfo info) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_podcast_program_header, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_play_num = view.findViewById(R.id.tv_play_num);
        TextView tv_play_time = view.findViewById(R.id.tv_play_time);
        TextView tv_describe = view.findViewById(R.id.tv_describe);
        ImageView iv_avatar = view.findViewById(R.id.iv_avatar);
        view.findViewById(R.id.iv_back).setOnClickListener(this);
        tv_title.setText(info.getPodcast().getPodcastName());
        // viewNum is converted to a String because TextView.setText(int) would treat the number as
        // a resource id.
        tv_play_num.setText(String.valueOf(info.getPodcast().getViewNum()));
        tv_describe.setText(info.getPodcast().getPodcastDesc());
        tv_play_time.setText(info.getPodcast().getCreateTime());
        ImageLoader.loadImage(info.getPodcast().getPodcastCover(), iv_avatar);
        return view;
    }

    @Override
    public void showProgramError(int code, String message) {
        onLoadError(adapter, code, message);
    }

    @Override
    public void onClick(View v) {
        // Only the header's back arrow is registered with this listener, so it is the single case.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the bus stops delivering to a finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter parameter shadows the field, so this.adapter is used to fetch the tapped
        // ProgramItem and its programId.
        PodcastDetailsActivity.start(this, this.info, this.adapter.getItem(position).getProgramId());
    }

    ///////////////////////////////////////////////////////////////////////////
    // EventBus
    ///////////////////////////////////////////////////////////////////////////
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(String message) {
        // Any other string posted on the default bus is ignored.
        if (message.equals("podcast")) checkOverlayPermission();
    }

    /**
     * 检查悬浮窗权限
     */
    private void checkOverlayPermission() {
        // Settings.canDrawOverlays exists only from API 23 (M), so older devices skip the check
        // and never see the dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android 6.0+ 需要在运行时检查权限
            if (!Settings.canDrawOverlays(this)) {
                showOverlayPermissionDialog();
            }
        }
    }

    /**
     * Holds the most recently shown dialog; each failed check builds a new one.
     */
    private AlertDialog dialog;

    /**
     * 显示权限说明对话框
     */
    private void showOverlayPermissionDialog() {
        // The negative button has a null listener, so it only dismisses. The positive button opens
        // the overlay settings page for this app's own package URI.
        dialog = new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage("您的手机没有授予悬浮窗权限，请开启后再试")
                .setCancelable(true)
                .setNegativeButton("暂不开启", null)
                .setPositiveButton("现在去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // 跳转到系统设置页面
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + getApplication().getPackageName()));
                        startActivityForResult(intent, 1);
                    }
                })
                .create();
        dialog.show();
    }
}
