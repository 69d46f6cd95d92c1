/*
 * Fragment form of the TV channel list, loading channels from TVLivePresenter and showing them
 * under a header with a JzvdStd player. A tap on a row's iv_stop icon plays or stops that
 * channel's signed stream in the header player. A tap elsewhere on a status-3 row opens
 * TVLiveDetailsActivity with its tvId. Both paths first check play status and show the reused
 * notice dialog for status 1 or 2. The player follows the fragment's resume, pause and
 * view-destroy callbacks.
 */
package com.lorromex.aijiyuan._activity._live._tv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._live._tv._details.TVLiveDetailsActivity;
import com.lorromex.hangkonggang.R;

import log.Logger;
import tool.SignUtils;

import bean.ProgramSchedule;

import util.ImageLoader;
import util.TimeUtils;

import java.util.List;

import ui.BaseListFragment;

/**
 * 电视直播
 */
public class TVLiveFragment extends BaseListFragment<ProgramSchedule, TVLivePresenter> implements TVLiveView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Filled by TVLiveFragment_ViewBinding from the view with the recyclerView id.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    TVLiveAdapter adapter;
    private AlertDialog dialog;

    /**
     * Last signed URL handed to the player, including the wsSecret and wsTime parameters.
     */
    String currentUrl;

    // 当前播放位置
    private int selectedPosition = -1;

    /**
     * Points to the player in the header currently attached; showList's header rebuild replaces
     * it.
     */
    JzvdStd player;

    /**
     * Unlike the activity, no listener is set on the start button here.
     */
    private View createHeaderView() {
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.layout_visual_header, null);
        player = header.findViewById(R.id.jzvdStd);
        ImageLoader.displayResource(R.drawable.tv_background, player.posterImageView);
        player.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return header;
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new TVLiveAdapter();
        // Whole-row taps open the details screen, while taps on iv_stop are handled separately as
        // child clicks.
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    public static TVLiveFragment newInstance() {
        return new TVLiveFragment();
    }

    private void playVideo(ProgramSchedule item) {
        String url = item.getAndroidUrl();
        String[] strings = url.split("/");
        int count = strings.length;
        // With fewer than three pieces it returns before calling setUp, so nothing plays.
        if (count < 3) {
            return;
        } else {
            Logger.debug("url", url);
            String endUri = "/" + strings[count - 3] + "/" + strings[count - 2] + "/" + strings[count - 1];
            Logger.debug("endUri", endUri);
            String currentTime = TimeUtils.now();
            // The timestamp is signed and then sent as wsTime, so both must come from the same
            // currentTime.
            url += "?wsSecret=" + SignUtils.sign("YOUR_WS_SECRET_KEY" + endUri + currentTime);
            url += "&wsTime=" + currentTime;
            currentUrl = url;
            player.setUp(currentUrl, item.getName(), Jzvd.SCREEN_NORMAL);
            Logger.debug("playurl", currentUrl);
            player.startVideo();
        }
    }

    /**
     * Builds the dialog once on first use and reuses it, replacing only the message.
     */
    private void showDialog(String message) {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(getContext())
                    .setTitle("提示")
                    .setCancelable(true)
                    .setPositiveButton("确定", null)
                    .create();
        }
        dialog.setMessage(message);
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tv_live;
    }

    @Override
    public void initView() {
        presenter = new TVLivePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Assigned before initRefreshLayout so that call sees refresh turned off.
        refreshEnabled = false;
        initRefreshLayout(R.id.refreshLayout);
        initRecyclerView();
    }

    @Override
    protected void loadData() {
        presenter.loadTvList();
    }

    @Override
    public void showError(int code, String message) {
        showError(adapter, code, message);
    }

    @Override
    public void showList(List<ProgramSchedule> list) {
        // The header and its player are recreated only for the first page, after removing the old
        // header so just one remains.
        if (pageIndex == 1) {
            adapter.removeAllHeaderView();
            adapter.addHeaderView(createHeaderView());
        }
        setData(adapter, list);
    }

    /**
     * Acts only on iv_stop taps. Status 1 and 2 show notices, 3 toggles inline playback, and other
     * values are ignored.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_stop) {
            int playStatus = this.adapter.getItem(position).getPlayStatus();
            switch (playStatus) {
                case 1:
                    showDialog("直播将于" + this.adapter.getItem(position).getBeginTime() + "开始，请稍后再来");
                    break;
                case 2:
                    showDialog("直播已于" + this.adapter.getItem(position).getEndTime() + "结束，谢谢观看");
                    break;
                case 3:
                    // Releasing first means switching channels never leaves the old stream
                    // running.
                    Jzvd.releaseAllVideos();
                    // Tapping the selected row again stops it and clears the selection in the
                    // field and in the adapter.
                    if (this.adapter.getSelectedPosition() == position) {
                        // 暂停
                        selectedPosition = -1;
                        this.adapter.setSelectedPosition(-1);
                        player.reset();
                    } else {
                        // 播放
                        selectedPosition = position;
                        this.adapter.setSelectedPosition(position);
                        playVideo(this.adapter.getItem(position));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Status 3 opens the details screen instead of playing in the header; status 1 and 2 show the
     * same notices as the icon tap.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int playStatus = this.adapter.getItem(position).getPlayStatus();
        switch (playStatus) {
            case 1:
                showDialog("直播将于" + this.adapter.getItem(position).getBeginTime() + "开始，请稍后再来");
                break;
            case 2:
                showDialog("直播已于" + this.adapter.getItem(position).getEndTime() + "结束，谢谢观看");
                break;
            case 3:
                ProgramSchedule item = this.adapter.getItem(position);
                // Only the channel's tvId is passed to the details screen.
                TVLiveDetailsActivity.start(getContext(), item.getTvId());
                break;

            default:
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the current Jzvd player when the fragment comes back.
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the current Jzvd player while the fragment is not visible.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onDestroyView() {
        // Releases players before the base teardown, while the header views still exist.
        Jzvd.releaseAllVideos();
        super.onDestroyView();
    }

}
