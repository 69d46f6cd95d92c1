/*
 * Lets the user edit one profile value, chosen by a mode number (1 to 6) that start passes in with
 * the current text. initData reads the mode, sets the title and picks which of two edit boxes to
 * use, then fills it with the text. Tapping save sends the trimmed text and the mode to the
 * presenter and shows loading. The presenter answers through onModifySuccess or onError, and both
 * hide loading. On success the screen closes, mode 2 also stores the text under nickName, and the
 * string getUserInfo is posted on the default event bus.
 */
package com.lorromex.aijiyuan._activity._personal._modification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorromex.aijiyuan._activity._personal._modification.ModificationPresenter;
import com.lorromex.aijiyuan._activity._personal._modification.ModificationView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.httpapi.bean.ResponseBean;

import utils.SpUtils;

import eventbus.EventBusHelper;

/**
 * 修改页面
 */

public class ModificationActivity extends BaseActivity<ModificationPresenter> implements ModificationView {

    /**
     * Not bound by annotation. initData assigns it from the mode: et_modify1 for modes 1 and 2,
     * et_modify for every other mode.
     */
    EditText editText;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Holds the "flag" extra, or -1 when it is absent. It is read again on save and on success.
     */
    int mode;
    String initialText;

    /**
     * The extra keys "flag" and "text" must match the keys that initData reads back.
     */
    public static void start(Context context, int flag, String text) {
        Intent starter = new Intent(context, ModificationActivity.class);
        starter.putExtra("flag", flag);
        starter.putExtra("text", text);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modification;
    }

    @Override
    public void createPresenter() {
        presenter = new ModificationPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing flag gives -1, which takes the default branch: no title is set and et_modify
        // is used.
        mode = getIntent().getIntExtra("flag", -1);
        initialText = getIntent().getStringExtra("text");
        String title = null;

        switch (mode) {
            case 1:
                title = "修改用户名";
                editText = findViewById(R.id.et_modify1);
                break;
            case 2:
                title = "修改昵称";
                editText = findViewById(R.id.et_modify1);
                // Mode 2 hides et_modify, so only et_modify1 stays visible.
                findViewById(R.id.et_modify).setVisibility(View.GONE);
                break;
            case 3:
                title = "修改个性签名";
                break;
            case 4:
                title = "修改邮箱";
                break;
            case 5:
                title = "修改居住地";
                break;
            case 6:
                title = "修改单位编号";
                break;
            default:
                break;
        }
        if (title != null) setTitleText(title);
        // Modes 3 to 6 and unknown modes leave editText null at this point, so they fall back to
        // et_modify.
        if (editText == null) editText = findViewById(R.id.et_modify);
        editText.setVisibility(View.VISIBLE);
        editText.setText(initialText);
        // Puts the cursor after the last character. For example, "abc" gives selection 3.
        editText.setSelection(initialText.length());
    }

    @Override
    public void initListener() {}

    @Override
    public void onError(int code, String msg) {
        hideLoading();
        showToast(msg);
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                editText.setText("");
                break;
            case R.id.tv_save:
                // Trimming means leading and trailing spaces are never sent to the presenter.
                String text = editText.getText().toString().trim();
                presenter.modifyInfo(text, mode);
                showLoading();
                break;
            default:
                break;
        }
    }

    @Override
    public void onModifySuccess(ResponseBean response) {
        hideLoading();
        finish();
        // Reading the text after finish() still works, because finish only requests that the
        // activity close.
        if (mode == 2) SpUtils.put("nickName", editText.getText().toString().trim());
        EventBusHelper.getDefault().post("getUserInfo");
    }
}
