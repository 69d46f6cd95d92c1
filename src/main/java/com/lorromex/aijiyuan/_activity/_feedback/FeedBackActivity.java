/*
 * Collects feedback text and optional photos and submits them through FeedBackPresenter. The
 * photos live in selectedMedia, which backs the three-column EditPhotoAdapter grid: a picker
 * result replaces its contents, and the grid's cells delete, preview or add photos. Pressing
 * submit checks the text, shows a loading dialog and takes either a plain path or an image-upload
 * path; the presenter answers through onSubmitSuccess or onSubmitError. Leaving by back asks for
 * confirmation, while a successful submit closes the screen directly.
 */
package com.lorromex.aijiyuan._activity._feedback;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.hangkonggang.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.helper.picture.adapter.EditPhotoAdapter;

import java.util.ArrayList;
import java.util.List;

import picture.PictureHelper;

public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;

    EditPhotoAdapter photoAdapter;

    /**
     * Changed in place rather than replaced, because this same list object is handed to
     * EditPhotoAdapter and to the picker.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initData(Bundle bundle) {
        setToolbarTitle("意见反馈");
        tvLeft.setText("取消");
        tvRight.setText("提交");
        initRecyclerView();
    }

    @Override
    public void createPresenter() {
        presenter = new FeedBackPresenter();
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void onSubmitSuccess() {
        // Calls the superclass version so that the discard confirmation in onBackPressed is
        // skipped after a successful submit.
        super.onBackPressed();
    }

    @Override
    public void onSubmitError(int code, String message) {
        showToast(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a different result code, so the current selection stays as it
        // was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> select = PictureSelector.obtainMultipleResult(data);
                    // The picker returns the full selection, so the list is cleared and refilled
                    // instead of appended to, and it stays the object the grid adapter was built
                    // with.
                    selectedMedia.clear();
                    selectedMedia.addAll(select);
                    photoAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The negative button only dismisses the dialog; only confirming leaves the screen.
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("确认放弃提交？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", this::onDiscardConfirmed)
                .create().show();
    }

    private void onDiscardConfirmed(DialogInterface dialog, int which) {
        // Must call super, because calling onBackPressed here would open this dialog again.
        super.onBackPressed();
    }

    @OnClick({
            R.id.tv_right
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                //提交
                String content = etContent.getText().toString().trim();
                // The text is trimmed first, so input made only of whitespace is rejected before
                // any loading dialog appears.
                if (content.length() == 0) {
                    showToast("请输入内容！");
                    return;
                }
                showLoadingDialog();
                hideSoftInput();
                // With no photos the text goes straight out with an empty URL list; otherwise the
                // presenter uploads the images first.
                if (selectedMedia.size() == 0) {
                    presenter.submitFeedback(content, new ArrayList<>());
                } else {
                    presenter.submitWithImages(content, selectedMedia);
                }
                break;
        }
    }

    private void initRecyclerView() {
        // Three columns, matching the count given to the item decoration.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvPhoto.setLayoutManager(layoutManager);
        rvPhoto.addItemDecoration(new EditPhotoAdapter.GridItemDecoration(3));
        photoAdapter = new EditPhotoAdapter(selectedMedia, 3);
        rvPhoto.setAdapter(photoAdapter);
        photoAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Removes the photo from the adapter's data by position and redraws the whole
                // grid.
                photoAdapter.getData().remove(position);
                photoAdapter.notifyDataSetChanged();
                break;
            case com.luck.picture.lib.R.id.iv_photo:
                int type = photoAdapter.getItemViewType(position);
                // view type 1 is the "add photo" cell
                if (type == EditPhotoAdapter.TYPE_ADD) {
                    hideSoftInput();
                    PictureHelper.selectPictures(this, 9, selectedMedia);
                } else {
                    // Any other cell is a photo, so the tap previews the adapter's list starting
                    // at that position.
                    PictureHelper.previewPictures((BaseActivity) view.getContext(), photoAdapter.getData(), position);
                }
                break;
        }
    }
}
