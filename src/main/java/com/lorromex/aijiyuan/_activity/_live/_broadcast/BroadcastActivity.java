/*
 * Standalone screen titled 广播 that hosts one BroadcastLiveFragment in R.id.frameLayout; launch
 * starts it from any Context.
 */
package com.lorromex.aijiyuan._activity._live._broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;

/**
 * 广播: the broadcast channel list on a screen of its own.
 */
public class BroadcastActivity extends BaseActivity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, BroadcastActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_broadcast;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitle("广播");
        // Adds the fragment only on a fresh start; after recreation the fragment manager restores
        // the old one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frameLayout, BroadcastLiveFragment.newInstance())
                    .commit();
        }
    }
}
