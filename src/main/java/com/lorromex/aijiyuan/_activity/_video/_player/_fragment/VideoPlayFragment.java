/*
 * Shows one typeId's videos as a vertically paged list, one screen-filling video per page, and
 * plays the page that is centred. Pages are requested through the presenter, and onLoadList hands
 * them to the adapter. A PagerSnapHelper subclass and a scroll listener keep selectedPosition on
 * the snapped row and pass it to the adapter's setPlayPosition. The like gesture, child clicks and
 * comment-count events all act on selectedPosition. Playback is released on pause or when the
 * fragment is hidden and restarted when it is shown, and the event-bus registration made in
 * initViews is removed in onDestroy.
 */
package com.lorromex.aijiyuan._activity._video._player._fragment;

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
import com.lorromex.aijiyuan._utils.LikeView;
import com.lorromex.aijiyuan._utils._likebutton.LikeButton;
import com.lorromex.aijiyuan._utils.ClickGestureListener;
import com.lorromex.aijiyuan._utils.ShareHelper;
import com.lorromex.aijiyuan._utils.UrlUtils;
import com.lorromex.hangkonggang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldazo.library.base.BaseApplication;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.List;

import log.Logger;

import model.VideoItem;

import org.greenrobot.eventbus.ThreadMode;

import com.lorromex.aijiyuan._activity._video._player._activity.VideoPlayPresenter;
import com.lorromex.aijiyuan._activity._video._player._activity.VideoPlayView;

import ui.BaseListFragment;

import eventbus.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;

public class VideoPlayFragment extends BaseListFragment<VideoItem, VideoPlayPresenter> implements VideoPlayView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.likeView)
    LikeView likeView;
    @BindView(R.id.rv_videoplay)
    RecyclerView rvVideoplay;
    public VideoPlayAdapter adapter;
    public PagerSnapHelper snapHelper;
    public LinearLayoutManager layoutManager;
    /**
     * -1 means no row is selected; snapping, scroll settling and the first loaded page set it.
     */
    private int selectedPosition = -1;
    /**
     * Replaced in initViews by the argument from newInstance.
     */
    private String typeId = "0";

    public static VideoPlayFragment newInstance(String typeId) {
        // typeId travels in the arguments Bundle so that a recreated fragment still has it.
        VideoPlayFragment videoPlayFragment = new VideoPlayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("typeId", typeId);
        videoPlayFragment.setArguments(bundle);
        return videoPlayFragment;
    }

    @Override
    public void createPresenter() {
        presenter = new VideoPlayPresenter();
    }

    @Override
    protected void loadData() {
        // pageIndex is kept by the base list fragment; typeId filters the list.
        presenter.getVideoList(pageIndex, typeId);
    }

    @Override
    public void onLoadList(List<VideoItem> t) {
        setData(adapter, t);
        // Only the first page resets the selection to row 0, and it starts playing only while the
        // fragment is visible. Later pages append without moving the selection.
        if (t.size() != 0 && pageIndex == 1) {
            selectedPosition = 0;
            if (getUserVisibleHint()) {
                adapter.setPlayPosition(selectedPosition);
            }
        }
    }

    @Override
    public void onLoadError(int errorCode, String message) {
        showError(adapter, errorCode, message);
    }

    @Override
    public void onRequestError(int errorCode, String message) {
        showToast(message);
    }

    @Override
    public void onCollectResult(ResponseBean responseBean, int position) {
        VideoItem item = adapter.getItem(position);
        // The item is flipped locally once the request succeeds. Example: state 0 with count 5
        // becomes 1 with 6, and a second result gives 0 with 5 again.
        item.setIsCollection(item.getIsCollection() == 1 ? 0 : 1);
        item.setCollectionNum(item.getIsCollection() == 1 ? (item.getCollectionNum() + 1) : (item.getCollectionNum() - 1));
        // A non-empty payload routes to the adapter's text-only rebind, so the playing video is
        // not set up again.
        adapter.notifyItemChanged(position, adapter.getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(Object message) {
        // Only "add" is handled. It applies to the selected row, only while this fragment's menu
        // is visible and the index is within the data.
        if (message.equals("add") && isMenuVisible() && selectedPosition >= 0 && selectedPosition < adapter.getData().size()) {
            adapter.getData().get(selectedPosition).setCommentNum(adapter.getData().get(selectedPosition).getCommentNum() + 1);
            adapter.notifyItemChanged(selectedPosition, adapter.getData());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_play;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The guard prevents a second registration when the views are created again.
        if (!EventBusHelper.getDefault().isRegistered(this)) {
            EventBusHelper.getDefault().register(this);
        }
        typeId = getArguments().getString("typeId");
        Logger.log("TYPE", typeId);
        initRefreshLayout(R.id.refreshLayout);
        initRecyclerView();
        initLikeView();
    }

    private void initRecyclerView() {
        // Called when a fling ends. The snap target becomes the selection and is played; a
        // NO_POSITION result is -1, which setPlayPosition only stores.
        snapHelper = new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                selectedPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                Logger.log("findTargetSnapPosition", "findTargetSnapPosition:" + selectedPosition);
                if (adapter.getItemCount() != 0) {
                    adapter.setPlayPosition(selectedPosition);
                }
                return selectedPosition;
            }
        };
        snapHelper.attachToRecyclerView(rvVideoplay);
        // A slow drag snaps without a fling, so the settled row is also taken as the selection.
        rvVideoplay.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The row settled after scrolling is looked up, and playback moves only when it
                // differs from the current selection, so a fling already handled above is not
                // rebound again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = snapHelper.findSnapView(layoutManager);
                    if (snapView != null) {
                        int position = layoutManager.getPosition(snapView);
                        if (position != RecyclerView.NO_POSITION && position != selectedPosition) {
                            selectedPosition = position;
                            adapter.setPlayPosition(selectedPosition);
                        }
                    }
                }
            }
        });
        // The snap helper and scroll listener read adapter and layoutManager only from callbacks,
        // which come after both are assigned here.
        adapter = new VideoPlayAdapter();
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvVideoplay.setLayoutManager(layoutManager);
        rvVideoplay.setAdapter(adapter);
        // Binding lets getViewByPosition find the LikeButton of a visible row.
        adapter.bindToRecyclerView(rvVideoplay);
        adapter.setOnItemChildClickListener(this);
    }

    private void initLikeView() {
        likeView.setOnTouchListener(new ClickGestureListener(new ClickGestureListener.OnLikeListener() {
            @Override
            public void onLike() {
                // Nothing happens without a login token or when getItem returns null for a
                // selectedPosition outside the data.
                if (BaseApplication.getInstance().getToken().length() == 0 || adapter.getItem(selectedPosition) == null) {
                    return;
                }
                // The gesture only collects: an already collected video is left as it is, and
                // onUnlike does nothing.
                if (adapter.getItem(selectedPosition).getIsCollection() == 0) {
                    presenter.collectVideo(adapter.getItem(selectedPosition).getVideoId(), selectedPosition);
                    LikeButton likeButton = (LikeButton) adapter.getViewByPosition(selectedPosition, R.id.tv_collect);
                    likeButton.playLikeAnimation();
                }
            }

            @Override
            public void onUnlike() {
            }
        }));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Actions act on the selected row's videoId, except the avatar, which uses the clicked
        // position.
        if (selectedPosition == -1) {
            return;
        }
        String videoId = this.adapter.getItem(selectedPosition).getVideoId();
        switch (view.getId()) {
            case R.id.iv_avatar:
                //点击头像
                if (BaseApplication.getInstance().getToken().length() == 0) {
                    LoginActivity.start(getContext());
                    return;
                }
                UserHomepageActivity.start(view.getContext(), this.adapter.getItem(position).getPersonId());
                break;
            case R.id.tv_comment:
                if (BaseApplication.getInstance().getToken().length() == 0) {
                    LoginActivity.start(getContext());
                    return;
                }
                VideoCommentActivity.start(getActivity(), videoId);
                break;
            case R.id.tv_collect:
                if (BaseApplication.getInstance().getToken().length() == 0) {
                    LoginActivity.start(getContext());
                    return;
                }
                // The request toggles the state. The animation follows the state before the
                // response, and onCollectResult updates the data.
                presenter.collectVideo(videoId, selectedPosition);
                LikeButton likeButton = (LikeButton) this.adapter.getViewByPosition(selectedPosition, R.id.tv_collect);
                //collect为0代表未收藏
                if (this.adapter.getItem(selectedPosition).getIsCollection() == 0) {
                    likeButton.playLikeAnimation();
                } else {
                    likeButton.showUnliked();
                }
                break;
            case R.id.tv_share:
                String title = this.adapter.getItem(selectedPosition).getVideoTitle();
                ShareHelper shareHelper = new ShareHelper();
                // The share link is built from the selected videoId, with its title used as both
                // title and description.
                shareHelper.shareWebPage(getContext(), UrlUtils.buildUrl("/api/page/shareVideoShort?" + "shortId=" + videoId), title, title);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops all playback when the fragment pauses.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            Jzvd.releaseAllVideos();
        } else if (adapter != null) {
            adapter.setPlayPosition(selectedPosition);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initViews.
        EventBusHelper.getDefault().unregister(this);
    }
}
