/*
 * Shows a paged, refreshable list of atlases and handles opening, deleting and collection-state
 * updates for its rows. The arguments choose the request: flag 0 queries by typeID, flag 1 uses
 * the publish endpoint with otherId, and flag 2 uses the collection endpoint. initData reads these
 * arguments, and loadData passes them to the presenter together with the page index. Long-press is
 * enabled only when otherId equals the logged-in person's id; it opens a bottom dialog whose
 * delete entry starts a delete request, and the row is removed later in onDeleteSuccess. An
 * EventBus subscription copies the collection flag back onto the last clicked row.
 */
package com.lorromex.aijiyuan._activity._atlas._type;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._atlas._details.AtlasDetailsActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import model.AtlasInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ui.BaseListFragment;

public class AtlasTypeFragment extends BaseListFragment<AtlasInfo, AtlasTypePresenter> implements AtlasTypeView, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, BaseQuickAdapter.OnItemLongClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView rvAtlas;
    AlertDialog dialog;
    private AtlasAdapter adapter;
    /**
     * Adapter position of the row last long-pressed; it is -1 until the first long press and is
     * read by the delete entry.
     */
    private int longClickPosition = -1;
    /**
     * Holds the row object itself rather than a position, so onDeleteSuccess can find it with
     * indexOf.
     */
    private AtlasInfo deletingItem;
    private int typeId;
    /**
     * Position of the row last opened; receiveMessage uses it once and then resets it to -1.
     */
    private int clickPosition = -1;
    private String otherId;

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvAtlas.setLayoutManager(layoutManager);
        adapter = new AtlasAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(this);
        // newInstanceByType stores no otherId, so equals receives null, returns false, and
        // long-press stays off for type lists.
        if (BaseApplication.getInstance().getPersonId().equals(otherId)) {
            adapter.setOnItemLongClickListener(this);
        }
        rvAtlas.setAdapter(adapter);
    }

    /**
     * 按图集类型创建
     */
    public static Fragment newInstanceByType(int type) {
        //1. 实例化一个fragment
        Fragment fragment = new AtlasTypeFragment();
        //2. 设置参数
        Bundle args = new Bundle();
        // Flag 0 makes the presenter query by typeId; otherId is left unset and reads as null.
        args.putInt("typeID", type);
        args.putInt("flag", 0);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 按用户和列表标志创建
     */
    public static Fragment newInstanceByOtherId(String otherId, int type) {
        //1. 实例化一个fragment
        Fragment fragment = new AtlasTypeFragment();
        //2. 设置参数
        Bundle args = new Bundle();
        // The type argument becomes the flag, where 1 and 2 select the presenter's other two
        // endpoints. typeID is left unset, so initData reads it as 0.
        args.putInt("flag", type);
        args.putString("otherId", otherId);
        fragment.setArguments(args);
        return fragment;
    }

    private void showEditDialog() {
        // The dialog and its view are built once and reused for every long press; all three
        // entries report to onClick.
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MatchParentDialog);
            dialog = builder.create();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit, null, false);
            view.findViewById(R.id.tv_edit).setOnClickListener(this);
            view.findViewById(R.id.tv_cancel).setOnClickListener(this);
            view.findViewById(R.id.tv_delete).setOnClickListener(this);
            // 将对话框定位在底部
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            dialog.setView(view);
        }
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_atlas_type;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The check avoids registering this subscriber a second time, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle bundle = getArguments();
        typeId = bundle.getInt("typeID");
        flag = bundle.getInt("flag");
        otherId = bundle.getString("otherId");
        // otherId must be read before initRecyclerView runs, because that method uses it to decide
        // whether to enable long-press.
        initRecyclerView();
        initRefreshLayout(R.id.refreshLayout);
    }

    @Override
    public void initPresenter() {
        presenter = new AtlasTypePresenter();
    }

    @Override
    public void onLoadError(int code, String msg) {
        showError(adapter, code, msg);
    }

    @Override
    protected void loadData() {
        // pageIndex is kept by BaseListFragment; flag, typeId and otherId are passed unchanged so
        // the presenter can choose the endpoint.
        presenter.fetchList(pageIndex, typeId, flag, otherId);
    }

    @Override
    public void onLoadSuccess(List<AtlasInfo> data) {
        setData(adapter, data);
    }

    @Override
    public void onDeleteSuccess() {
        // Removes the row of the item being deleted, wherever the list has moved it meanwhile.
        int index = adapter.getData().indexOf(deletingItem);
        if (index >= 0) {
            adapter.getData().remove(index);
            adapter.notifyItemRemoved(index);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Remembered so that receiveMessage can update this row when an AtlasInfo event arrives.
        clickPosition = position;
        AtlasDetailsActivity.start(getContext(), this.adapter.getItem(position));
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        longClickPosition = position;
        showEditDialog();
        // Returning true consumes the long press, so it does not also count as a click.
        return true;
    }

    @Override
    public void onClick(View v) {
        // The cancel entry closes the dialog; the delete entry removes the atlas.
        if (v.getId() == R.id.tv_cancel) {
            dialog.dismiss();
        }
        if (v.getId() == R.id.tv_delete) {
            dialog.dismiss();
            // The row is read at the position saved on long press. It is stored in deletingItem
            // before the request so the success callback can locate it.
            AtlasInfo atlasInfo = adapter.getItem(longClickPosition);
            deletingItem = atlasInfo;
            // Each presenter callback for the delete request calls dismissLoading, which closes
            // this loading state.
            showLoading();
            presenter.deletePhoto(atlasInfo.getPhotoId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(AtlasInfo value) {
        // Only the collection flag is copied, and only if a row was clicked since the last event.
        // For example, after row 3 is clicked, an event sets row 3's isCollection and
        // clickPosition returns to -1.
        if (value != null && clickPosition != -1) {
            adapter.getItem(clickPosition).setIsCollection(value.getIsCollection());
            clickPosition = -1;
        }
    }

    /**
     * Request branch read from the arguments in initData; 0, 1 and 2 match the presenter's three
     * branches.
     */
    private int flag = 0;
}
