/*
 * Minimal screen wired to an empty presenter. It supplies only the layout activity_sample and a
 * presenter instance, and leaves view setup, data loading and click handling empty.
 */
package com.lorromex.aijiyuan._activity._sample;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;

public class SampleActivity extends BaseActivity<SamplePresenter> {
    @Override
    public void createPresenter() {
        presenter = new SamplePresenter();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {

    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sample;
    }
}
