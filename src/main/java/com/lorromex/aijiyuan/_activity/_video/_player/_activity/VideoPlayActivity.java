/*
 * Shows a vertical list of short videos that snaps to one page at a time. The list comes from the
 * launch Intent and grows through the presenter's refresh and load-more. The snap helper and a
 * scroll-idle listener both update the shared currentPosition and currentVideoId and tell the
 * adapter which row should play. The child-click handler, the like gesture, the collect callbacks
 * and the comment-count event all read that index. initView must read the Intent extras before
 * setupVideoList, because that method gives videoList to the adapter and scrolls to
 * currentPosition.
 */
package com.lorromex.aijiyuan._activity._video._player._activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._subscribe._user.UserHomepageActivity;
import com.lorromex.aijiyuan._activity._video._comment.VideoCommentActivity;
import com.lorromex.aijiyuan._activity._video._player._fragment.VideoPlayAdapter;
import com.lorromex.aijiyuan._utils.ClickGestureListener;
import com.lorromex.aijiyuan._utils.LikeView;
import com.lorromex.aijiyuan._utils.ShareHelper;
import com.lorromex.aijiyuan._utils.UrlUtils;
import com.lorromex.aijiyuan._utils._likebutton.LikeButton;
import com.lorromex.hangkonggang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldazo.library.base.BaseApplication;
import com.veldazo.library.base.BaseRefreshActivity;
import com.veldazo.library.httpapi.bean.ResponseBean;

import log.Logger;

import model.VideoItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.lorromex.aijiyuan._activity._video._player._activity.VideoPlayPresenter;
import com.lorromex.aijiyuan._activity._video._player._activity.VideoPlayView;

public class VideoPlayActivity extends BaseRefreshActivity<VideoItem, VideoPlayPresenter> implements VideoPlayView, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * 点赞控制
     */
    @BindView(R.id.likeView)
    LikeView likeView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 纵向的视频列表
     */
    @BindView(R.id.rv_videoplay)
    RecyclerView rvVideoplay;
    /**
     * Id of the video on the snapped page. It stays null until a non-empty list is bound or a page
     * is snapped; in that case the comment click falls back to item 0.
     */
    private String currentVideoId;
    /**
     * Adapter index of the page in view. It starts from the Intent's position extra and is the row
     * used for likes, shares and comment counts.
     */
    private int currentPosition;
    public VideoPlayAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Replaced in initView by the list passed in the Intent; the adapter gets whatever this holds
     * when setupVideoList runs.
     */
    List<VideoItem> videoList = new ArrayList<>();

    /**
     * 手势收藏
     */
    private void setupLikeView() {
        // The gesture only ever collects. It does nothing for a signed-out user (empty token) or
        // an item already collected, and onUnlike is empty, so un-collecting is left to the
        // collect button.
        likeView.setOnTouchListener(new ClickGestureListener(new ClickGestureListener.OnLikeListener() {
            @Override
            public void onLike() {
                if (BaseApplication.getInstance().getToken().length() == 0) {
                    return;
                }
                if (adapter.getItem(currentPosition).getIsCollection() == 0) {
                    presenter.collectVideo(adapter.getItem(currentPosition).getVideoId(), currentPosition);
                    // The button animates at once, before the presenter replies; the item's
                    // isCollection and count change only in onCollectSuccess.
                    LikeButton likeButton = (LikeButton) adapter.getViewByPosition(currentPosition, R.id.tv_collect);
                    likeButton.like();
                }
            }

            @Override
            public void onUnlike() {

            }
        }));
    }


    /**
     * Relies on currentPosition and videoList being set from the Intent already, since it binds
     * that list and jumps to that index.
     */
    private void setupVideoList() {
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                // super gives the index the fling will settle on, known before the scroll ends, so
                // the playing row changes as the fling starts. The empty-adapter check and the
                // null item check skip the update when there is nothing at that index.
                currentPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                Logger.log("findTargetSnapPosition", "findTargetSnapPosition:" + currentPosition);
                if (adapter.getItemCount() != 0) {
                    adapter.setPlayPosition(currentPosition);
                    VideoItem item = adapter.getItem(currentPosition);
                    if (item != null) {
                        currentVideoId = item.getVideoId();
                    }
                }
                return currentPosition;
            }
        };
        pagerSnapHelper.attachToRecyclerView(rvVideoplay);
        // A slow drag settles without a fling, so the snapped page is also read when scrolling stops.
        rvVideoplay.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the idle state counts; while dragging or settling, the snapped view can
                // still change.
                if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView.getLayoutManager() == null) {
                    return;
                }
                View snapView = pagerSnapHelper.findSnapView(recyclerView.getLayoutManager());
                if (snapView == null) {
                    return;
                }
                int position = recyclerView.getLayoutManager().getPosition(snapView);
                // An unchanged page is skipped so playback is not reset on the same item, for
                // example after a fling already handled in findTargetSnapPosition.
                if (position == RecyclerView.NO_POSITION || position == currentPosition) {
                    return;
                }
                currentPosition = position;
                adapter.setPlayPosition(currentPosition);
                VideoItem item = adapter.getItem(currentPosition);
                if (item != null) {
                    currentVideoId = item.getVideoId();
                }
            }
        });
        adapter = new VideoPlayAdapter();
        adapter.setNewData(videoList);
        adapter.setOnItemChildClickListener(this);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvVideoplay.setLayoutManager(layoutManager);
        rvVideoplay.setAdapter(adapter);
        // getViewByPosition, used to reach each row's LikeButton, looks views up through the
        // RecyclerView bound here.
        adapter.bindToRecyclerView(rvVideoplay);
        /*定位到当前视屏*/
        rvVideoplay.scrollToPosition(currentPosition);
        // currentPosition must be a valid index into the list; for example, position 2 needs at
        // least three videos.
        if (videoList.size() != 0) {
            currentVideoId = videoList.get(currentPosition).getVideoId();
        }
        // Marks the starting row to play even if no snap ever happens.
        adapter.setPlayPosition(currentPosition);
    }

    /**
     * The list travels as a Serializable, so the caller's list and its items must be serializable,
     * and position should index into it. This class does not read the type extra.
     */
    public static void start(Context context, String type, int position, int page, List<VideoItem> list) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("type", type);
        intent.putExtra("page", page);
        intent.putExtra("shortVideoBeanList", (Serializable) list);
        context.startActivity(intent);
    }

    @Override
    public void createPresenter() {
        presenter = new VideoPlayPresenter();
    }

    @Override
    protected void loadData() {
        // Requests the current page with a fixed second argument of "-1".
        presenter.loadVideos(page, "-1");
    }

    @Override
    public void onCollectError(int code, String error) {
        showMessage(error);
    }

    @Override
    public void onCollectSuccess(ResponseBean responseBean, int position) {
        VideoItem itemBean = adapter.getItem(position);
        // The local state is toggled rather than read from the response: 0 becomes 1 and the count
        // rises by one, 1 becomes 0 and it falls by one. For example, uncollected with 5 becomes
        // collected with 6.
        itemBean.setIsCollection(itemBean.getIsCollection() == 1 ? 0 : 1);
        itemBean.setCollectionNum(itemBean.getIsCollection() == 1 ? itemBean.getCollectionNum() + 1 : itemBean.getCollectionNum() - 1);
        // The payload argument makes this a partial rebind of the one row.
        adapter.notifyItemChanged(position, adapter.getData());
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player used the back press itself, such as leaving
        // full screen; the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initView so the subscriber does not outlive the activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Most cases act on currentPosition, the snapped page. The avatar uses the clicked
        // position, and the collect request also sends it, so onCollectSuccess updates that row.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_comment:
                if (currentVideoId == null) {
                    currentVideoId = this.adapter.getItem(0).getVideoId();
                }
                VideoCommentActivity.start(this, currentVideoId);
                break;
            case R.id.tv_collect:
                if (BaseApplication.getInstance().getToken().length() == 0) {
                    LoginActivity.start(this);
                    return;
                }
                // The button flips from the item's current flag before the server replies; the
                // flag itself flips only on success.
                presenter.collectVideo(currentVideoId, position);
                LikeButton likeButton = (LikeButton) this.adapter.getViewByPosition(currentPosition, R.id.tv_collect);
                if (this.adapter.getItem(currentPosition).getIsCollection() == 0) {
                    likeButton.like();
                } else {
                    likeButton.unlike();
                }
                break;
            case R.id.iv_avatar:
                UserHomepageActivity.start(view.getContext(), this.adapter.getItem(position).getPersonId());
                break;
            case R.id.tv_share:
                // Sharing is refused, with a message, for any video state other than 2.
                if (this.adapter.getItem(currentPosition).getVideoState() != 2) {
                    showMessage("审核未通过，暂不可操作！");
                    return;
                }
                String shortVideoText = this.adapter.getItem(currentPosition).getVideoTitle();
                // The share link is built from currentVideoId, and the title is passed for both
                // text arguments.
                String shortVideoUrl = UrlUtils.buildUrl("/api/page/shareVideoShort?" + "shortId=" + currentVideoId);
                ShareHelper shareHelper = new ShareHelper();
                shareHelper.shareWebPage(this, shortVideoUrl, shortVideoText, shortVideoText);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every player while the activity is paused.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void showVideos(List<VideoItem> list) {
        setData(adapter, list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(Object object) {
        if (object.equals("add")) {
            adapter.getData().get(currentPosition).setCommentNum(adapter.getData().get(currentPosition).getCommentNum() + 1);
            adapter.notifyItemChanged(currentPosition, adapter.getData());
        }
    }

    @Override
    public void showVideosError(int code, String message) {
        showError(adapter, code, message);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        /*注册*/
        if (!EventBus.getDefault().isRegistered(this)) {
            // The guard prevents a second registration, which EventBus rejects with an exception.
            EventBus.getDefault().register(this);
        }
        enableRefresh = true;
        enableLoadMore = true;
        currentPosition = getIntent().getIntExtra("position", 0);
        page = getIntent().getIntExtra("page", 0);
        videoList = (List<VideoItem>) getIntent().getSerializableExtra("shortVideoBeanList");
        // A non-empty passed list clears autoRefresh; otherwise it keeps the base class's setting.
        if (videoList != null && videoList.size() != 0) {
            autoRefresh = false;
        }
        /*初始化*/
        initRefreshLayout(R.id.refreshLayout);
        setupVideoList();
        setupLikeView();
    }

    @Override
    public void refreshData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }
}
