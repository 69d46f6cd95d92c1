/*
 * Composing screen for a politics inquiry post, made of a title, content of up to 500 characters,
 * up to 9 photos or one video, and a target department. The department comes from the intent extra
 * "bean" or from a DepartmentBean delivered to receiveMessage, and it sets personId. The picked
 * video is turned into a local path and cover file, then attached through the same receiveMessage
 * handler. submitPost checks the fields and picks one of three presenter chains: publish directly,
 * upload photos then publish, or upload the video first and continue in onVideoUploaded. title and
 * content are held in fields across that async chain. EventBus registration is done in initData
 * and undone in onDestroy.
 */
package com.lorromex.aijiyuan._activity._politics._department._publish;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._politics._select.SelectDepartmentActivity;
import com.lorromex.hangkonggang.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.helper.picture.adapter.EditPhotoAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import log.Logger;
import json.JsonUtil;
import department.DepartmentBean;
import model.PublishDetail;
import model.VideoItem;
import utils.BitmapSaver;
import utils.FileUtil;
import util.ImageLoader;
import picture.PictureHelper;
import eventbus.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;
import com.luck.picture.lib.config.PictureConfig;

/**
 * Implements PublishView so the presenter can report upload and publish outcomes here, and takes
 * item-child clicks from the photo grid.
 */
public class PublishPoliticsActivity extends BaseActivity<PublishPresenter> implements PublishView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.line_top)
    View lineTop;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.rl_video)
    View rlVideo;
    @BindView(R.id.jzvdStd)
    JzvdStd jzvdStd;

    /**
     * A non-null videoPath means a video is attached: tv_video refuses a second one, and
     * submitPost sends the post down the video upload chain.
     */
    String videoPath;
    String videoCoverPath;
    /**
     * Whole seconds copied from the VideoItem in receiveMessage.
     */
    int videoTime;
    /**
     * videoUrl and coverUrl are filled from the server response in onVideoUploaded and cleared
     * when the video is deleted.
     */
    String videoUrl;
    String coverUrl;
    EditPhotoAdapter photoAdapter;
    /**
     * Handed to the photo adapter and to the picker as the current selection, and replaced as a
     * whole with each picker result.
     */
    private List<LocalMedia> selectedPhotos = new ArrayList<>();
    private String personId;
    /**
     * Kept as fields because onVideoUploaded runs after the async video upload and must publish
     * the same checked values.
     */
    String title, content;

    /**
     * 最大内容长度
     */
    private int maxContentLength = 500;

    /**
     * Opens the screen with no department chosen, so personId stays null until one is picked.
     */
    public static void startPublish(Context context) {
        Intent intent = new Intent(context, PublishPoliticsActivity.class);
        context.startActivity(intent);
    }

    /**
     * The bean is read back with getSerializableExtra in initData to preselect the department.
     */
    public static void startPublishWithDepartment(Context context, DepartmentBean departmentBean) {
        Intent intent = new Intent(context, PublishPoliticsActivity.class);
        intent.putExtra("bean", departmentBean);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // mPresenter must exist before submitPost or onVideoUploaded call into it.
        mPresenter = new PublishPresenter();
    }

    /**
     * 视频地址转视频封面,并存入到本地
     */
    private void extractVideoCover(VideoItem videoBean) {
        // Reads the duration, takes the frame at index 1 as a bitmap and saves it as a PNG named
        // by the current millis, then stores the duration and cover file on videoBean. If no frame
        // comes back, the file is released, a message is shown and the cover stays null, which the
        // caller checks before attaching the video.
        File file = new File(videoBean.getVideoPath());
        //查看本地是否存在这个视频文件
        Logger.debug("getCover", "文件存在：" + file.exists());
        Logger.debug("videoBean", JsonUtil.toJson(videoBean));
        PLMediaFile plMediaFile = new PLMediaFile(videoBean.getVideoPath());
        long videoTime = plMediaFile.getDurationMs();
        PLVideoFrame plVideoFrame = plMediaFile.getVideoFrameByIndex(1, true);
        Logger.debug("getCover", "plMediaFile存在：" + (plMediaFile != null));
        Logger.debug("getCover", "plVideoFrame：" + (plVideoFrame != null));
        if (plVideoFrame == null) {
            plMediaFile.release();
            showMessage("视频封面获取失败");
            return;
        }
        Bitmap cameraBitmap = plVideoFrame.toBitmap();
        //新建图片文件名称，time.png 时间戳
        File fileBitmap = new File(FileUtil.getSaveDir() + "/" + System.currentTimeMillis() + ".png");
        BitmapSaver.save(fileBitmap, cameraBitmap);
        // Integer division truncates, so 65 400 ms becomes 65 seconds.
        videoBean.setVideoTime((int) (plMediaFile.getDurationMs() / 1000));
        // The media file is released only after its duration has been read a second time.
        plMediaFile.release();
        videoBean.setVideoCover(fileBitmap);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_politics;
    }

    private void setupPhotoGrid() {
        // The photo grid has three columns and a limit of 9. The video is shown on its own in
        // rl_video, so the grid is set to photos only.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvPhoto.setLayoutManager(layoutManager);
        rvPhoto.addItemDecoration(new EditPhotoAdapter.GridItemDecoration(3));
        photoAdapter = new EditPhotoAdapter(selectedPhotos, 9);
        photoAdapter.setShowVideo(false);
        rvPhoto.setAdapter(photoAdapter);
        photoAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The default back icon is hidden, and tv_left ("取消") takes its place through the confirm
        // dialog.
        findViewById(R.id.iv_back).setVisibility(View.GONE);
        tvRight.setText("发布");
        tvLeft.setText("取消");
        tvLeft.setVisibility(View.VISIBLE);
        setTitleText("发布问政");
        setupPhotoGrid();
        // The hard cap matches maxContentLength, so the remaining count in the hint never goes
        // negative from typing.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxContentLength)});
        // Registers only when not yet registered, so a second initData does not register twice.
        if (!EventBusHelper.getDefault().isRegistered(this))
            EventBusHelper.getDefault().register(this);
        // With no bean, personId stays null and submitPost blocks until a department arrives
        // through receiveMessage.
        DepartmentBean departmentBean = (DepartmentBean) getIntent().getSerializableExtra("bean");
        if (departmentBean != null) {
            personId = departmentBean.getPersonId();
            tvDepartment.setText(departmentBean.getField());
        }
    }

    @Override
    public void refreshData() {

    }

    /**
     * Wired to et_content's afterTextChanged. With 2 photos and 120 characters the hint shows
     * 9-2=7 photos and 500-120=380 characters left.
     */
    @OnTextChanged
    public void afterTextChanged(Editable editable) {
        tvHint.setText("可添加" + (9 - selectedPhotos.size()) + "图" + (maxContentLength - editable.length()) + "字");
    }

    /**
     * Calls super directly so the overridden onBackPressed does not reopen the dialog.
     */
    private void confirmExit(DialogInterface dialog, int which) {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Every back press, whether the hardware key or tv_left, asks for confirmation. The
        // negative button only dismisses the dialog.
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("确认放弃发布？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", (dialog, which) -> confirmExit(dialog, which))
                .create().show();
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_video:
                if (videoPath != null) {
                    showMessage("已存在一个视屏，添加前请先删除！");
                    return;
                }
                PictureHelper.selectVideo(this, new ArrayList<>());
                break;
            case R.id.iv_video_delete:
                // The player is released and all four video fields are cleared, so submitPost
                // falls back to the photo or plain path.
                Jzvd.releaseAllVideos();
                rlVideo.setVisibility(View.GONE);
                videoPath = null;
                videoCoverPath = null;
                videoUrl = null;
                coverUrl = null;
                break;
            case R.id.tv_left:
                onBackPressed();
                break;
            case R.id.tv_right:
                submitPost();
                break;
            case R.id.tv_department:
                // The chosen department is accepted as a DepartmentBean by receiveMessage.
                SelectDepartmentActivity.start(this);
                break;
        }
    }

    /**
     * 提交内容
     */
    private void submitPost() {
        // Checks run in order (title, content, department), and only the first one missing shows a
        // message.
        title = etTitle.getText().toString().trim();
        content = etContent.getText().toString().trim();
        if (title.length() == 0) {
            showMessage("请输入标题！");
            return;
        }
        if (content.length() == 0) {
            showMessage("请输入内容！");
            return;
        }
        if (personId == null) {
            showMessage("请选择问政部门！");
            return;
        }
        // Loading is closed by the presenter's hideLoading on the publish outcome or on image
        // upload failure, or by onVideoError.
        showProgressDialog();
        hideSoftKeyboard();
        if (videoPath == null) {
            if (selectedPhotos.size() == 0) {
                mPresenter.publish(title, content, personId, new ArrayList<>(), null, null);
            } else {
                mPresenter.uploadImagesThenPublish(title, content, personId, selectedPhotos, null, null);
            }
        } else {
            // Photo upload and publishing carry on in onVideoUploaded once the video URLs are
            // back.
            mPresenter.uploadVideo(videoPath, videoCoverPath);
        }
    }

    @Override
    public void onPublishSuccess() {
        // Posts the string "FRESHFRESH" to EventBus subscribers, then closes without the confirm
        // dialog.
        EventBusHelper.getDefault().post("FRESHFRESH");
        super.onBackPressed();
    }

    @Override
    public void onPublishError(int code, String msg) {
        // The presenter has already hidden loading before calling this.
        showMessage(msg);
    }

    @Override
    public void onVideoError(int code, String msg) {
        // The video upload observer does not hide loading, so it is dismissed here.
        dismissLoading();
        showMessage(msg);
    }

    @Override
    public void onVideoUploaded(PublishDetail data) {
        // Same branching as submitPost, now carrying the uploaded cover and video URLs.
        coverUrl = data.getCover();
        videoUrl = data.getVideo();
        if (selectedPhotos.size() == 0) {
            mPresenter.publish(title, content, personId, new ArrayList<>(), coverUrl, videoUrl);
        } else {
            mPresenter.uploadImagesThenPublish(title, content, personId, selectedPhotos, coverUrl, videoUrl);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker leaves every piece of state unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        //增加图片后，回调
                        List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                        // The picker was given the current selection, so its result is the full
                        // new set and replaces the list.
                        selectedPhotos.clear();
                        selectedPhotos.addAll(medias);
                        photoAdapter.notifyDataSetChanged();
                        tvHint.setText("可添加" + (9 - selectedPhotos.size()) + "图" + (maxContentLength - etContent.getText().toString().length()) + "字");
                        break;
                    case PictureHelper.VIDEO_REQUEST:
                        //单视频选择回调
                        List<LocalMedia> streamBeans = PictureSelector.obtainMultipleResult(data);
                        // Takes the first entry as the single chosen video.
                        Logger.debug("videoPath", streamBeans.get(0).getPath());
                        String uri = streamBeans.get(0).getPath();
                        Logger.debug("CHOOSE_REQUEST_SINGLE_VIDEO", JsonUtil.toJson(streamBeans));
                        //把视频Uri转成本地路径
                        VideoItem videoBean = new VideoItem();
                        videoBean.setVideoPath(FileUtil.getPathFromUri(this, Uri.parse(uri)));
                        //获取视频封面bitmap和视频保存到本地的地址
                        extractVideoCover(videoBean);
                        // receiveMessage is called directly, reusing its VideoItem branch. This
                        // happens only when a cover file was produced.
                        if (videoBean.getVideoCover() != null) {
                            receiveMessage(videoBean);
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any playback and removes the EventBus subscription registered in initData.
        Jzvd.releaseAllVideos();
        EventBusHelper.getDefault().unregister(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // After removing the photo, the hint is refreshed with the new count. For example,
                // 4 photos become 3, which leaves room for 6.
                photoAdapter.getData().remove(position);
                tvHint.setText("可添加" + (9 - photoAdapter.getData().size()) + "图" + (maxContentLength - etContent.getText().toString().length()) + "字");
                photoAdapter.notifyDataSetChanged();
                break;
            case com.luck.picture.lib.R.id.iv_photo:
                // The add tile opens the picker with the current selection and a limit of 9. Any
                // other tile opens a preview at that position.
                if (photoAdapter.getItemViewType(position) == EditPhotoAdapter.TYPE_ADD) {
                    hideSoftKeyboard();
                    PictureHelper.selectPhotos(this, 9, selectedPhotos);
                }else {
                    PictureHelper.previewPhotos((BaseActivity) view.getContext(), photoAdapter.getData(), position);
                }
                break;
        }
    }

    /**
     * Runs on the main thread and updates views. A DepartmentBean sets the department, and a
     * VideoItem attaches the video. Any other object is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(Object o) {
        if (o instanceof DepartmentBean) {
            tvDepartment.setText(((DepartmentBean) o).getField());
            personId = ((DepartmentBean) o).getPersonId();
        } else if (o instanceof VideoItem) {
            // Needs a non-null cover, which the only direct caller checks.
            videoCoverPath = ((VideoItem) o).getVideoCover().getPath();
            videoPath = ((VideoItem) o).getVideoPath();
            videoTime = ((VideoItem) o).getVideoTime();
            rlVideo.setVisibility(View.VISIBLE);
            // The player is set up with the local file path and an empty title, and the saved
            // cover is loaded as its poster.
            jzvdStd.setUp(videoPath, "", Jzvd.SCREEN_NORMAL);
            Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
            ImageLoader.load(videoCoverPath, jzvdStd.posterImageView);
        }
    }
}
