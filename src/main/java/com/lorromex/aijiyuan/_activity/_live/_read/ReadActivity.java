/*
 * Hosts a FuseNewsFragment in R.id.frameLayout under a toolbar titled "读报"; start launches the
 * screen from any Context. The fragment is built with the id string and 0 exactly as given.
 * initView and refreshData do nothing.
 */
package com.lorromex.aijiyuan._activity._live._read;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorromex.aijiyuan._activity._news._fuse.FuseNewsFragment;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;

/**
 * 读报
 */
public class ReadActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ReadActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_read;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle bundle) {

        setToolbarTitle("读报");

        // The fragment is added only while the container is empty, so a fragment the
        // FragmentManager restored there after recreation is reused rather than stacked a second
        // time.
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout) == null) {
            FuseNewsFragment newsFragment = FuseNewsFragment.newInstanceWithoutPageClass("708eecf45e3047518f3ef6267dafd66b", 0);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frameLayout, newsFragment)
                    .commit();
        }
    }

    @Override
    public void refreshData() {

    }
}
