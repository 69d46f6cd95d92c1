/*
 * Screen where the user types text and submits it for the ask id it was started with. start() puts
 * the id in the intent, and initData() reads it back. A tap on commit hands the id and text to
 * AskPresenter, which answers through the AskView callbacks below.
 */
package com.lorromex.aijiyuan._activity._community._askbar._ask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;

public class AskActivity extends BaseActivity<AskPresenter> implements AskView {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    private String askId;

    /**
     * Stores askId under the "askId" key that initData reads back; a null id simply arrives as
     * null there.
     */
    public static void start(Context context, String askId) {
        Intent intent = new Intent(context, AskActivity.class);
        intent.putExtra("askId", askId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        presenter = new AskPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        askId = getIntent().getStringExtra("askId");
        initTitle("提问");
    }

    @Override
    public void refreshData() {

    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // Whitespace at both ends is trimmed before the text reaches the presenter.
        presenter.submitAsk(askId, etContent.getText().toString().trim());
    }

    @Override
    public void showError(int code, String msg) {
        // Only the message is shown; the code is not used here.
        showMessage(msg);
    }

    @Override
    public void onSubmitSuccess() {
        showMessage("已提交");
        // The screen closes only after a successful submit; on failure it stays open so the text
        // can be sent again.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ask;
    }
}
