/*
 * Runs the atlas publishing screen: a horizontal pager whose page 0 is the title page and whose
 * later pages each describe one selected photo. initData builds page 0 around selectedMedia, and
 * refreshData loads the atlas types that fill its tag list. Picking photos refills selectedMedia
 * in place and drops the description pages. tv_next checks the input and builds one description
 * page per photo. Publishing runs in two steps: the presenter uploads the photos, then
 * onPhotosUploaded passes the returned paths with containers to submitAtlas, whose success
 * finishes the activity.
 */
package com.lorromex.aijiyuan._activity._atlas._publish;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._atlas.AtlasTypeAdapter;
import com.lorromex.hangkonggang.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldazo.library.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bean.AtlasContainerBean;
import atlas.AtlasType;
import picture.PictureHelper;
import com.luck.picture.lib.config.PictureConfig;

public class PublishAtlasActivity extends BaseActivity<PublishAtlasPresenter> implements PublishAtlasView,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_container)
    RecyclerView rvContainer;
    @BindView(R.id.view_error)
    View viewError;

    /**
     * The adapter's data list: index 0 is always the title page, and indexes 1 and up, when
     * present, are description pages in the order selectedMedia had at the last tv_next; each
     * change is followed by a notify call.
     */
    private List<AtlasContainerBean> containers = new ArrayList<>();
    /**
     * Page 0's bean holds this same instance as its photo list, so it is changed in place and
     * never reassigned.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private AtlasContainerAdapter containerAdapter;
    // 保存图片的描述信息
    private Map<String, String> descriptions = new HashMap<>();

    private void initContainer(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvContainer.setLayoutManager(linearLayoutManager);
        // 按页吸附，并根据当前页更新标题
        PagerSnapHelper snapHelper = new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                // The snap helper may report a position past the last page; returning NO_POSITION
                // then makes no snap for that fling.
                int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                if (position >= containers.size()) {
                    return RecyclerView.NO_POSITION;
                }
                if (position == 0) {
                    setTitleText("发布图集");
                    // Rebinding when returning to the title page refreshes its grid and fields
                    // against the current selection.
                    containerAdapter.notifyDataSetChanged();
                } else {
                    // Example: snapping to position 2 with three photos selected shows "2/3",
                    // since description page n is photo n.
                    setTitleText(position + "/" + selectedMedia.size());
                }
                return position;
            }
        };
        snapHelper.attachToRecyclerView(rvContainer);
        // A slow drag settles without a fling, so the title is also set when scrolling stops.
        rvContainer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // snapView is looked up on every state change but used only once scrolling is
                // idle.
                View snapView = snapHelper.findSnapView(linearLayoutManager);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && snapView != null) {
                    int position = linearLayoutManager.getPosition(snapView);
                    setTitleText(position == 0 ? "发布图集" : position + "/" + selectedMedia.size());
                }
            }
        });
        // Page 0 gets the same list instance as selectedMedia, so picker results reach the grid
        // without building a new bean.
        AtlasContainerBean container = new AtlasContainerBean(1);
        container.setPhotoList(selectedMedia);
        containers.add(container);
        containerAdapter = new AtlasContainerAdapter(containers, descriptions);
        // Listeners are set before setAdapter so that the first bind already passes them to the
        // nested tag and photo lists.
        containerAdapter.setOnItemClickListener(this);
        containerAdapter.setOnItemChildClickListener(this);
        rvContainer.setAdapter(containerAdapter);
    }

    private void publish(){
        // These are the same checks as tv_next, so publishing without ever opening the description
        // pages is allowed, and the remarks then go out empty; getTitle() must not be null.
        if (selectedMedia.size() == 0) {
            showMessage("请选择图片！");
            return;
        }
        if (containerAdapter.getItem(0).getTitle().isEmpty()) {
            showMessage("请填写标题！");
            return;
        }
        // The loading view stays up through both the upload and the submit; the presenter's
        // failure handlers and onPublishSuccess hide it.
        showLoading();
        presenter.uploadPhotos(selectedMedia);
    }

    /** Removes every page except index 0, working from the end so the remaining indexes stay valid. */
    private void removePhotoPages() {
        for (int i = containers.size()-1; i >= 1; i--) {
            containers.remove(i);
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, PublishAtlasActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_atlas;
    }

    @Override
    public void initView() {
        // refreshData and the click handlers call the presenter through this field.
        presenter = new PublishAtlasPresenter();
    }

    @Override
    public void refreshData() {
        // Tapping view_error after a failure runs the same load again.
        presenter.loadTypes();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("发布图集");
        tvRight.setText("发布");
        tvLeft.setText("取消");
        tvLeft.setVisibility(View.VISIBLE);
        // With the back arrow hidden, leaving goes through tv_left or the system back key, and
        // both end in the confirm dialog.
        findViewById(R.id.iv_back).setVisibility(View.GONE);
        initContainer();
    }

    @Override
    public void showError(int code, String msg) {
        showMessage(msg);
        viewError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTypes(List<AtlasType> records) {
        viewError.setVisibility(View.GONE);
        containerAdapter.updateTypes(records);
        // 默认第一个ID
        if (records.size() > 0){
            // With an empty list the tag ID keeps its old value; otherwise the first type is the
            // default until a tag is clicked.
            containers.get(0).setTagID(records.get(0).getTypeId());
        }
    }

    @Override
    public void onPublishSuccess() {
        hideLoading();
        showMessage("发布成功！");
        finish();
    }

    @Override
    public void onPhotosUploaded(List<String> paths) {
        // submitAtlas pairs path i with description page i+1, so this relies on the paths coming
        // back in selection order.
        presenter.submitAtlas(containers, paths);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the selection and pages as they were.
        if (resultCode != Activity.RESULT_OK){
            return;
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 显示选择结果
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Clear and addAll keep the list instance that the title page bean and the photo grid
            // share. The photo pages of the earlier selection are dropped; tv_next builds them anew.
            selectedMedia.clear();
            selectedMedia.addAll(selectList);
            removePhotoPages();
            // Rebinding page 0 makes its grid show the new selection.
            containerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // Only the positive button leaves the screen; the negative button just closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确认放弃发布？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    /**
                     * This method will be invoked when a button in the dialog is clicked.
                     *
                     * @param dialog The dialog that received the click.
                     * @param which  The button that was clicked (e.g.
                     *               {@link DialogInterface#BUTTON1}) or the position
                     *               of the item clicked.
                     */
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The qualified super call reaches the base class's back handling; a plain
                        // onBackPressed() here would open this dialog again.
                        PublishAtlasActivity.super.onBackPressed();
                    }
                }).create().show();
    }

    /**
     * The generated binding routes clicks on tv_left, tv_right and view_error to this method.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                onBackPressed();
                break;
            case R.id.tv_right:
                publish();
                break;
            case R.id.view_error:
                presenter.loadTypes();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.iv_delete:
                // position indexes the grid's data, so the removal happens in the grid's list.
                adapter.getData().remove(position);
                adapter.notifyDataSetChanged();
                // The photo pages no longer match the selection; tv_next builds them anew.
                removePhotoPages();
                containerAdapter.notifyDataSetChanged();
                break;
            case com.luck.picture.lib.R.id.iv_photo:
                // A tap on an item the grid reports as view type 1 opens the picker with
                // selectedMedia; any other item previews the grid's photos from the tapped
                // position.
                if (adapter.getItemViewType(position) == 1) {
                    hideKeyboard();
                    PictureHelper.selectPhotos(this,
                            9,
                            selectedMedia
                    );
                } else {
                    // 查看图片
                    PictureHelper.previewPhotos((BaseActivity) view.getContext(),
                            adapter.getData(),
                            position);
                }
                break;
            case R.id.tv_next:
                if (selectedMedia.size() == 0) {
                    showMessage("请选择图片！");
                    return;
                }
                if (containerAdapter.getItem(0).getTitle().isEmpty()) {
                    showMessage("请填写标题！");
                    return;
                }
                // 下一步，编辑图片
                setTitleText("1/" + selectedMedia.size());
                // The earlier pages go and the description pages are rebuilt for the current selection.
                removePhotoPages();
                for (LocalMedia media : selectedMedia) {
                    AtlasContainerBean container = new AtlasContainerBean(2);
                    String path = media.getPath();
                    container.setPhotoPath(path);
                    container.setPhotoDes(descriptions.get(path));
                    containers.add(container);
                }
                containerAdapter.notifyDataSetChanged();
                rvContainer.scrollToPosition(1);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 类型标签
        if (adapter instanceof AtlasTypeAdapter) {
            AtlasTypeAdapter typeAdapter = (AtlasTypeAdapter) adapter;
            typeAdapter.setSelectedPosition(position);

            AtlasContainerBean container = containers.get(0);
            // Page 0's bean keeps both the position, which restores the selection on rebind, and
            // the ID, which submitAtlas sends.
            container.setTagPosition(position);
            container.setTagID(typeAdapter.getItem(position).getTypeId());
        }
    }
}
