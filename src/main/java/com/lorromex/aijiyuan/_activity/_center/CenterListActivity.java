/*
 * Shows a single CenterFragment full screen for the list type passed as "action", using
 * coordinates that CenterActivity stored in SpUtils.
 */
package com.lorromex.aijiyuan._activity._center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lorromex.aijiyuan._activity._center._fragment.CenterFragment;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;

import utils.SpUtils;

public class CenterListActivity extends BaseActivity {
    public static void start(Context context, int action) {
        Intent starter = new Intent(context, CenterListActivity.class);
        starter.putExtra("action", action);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_center_list;
    }

    @Override
    public void createPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Gives -1 when the activity is started without the extra. Types other than 1, 3 and 4 get
        // no title but still create a fragment.
        int action = this.getIntent().getIntExtra("action", -1);
        // The stored coordinates are read back as strings and parsed, with "0.0" used when nothing
        // has been stored yet.
        Double longitude = Double.parseDouble(SpUtils.get("LONGITUDE", "0.0"));
        Double latitude = Double.parseDouble(SpUtils.get("LATITUDE", "0.0"));
        if (action == 1) {
            initTitle("活动");
        } else if (action == 3) {
            initTitle("我参与的");
        } else if (action == 4) {
            initTitle("我发起的");
        }

        // After recreation the fragment manager restores the earlier fragment into frameLayout. A
        // new one is therefore added only on first creation, so two are never stacked.
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout) == null) {
            Fragment fragment = CenterFragment.newInstance(action, longitude, latitude);
            getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, fragment).commit();
        }
    }

    @Override
    public void onPreDestroy() {

    }
}
