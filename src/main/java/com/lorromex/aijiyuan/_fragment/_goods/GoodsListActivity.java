/*
 * Screen that titles a goods list. start puts the title into the launch intent under "title".
 * initView shows that title, or a built-in label when it is missing or empty. No presenter or
 * listeners are set up.
 */
package com.lorromex.aijiyuan._fragment._goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;

public class GoodsListActivity extends BaseActivity {

    public static void start(Context context, String title) {
        Intent starter = new Intent(context, GoodsListActivity.class);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    @Override
    public void createPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String stringExtra = getIntent().getStringExtra("title");
        setTitleText(TextUtils.isEmpty(stringExtra) ? "商城" : stringExtra);
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_list;
    }
}
