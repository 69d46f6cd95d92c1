/*
 * Full-screen viewer for one atlas, passed in through the Intent, that pages through its photos in
 * a ViewPager built from the picture library's fragment adapter. A caption shows position, total
 * and the current photo's remark, and a badge shows the comment count. Commenting needs a
 * non-empty token, and the iv_comment and tv_comment ids split between opening the comment list
 * and writing a comment directly. AtlasDetailsPresenter runs the network calls and reports back
 * through the AtlasDetailsView methods, which update atlasBean and the views from local state.
 */
package com.lorromex.aijiyuan._activity._atlas._details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.lorromex.aijiyuan._activity._atlas._comment.AtlasCommentActivity;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._news._details.CommentInputDialog;
import com.lorromex.hangkonggang.R;
import com.luck.picture.lib.adapter.PictureSimpleFragmentAdapter;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.base.BaseApplication;
import com.veldazo.library.httpapi.bean.ResponseBean;
import com.veldazo.library.widget.CheckedImageView;

import java.util.ArrayList;
import java.util.List;

import model.AtlasInfo;

import engine.PictureImageEngine;
import org.greenrobot.eventbus.EventBus;

public class AtlasDetailsActivity extends BaseActivity<AtlasDetailsPresenter> implements PictureSimpleFragmentAdapter.OnCallBackActivity, AtlasDetailsView {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_unread_num)
    TextView tvUnreadNum;
    @BindView(R.id.iv_collect)
    CheckedImageView ivCollect;

    /**
     * Kept so onPageSelected can read the remark for whichever page becomes current.
     */
    private List<AtlasInfo.Photo> photos;
    private AtlasInfo atlasBean;

    private void showPhotos(List<AtlasInfo.Photo> photos){
        // With no photos the pager and caption are left unset.
        if (photos.size() == 0) {
            return;
        }
        // The fragment adapter takes LocalMedia, so each photo URL is wrapped in one.
        List<LocalMedia> showImages = new ArrayList<>();
        for (AtlasInfo.Photo photo:photos){
            LocalMedia image = new LocalMedia();
            image.setPath(photo.getFileUrl());//网络图
            showImages.add(image);
        }
        // With 5 photos and a first remark of "Sunset" this reads "1/5  Sunset".
        tvDes.setText("1/"+photos.size()+"  "+photos.get(0).getRemark());
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        // The image engine is a static field, so it is set before the adapter that loads images is
        // built.
        PictureSelectionConfig.imageEngine = PictureImageEngine.create();
        // Passing this as the callback routes the adapter's back requests to
        // onActivityBackPressed.
        PictureSimpleFragmentAdapter adapter = new PictureSimpleFragmentAdapter(this, config, this);
        adapter.bindData(showImages);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
    }

    public static void start(Context context, AtlasInfo atlasBean) {
        Intent intent = new Intent(context, AtlasDetailsActivity.class);
        intent.putExtra("atlasBean", atlasBean);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        presenter = new AtlasDetailsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_atlas_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        immersive = true;
        fullScreen = true;
        atlasBean = (AtlasInfo) getIntent().getSerializableExtra("atlasBean");
        // Without the atlas there is nothing to show, so the screen closes before any view is
        // touched.
        if(atlasBean==null){
            onBackPressed();
            return;
        }
        tvUnreadNum.setText(String.valueOf(atlasBean.getCommentNum()));
        // The badge is hidden when the count is zero.
        tvUnreadNum.setVisibility(atlasBean.getCommentNum() == 0 ? View.GONE : View.VISIBLE);
        photos = atlasBean.getPhoto();
        showPhotos(atlasBean.getPhoto());
        // An isCollection value of 1 means collected.
        ivCollect.setChecked(atlasBean.getIsCollection() == 1);
    }

    @Override
    public void refreshData() {

    }

    @OnPageChange
    public void onPageSelected(int index){
        // ViewPager indexes from 0, so page index 2 of 5 shows "3/5" followed by that photo's
        // remark.
        tvDes.setText((index+1)+"/"+photos.size()+"  "+photos.get(index).getRemark());
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_comment:
            case R.id.iv_comment:
                // An empty token sends the user to login for either comment button.
                if(BaseApplication.getInstance().getToken().length()==0)
                    LoginActivity.start(this);
                else {
                    if(view.getId()==R.id.iv_comment)
                        AtlasCommentActivity.start(this, atlasBean.getPhotoId());
                    else{
                        new CommentInputDialog("优质评论将会被优先展示", new CommentInputDialog.OnSubmitListener() {
                            @Override
                            public void onSubmit(String comment) {
                                if(comment.length()==0)
                                    showMessage("评论不能为空！");
                                else {
                                    startLoading();
                                    hideSoftInput();
                                    // The loading indicator ends in onCommentPosted or
                                    // onPublishError.
                                    presenter.postComment(comment,atlasBean.getPhotoId());
                                }
                            }
                        }).show(getSupportFragmentManager(), "commentList");
                    }
                }
                break;
            case R.id.iv_collect:
                // The icon does not change here; it flips only after the server succeeds, through
                // toggleCollect.
                presenter.collect(atlasBean.getPhotoId());
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityBackPressed() {
        onBackPressed();
    }

    @Override
    public void onCommentPosted(ResponseBean bean) {
        dismissLoading();
        // The count is raised locally instead of reloaded: going from 0 to 1 also makes the badge
        // visible.
        atlasBean.setCommentNum(atlasBean.getCommentNum() + 1);
        tvUnreadNum.setText(String.valueOf(atlasBean.getCommentNum()));
        tvUnreadNum.setVisibility(atlasBean.getCommentNum() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPublishError(int errorNo, String errorMsg) {
        dismissLoading();
        showMessage(errorMsg);
    }

    @Override
    public void toggleCollect() {
        // 0 becomes 1 and 1 becomes 0; any other value becomes 0.
        atlasBean.setIsCollection(atlasBean.getIsCollection() == 0 ? 1 : 0);
        ivCollect.setChecked(atlasBean.getIsCollection() == 1);
        // Posts the updated atlas on the default EventBus so subscribers elsewhere can apply the
        // new state.
        EventBus.getDefault().post(atlasBean);
    }
}
