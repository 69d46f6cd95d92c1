/*
 * Plays one live stream or its replay and shows two pages for it, a seat list and a chat. initData
 * reads liveId and type from the Intent and registers with EventBus. refreshData shows the loader
 * and asks the presenter for the detail, and showDetail then starts the main seat playing and
 * builds the ViewPager. The radio buttons and the pager keep each other in step, and a LiveSeat
 * posted on EventBus switches the player to that seat. Pausing or destroying the screen releases
 * all Jzvd players.
 */
package com.lorromex.aijiyuan._activity._live._scene._details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnPageChange;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.lorromex.aijiyuan._activity._live._scene._details._chat.SceneChatFragment;
import com.lorromex.aijiyuan._activity._live._scene._details._scenelive.SceneLiveFragment;
import com.lorromex.aijiyuan._utils.ShareHelper;
import com.lorromex.aijiyuan._utils.UrlUtils;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

import log.Logger;
import tool.SignUtils;
import live.LiveDetail;
import live.LiveSeat;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import util.ImageLoader;
import util.TimeUtils;
import ui.FragmentListAdapter;

/**
 * 直播详情
 */
public class SceneDetailsActivity extends BaseActivity<SceneDetailsPresenter>
        implements SceneDetailsView {

    @BindView(R.id.jzvdStd)
    JzvdStd jzvdStd;

    @BindView(R.id.rb_live)
    AppCompatRadioButton rbLive;
    @BindView(R.id.rb_chat)
    AppCompatRadioButton rbChat;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    /**
     * 1:直播
     * 其他:回放
     */
    int type;
    /**
     * Read from the "liveId" extra in initData and sent to the presenter; it is null when the
     * extra is absent.
     */
    String liveId;
    /**
     * Set by showDetail; onViewClicked checks it for null, so sharing does nothing before the
     * detail has loaded.
     */
    LiveDetail liveDetail;
    /**
     * The last signed url handed to the player, rebuilt on each playVideo call.
     */
    String playUrl;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a caller start this from a Context that is not an Activity. Both
     * extras are read back in initData.
     */
    public static void start(Context context, String liveId, int type) {
        Intent intent = new Intent(context, SceneDetailsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("liveId", liveId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_detail;
    }

    @Override
    public void initView() {
        presenter = new SceneDetailsPresenter();
        rgType.check(R.id.rb_live);
    }

    @Override
    public void refreshData() {
        showLoading();
        presenter.loadDetail(liveId);
    }

    /**
     * The main seat starts playing before the checks, so with no seats or no main-seat live id the
     * video still plays and only the pages are skipped. Otherwise the seat list goes at index 0
     * and the chat at 1. onCheckChanged and onPageSelected map a radio button's child index in
     * rg_type to a page index, so the button order must match this list. The offscreen limit of 2
     * keeps both pages alive while switching.
     */
    private void setupViewPager(LiveDetail liveDetail) {
        playVideo(liveDetail.getMainSeat());
        List<Fragment> fragments = new ArrayList<>();
        if (liveDetail.getSeatList().size() == 0) {
            return;
        }
        if (liveDetail.getMainSeat().getLiveId() == null) {
            return;
        }
        fragments.add(SceneLiveFragment.newInstance(liveDetail.getSeatList(), liveDetail.getMainSeat().getLiveId()));
        fragments.add(SceneChatFragment.newInstance(liveDetail.getMainSeat().getLiveId()));
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
    }

    /**
     * The url is chosen by type: live uses getAndroidUrl, and replay uses getPlayback unless it is
     * the empty string, in which case it falls back to getAndroidUrl. Only http or https urls are
     * signed and played; an empty url or one with another scheme leaves only the poster showing.
     */
    private void playVideo(LiveSeat liveSeat) {
        ImageLoader.loadImage(liveSeat.getCoverUrl(), jzvdStd.posterImageView);
        jzvdStd.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String url;
        if (type == 1) {
            url = liveSeat.getAndroidUrl();
        } else {
            if (!liveSeat.getPlayback().equals("")) {
                url = liveSeat.getPlayback();
            } else {
                url = liveSeat.getAndroidUrl();
            }
        }
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                String[] urls = url.split("/");
                int len = urls.length;
                Logger.logWithTag("url", url);
                // sign the last three path segments together with the timestamp
                String endUrl = "/" + urls[len - 3] + "/" + urls[len - 2] + "/" + urls[len - 1];
                Logger.logWithTag("endUri", endUrl);
                String wsTime = TimeUtils.getTimestamp();
                // The signed input is the fixed prefix, then endUrl, then wsTime, in that order,
                // and the same wsTime value is appended to the query below so the two agree.
                String wsSecret = SignUtils.sign("WS_SIGN_KEY_PLACEHOLDER" + endUrl + wsTime);
                // A url that already has a query gets the parameters joined with &, otherwise a
                // query is started with ?; for example .../a.flv becomes
                // .../a.flv?wsSecret=...&wsTime=....
                if (url.contains("?")) {
                    playUrl = url + "&wsSecret=" + wsSecret + "&wsTime=" + wsTime;
                } else {
                    playUrl = url + "?wsSecret=" + wsSecret + "&wsTime=" + wsTime;
                }
                jzvdStd.setUp(playUrl, liveSeat.getSeatName(), Jzvd.SCREEN_NORMAL);
                Logger.logWithTag("playurl", playUrl);
                jzvdStd.startVideo();
            }
        }
    }

    @Override
    public void showDetail(LiveDetail liveDetail) {
        this.liveDetail = liveDetail;
        hideLoading();
        setupViewPager(liveDetail);
    }

    @Override
    public void showError(int code, String msg) {
        showToast(msg);
    }

    @Override
    public void initData(Bundle bundle) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        liveId = getIntent().getStringExtra("liveId");
        type = getIntent().getIntExtra("type", 1);
    }

    @OnCheckedChanged({R.id.rb_live, R.id.rb_chat})
    public void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        viewPager.setCurrentItem(rgType.indexOfChild(buttonView), false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Jzvd.releaseAllVideos();
    }

    @OnPageChange(value = R.id.view_pager, callback = OnPageChange.Callback.PAGE_SELECTED)
    public void onPageSelected(int position) {
        rgType.setCheckedStateForView(rgType.getChildAt(position).getId());
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @OnClick(R.id.iv_share)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_share && liveDetail != null) {
            new ShareHelper().shareWebPage(this, UrlUtils.getShareUrl(liveDetail.getJumpUrl()), liveDetail.getMainSeat().getSeatName(), liveDetail.getRemark());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(LiveSeat liveSeat) {
        Jzvd.releaseAllVideos();
        Logger.log(liveSeat.toString());
        playVideo(liveSeat);
    }
}
