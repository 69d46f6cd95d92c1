/*
 * Loads a TV channel by the tvId extra, titles the screen with its name, shows its programme list
 * in a PlaybillFragment and plays a signed stream in a JzvdStd player. refreshData shows loading;
 * showDetail or showError hides it. Back presses reach the player first, and all videos are
 * released when the activity is destroyed.
 */
package com.lorromex.aijiyuan._activity._live._tv._details;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.lorromex.aijiyuan._activity._live._tv._details._playbill.PlaybillFragment;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;

import bean.ProgramSchedule;
import log.Logger;
import tool.SignUtils;
import util.ImageLoader;
import util.TimeUtils;

/**
 * 电视直播详情: plays one TV channel and shows its playbill below the player.
 */
public class TVLiveDetailsActivity extends BaseActivity<TVLiveDetailsPresenter> implements TVLiveDetailsView {
    JzvdStd player;

    public static void start(Context context, String tvId) {
        Intent intent = new Intent(context, TVLiveDetailsActivity.class);
        intent.putExtra("tvId", tvId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tvlive_details;
    }

    @Override
    public void createPresenter() {
        presenter = new TVLiveDetailsPresenter();
    }

    @Override
    public void initView() {
        player = findViewById(R.id.jzvdStd);
        // A local background fills the poster, cropped to cover it, until the stream shows.
        ImageLoader.displayResource(R.drawable.tv_background, player.posterImageView);
        player.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void refreshData() {
        showLoading();
        presenter.loadTvInfo(getIntent().getStringExtra("tvId"));
    }

    @Override
    public void showError(int code, String message) {
        hideLoading();
        showToast(message);
    }

    @Override
    public void showDetail(ProgramSchedule item) {
        hideLoading();
        setTitleText(item.getName());
        // replace keeps a single playbill across repeated loads; commitAllowingStateLoss avoids
        // the IllegalStateException a plain commit throws when the result arrives after the state
        // has been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, PlaybillFragment.newInstance(item.getProgramList()))
                .commitAllowingStateLoss();
        playVideo(item);
    }

    /**
     * Signs the stream URL with a fresh timestamp, as the TV list does. A URL with fewer than
     * three '/'-separated parts is not played.
     */
    private void playVideo(ProgramSchedule item) {
        String url = item.getAndroidUrl();
        // For a URL a/b/c/d, split gives four parts and endUri is /b/c/d. split drops trailing
        // empty parts, so a/b/ yields two parts and is not played.
        String[] strings = url.split("/");
        int count = strings.length;
        if (count < 3) {
            return;
        }
        String endUri = "/" + strings[count - 3] + "/" + strings[count - 2] + "/" + strings[count - 1];
        // One timestamp is read and used both inside the signature and as wsTime, so the two
        // always match.
        String currentTime = TimeUtils.now();
        url += "?wsSecret=" + SignUtils.sign("YOUR_WS_SECRET_KEY" + endUri + currentTime);
        url += "&wsTime=" + currentTime;
        Logger.debug("playurl", url);
        player.setUp(url, item.getName(), Jzvd.SCREEN_NORMAL);
        player.startVideo();
    }

    @Override
    public void onBackPressed() {
        // true means the player consumed the press, for example by leaving full screen, and the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }
}
