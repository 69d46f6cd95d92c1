/*
 * Form for entering a new shipping address. Tapping save trims the four fields, checks them in
 * order and stops at the first failure with a message. Valid input goes to NewAddressPresenter
 * with defaultType 1, and onSaveSuccess confirms and closes the screen.
 */
package com.lorromex.aijiyuan._activity._shop._address._new;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.httpapi.bean.ResponseBean;

public class NewAddressActivity extends BaseActivity<NewAddressPresenter> implements NewAddressView {
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_mail)
    EditText etMail;

    public static void start(Context context) {
        Intent starter = new Intent(context, NewAddressActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("新增地址");
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void initView() {
        presenter = new NewAddressPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_address;
    }

    @OnClick({R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Trimming first means input of only spaces counts as empty and fails the checks
                // below.
                String name = etName.getText().toString().trim();
                String tel = etTel.getText().toString().trim();
                String address = etAddress.getText().toString().trim();
                String mail = etMail.getText().toString().trim();
                // Only the length is checked, so any 11 characters pass.
                if (tel.length() != 11) {
                    showMessage("请输入正确手机号");
                    return;
                }
                // The checks return early in the order phone, name, address, zip. With an empty
                // name and a 5-digit zip, only the name message appears.
                if (name.length() == 0) {
                    showMessage("请输入姓名");
                    return;
                }
                if (address.length() == 0) {
                    showMessage("请输入住址");
                    return;
                }
                // The zip must be exactly 6 characters, so "10001" (5 characters) is rejected.
                if (mail.length() != 6) {
                    showMessage("请输入正确邮编");
                    return;
                }
                presenter.saveAddress(name, tel, address, mail, 1);
                break;
        }
    }

    @Override
    public void onSaveSuccess(ResponseBean bean) {
        showMessage("已保存");
        // When AddressListActivity opened this screen, finishing returns there and its onRestart
        // reloads the list.
        finish();
    }
}
