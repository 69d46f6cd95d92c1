/*
 * Shows one user's short videos as a paged grid on top of BaseListFragment, with VideoPresenter
 * fetching pages and reporting back through showVideoList, showError and onDeleteSuccess. initData
 * reads flag and otherId from the arguments, sets up the refresh layout and the grid, and turns on
 * long press only when otherId is the logged-in person. Deleting runs in order: a long press
 * records the position and opens a bottom dialog, the delete button stores that item, shows
 * loading and asks the presenter, and onDeleteSuccess later removes the stored item.
 */
package com.lorromex.aijiyuan._activity._video._all;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._video._player._activity.VideoPlayActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseApplication;

import java.util.List;

import model.VideoItem;
import com.lorromex.aijiyuan._activity._video._all.VideoPresenter;
import com.lorromex.aijiyuan._activity._video._all.VideoView;

import ui.BaseListFragment;

public class ShortVideoFragment extends BaseListFragment<VideoItem, VideoPresenter>
        implements VideoView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ShortVideoAdapter adapter;
    /**
     * Picks the grid width (0 gives 2 columns, anything else 3) and is also sent with every page
     * request.
     */
    private int flag = 0;
    /**
     * Stays null for fragments made by newInstance.
     */
    private String otherId;
    /**
     * Set by a long press and read by the delete click, which keeps the chosen item for
     * onDeleteSuccess.
     */
    private int selectedPosition = -1;
    /**
     * Kept as an object rather than a position so onDeleteSuccess can find it again with indexOf.
     */
    private VideoItem deletingItem;
    /**
     * Built lazily on the first long press and reused after that.
     */
    AlertDialog dialog;

    private void initRecyclerView() {
        // For example, flag 1 yields 3 columns, and the same count goes to the decoration below.
        int spanCount = flag != 0 ? 3 : 2;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        recyclerView.setLayoutManager(layoutManager);
        ShortVideoAdapter.GridSpacingItemDecoration itemDecoration = new ShortVideoAdapter.GridSpacingItemDecoration(spanCount);
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new ShortVideoAdapter();
        recyclerView.setAdapter(adapter);
        // Long click is not set here; initData adds it only for the owner.
        adapter.setOnItemClickListener(this);
    }

    public static Fragment newInstance() {
        Fragment fragment = new ShortVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", 0);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Fragment newInstanceWithOtherId(String otherId, int flag) {
        Fragment fragment = new ShortVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        bundle.putString("otherId", otherId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Requires arguments to be set, as both factory methods do.
        flag = bundle.getInt("flag");
        otherId = bundle.getString("otherId");
        initRefreshLayout(R.id.refreshLayout);
        initRecyclerView();
        // only the owner of the list may delete its videos
        if (BaseApplication.getInstance().getPersonId().equals(otherId)) {
            adapter.setOnItemLongClickListener(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_video;
    }

    @Override
    public void createPresenter() {
        presenter = new VideoPresenter();
    }

    @Override
    protected void loadData() {
        // Requests the current pageIndex; the trailing "-1" is passed through unchanged.
        presenter.loadVideos(pageIndex, flag, otherId, "-1");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the tapped position, current page and every item loaded so far to the player.
        VideoPlayActivity.start(getActivity(), "0", position, pageIndex, this.adapter.getData());
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        this.selectedPosition = position;
        showEditDialog();
        // Returning true consumes the long press.
        return true;
    }

    @Override
    public void showVideoList(List<VideoItem> list) {
        setData(adapter, list);
    }

    @Override
    public void onDeleteSuccess() {
        // Gives -1 if the item is no longer in the list, in which case nothing changes.
        int index = adapter.getData().indexOf(deletingItem);
        if (index >= 0) {
            adapter.getData().remove(index);
            // Removing from the backing list first and then notifying for that one index updates
            // only that row.
            adapter.notifyItemRemoved(index);
        }
    }

    @Override
    public void showError(final int code, final String message) {
        showError(adapter, code, message);
    }

    /**
     * 弹出编辑dialog
     */
    private void showEditDialog() {
        if (dialog == null) {
            // Built only once, when dialog is still null; later calls just show it again.
            dialog = new AlertDialog.Builder(getContext(), R.style.MatchParentDialog).create();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit, null, false);
            view.findViewById(R.id.tv_edit).setOnClickListener(this);
            view.findViewById(R.id.tv_cancel).setOnClickListener(this);
            view.findViewById(R.id.tv_delete).setOnClickListener(this);
            Window win = dialog.getWindow();
            // Pins the dialog's window to the bottom of the screen.
            win.setGravity(Gravity.BOTTOM);
            dialog.setView(view);
        }
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Cancel and delete both close the dialog; any other id falls through to default without
        // acting.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            case R.id.tv_delete:
                dialog.dismiss();
                // selectedPosition holds the index from the most recent long press.
                VideoItem item = adapter.getItem(selectedPosition);
                deletingItem = item;
                showLoading();
                presenter.deleteVideo(item.getVideoId());
                break;
            default:
                break;
        }
    }
}
