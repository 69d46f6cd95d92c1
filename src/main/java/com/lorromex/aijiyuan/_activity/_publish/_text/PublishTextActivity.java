/*
 * Lets the user write a post with a title, a body and up to nine images or videos, either as a
 * picture-text post (flag 1) or as a question to a department (flag 2). The flag from the intent
 * decides the title, the hint, the length limit and which views appear, and passing an article id
 * in flag 1 loads an existing post for editing. Publishing checks the fields and then either saves
 * directly or uploads the media first through the presenter. A department can come in with the
 * intent or arrive later as a DepartmentBean event. On success the screen posts a string event and
 * closes without asking.
 */
package com.lorromex.aijiyuan._activity._publish._text;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._news._details.NewsDetail;
import com.lorromex.aijiyuan._activity._politics._department._publish.PublishPoliticsActivity;
import com.lorromex.aijiyuan._activity._politics._select.SelectDepartmentActivity;
import com.lorromex.hangkonggang.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.helper.picture.adapter.EditPhotoAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import json.JsonUtil;
import log.Logger;
import department.DepartmentBean;
import picture.PictureHelper;

/**
 * 发布图文或发布问政
 *
 */
public class PublishTextActivity extends BaseActivity<PublishTextPresenter> implements PublishTextView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.cb_comment)
    CheckBox cbComment;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    @BindView(R.id.line_top)
    View lineTop;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Non-null only when editing; refreshData uses it to load the existing article.
     */
    private String articleId;
    /**
     * Stays null until a department comes from the intent or an event, and flag 2 cannot publish
     * without it.
     */
    private String departmentId;
    /**
     * Holds the picked or loaded media, and its size feeds the hint's count of images left out of
     * 9.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    EditPhotoAdapter photoAdapter;
    /**
     * 1 is picture-text and 2 is a department question; initData overwrites it, falling back to 1.
     */
    private int flag = 1;
    /**
     * 5000 characters for flag 1 and 500 for flag 2; it feeds both the input filter and the
     * remaining-character hint.
     */
    private int maxLength = 5000;

    private void initPhotoGrid() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvPhoto.setLayoutManager(gridLayoutManager);

        rvPhoto.addItemDecoration(new EditPhotoAdapter.SpaceItemDecoration(3));
        // The cap of 9 matches the one used by the hint and by openGallery.
        photoAdapter = new EditPhotoAdapter(mediaList, 9);
        // Video cells follow flag, so flag must be read before this runs, as initData does.
        photoAdapter.setShowVideo(flag == 1);

        rvPhoto.setAdapter(photoAdapter);
        photoAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Calls the base class's back handling directly, because calling this class's onBackPressed
     * would only reopen the confirm dialog.
     */
    private void dismissAndExit(DialogInterface dialog, int which) {
        super.onBackPressed();
    }

    /**
     * Flag 2 goes to PublishPoliticsActivity, and only other flags open this screen.
     */
    public static void start(Context context, int flag) {
        if (flag == 2) {
            PublishPoliticsActivity.startPublish(context);
            return;
        }
        Intent intent = new Intent(context, PublishTextActivity.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    public static void startWithBean(Context context, int flag, DepartmentBean bean) {
        if (flag == 2) {
            PublishPoliticsActivity.startPublishWithDepartment(context, bean);
            return;
        }
        Intent intent = new Intent(context, PublishTextActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    public static void startWithArticleId(Context context, String articleId) {
        Intent intent = new Intent(context, PublishTextActivity.class);
        intent.putExtra("flag", 1);
        // The "articleID" key matches the one initData reads for flag 1.
        intent.putExtra("articleID", articleId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_text;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        flag = getIntent().getIntExtra("flag", 1);
        if (flag == 1) {
            setTitleText("发图文");
            // Only flag 1 reads an article id, so a flag 2 screen never loads an existing article.
            articleId = getIntent().getStringExtra("articleID");
        }
        // The back icon is hidden because tv_left now serves as cancel, which asks for
        // confirmation through onBackPressed.
        findViewById(R.id.iv_back).setVisibility(View.GONE);
        tvDepartment.setVisibility(flag == 1 ? View.GONE : View.VISIBLE);
        tvRight.setText("发布");
        tvLeft.setText("取消");
        tvLeft.setVisibility(View.VISIBLE);

        etContent.setHint(flag == 1 ? "记录这一刻，晒给懂你的人......" : "添加正文");
        lineTop.setVisibility(flag == 1 ? View.GONE : View.VISIBLE);
        cbComment.setVisibility(flag == 1 ? View.VISIBLE : View.GONE);

        maxLength = flag == 1 ? 5000 : 500;
        // The filter stops typing beyond the limit, for example at 500 characters in flag 2.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        initPhotoGrid();

        // EventBus refuses to register the same subscriber twice, so the check keeps a repeated
        // initData from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (flag == 2) {
            // Without a bean, departmentId stays null until receiveMessage supplies one.
            DepartmentBean bean = (DepartmentBean) getIntent().getSerializableExtra("bean");
            if (bean != null) {
                departmentId = bean.getPersonId();
                tvDepartment.setText(bean.getField());
            }
            setTitleText("发布问政");
        }
    }

    @Override
    public void refreshData() {
        if (articleId != null) {
            presenter.loadArticle(articleId);
        }
    }

    @OnTextChanged
    public void afterTextChanged(Editable s) {
        // With 2 media items, 30 typed characters and a limit of 500, the hint reads "可添加7图470字".
        tvHint.setText("可添加" + (9 - mediaList.size()) + "图" + (maxLength - s.length()) + "字");
    }

    @Override
    public void initView() {
        presenter = new PublishTextPresenter();
    }

    @Override
    public void onPublishSuccess() {
        // super.onBackPressed closes the screen without the discard dialog after a successful
        // publish.
        EventBus.getDefault().post("FRESHFRESH");
        super.onBackPressed();
    }

    @Override
    public void onPublishError(int errorType, String message) {
        showToast(message);
    }

    @Override
    public void showArticleDetail(NewsDetail detail) {
        if (detail != null) {
            etTitle.setText(detail.getArticleTitle());
            etContent.setText(detail.getContent());
            Logger.debug("covers", JsonUtil.toJson(detail.getResources()));
            // Each resource URL becomes a LocalMedia holding only its path, added after the items
            // already in the list.
            for (String coverUrl : detail.getResources()) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(coverUrl);
                mediaList.add(localMedia);
            }

            photoAdapter.notifyDataSetChanged();

            // The hint is rebuilt here because the text changed before the media were added, so
            // the earlier update counted too few images.
            tvHint.setText("可添加" + (9 - mediaList.size()) + "图" + (maxLength - etContent.getText().toString().length()) + "字");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // The picker's result replaces the whole selection rather than being appended to it.
            mediaList.clear();
            mediaList.addAll(list);
            photoAdapter.notifyDataSetChanged();
            tvHint.setText("可添加" + (9 - mediaList.size()) + "图" + (maxLength - etContent.getText().toString().length()) + "字");
        }
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确认放弃发布？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", (DialogInterface.OnClickListener) (dialog, which) -> dismissAndExit(dialog, which))
                .create()
                .show();
    }

    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                onBackPressed();
                break;
            case R.id.tv_right:
                // Both values are trimmed, so a title or body of only whitespace counts as empty.
                String title = etTitle.getText().toString().trim();
                String content = etContent.getText().toString().trim();

                if (title.length() == 0) {
                    showToast("请输入标题！");
                    return;
                }
                if (content.length() == 0) {
                    showToast("请输入内容！");
                    return;
                }
                // Only the department question needs a department; flag 1 skips this check.
                if (flag == 2 && departmentId == null) {
                    showToast("请选择问政部门！");
                    return;
                }

                showLoading();
                hideKeyboard();
                if (flag == 1) {
                    // Without media the post is saved at once with an empty list; otherwise the
                    // media are uploaded first.
                    if (mediaList.size() == 0) {
                        presenter.saveArticle(articleId, title, content, cbComment.isChecked(), new ArrayList<>());
                    } else {
                        presenter.uploadPhotosAndSave(articleId, title, content, cbComment.isChecked(), mediaList);
                    }
                } else {
                    if (mediaList.size() == 0) {
                        presenter.publishComment(title, content, departmentId, new ArrayList<>());
                    } else {
                        presenter.uploadCoverAndPublish(title, content, departmentId, mediaList);
                    }
                }
                break;
            case R.id.tv_department:
                SelectDepartmentActivity.start(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the bus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Removes the tapped item, recomputes the images-left count from what remains,
                // then redraws the grid.
                photoAdapter.getData().remove(position);
                tvHint.setText("可添加" + (9 - photoAdapter.getData().size()) + "图" + (maxLength - etContent.getText().toString().length()) + "字");
                photoAdapter.notifyDataSetChanged();
                break;
            case com.luck.picture.lib.R.id.iv_photo:
                // The add cell opens the gallery with a cap of 9 and the current selection, and
                // any other cell opens a preview.
                if (photoAdapter.getItemViewType(position) == EditPhotoAdapter.TYPE_ADD) {
                    hideKeyboard();
                    PictureHelper.openGallery(this, 9, mediaList);
                } else {
                    PictureHelper.preview((BaseActivity) view.getContext(), photoAdapter.getData(), position);
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(Object object) {
        // Only DepartmentBean events change the department; any other posted object, such as a
        // string, is ignored.
        if (object instanceof DepartmentBean) {
            tvDepartment.setText(((DepartmentBean) object).getField());
            departmentId = ((DepartmentBean) object).getPersonId();
        }
    }
}
