package com.lorromex.aijiyuan._activity._launcher;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.lorromex.aijiyuan.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;
import utils.SpUtils;

public class LauncherActivityTest extends AppTest {
    /** ST1: the start-up config comes from the backend; the signature gate stays in force. */
    @Test
    public void loadsStartupConfigBehindTheSignatureGate() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        String img = Store.str(Store.all("startup").get(0), "imgUrl");
        waitFor(() -> img.equals(SpUtils.get("launcherImg", "")));
        boolean gate = false;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView msg = d.findViewById(android.R.id.message);
            gate |= d.isShowing() && msg != null && msg.getText().toString().contains("此APP已被篡改");
        }
        assertTrue(gate);
    }
}
