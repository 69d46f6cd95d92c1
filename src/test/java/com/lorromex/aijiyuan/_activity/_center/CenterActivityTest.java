package com.lorromex.aijiyuan._activity._center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._center._details.CenterDetailsActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import ui.FragmentListAdapter;
import utils.SpUtils;

public class CenterActivityTest extends AppTest {
    /** Signs in as the seed user with this personId, as the login screen leaves it. */
    public static void signInAs(String personId) {
        JsonObject u = Store.find("user", "personId", personId);
        u.addProperty("token", "t" + Store.newId());
        BaseApplication.getInstance().setToken(Store.str(u, "token"));
        BaseApplication.getInstance().setPersonId(personId);
    }

    /** Puts seed task ct1 into state, with the given volunteers joined. */
    public static JsonObject task(int state, String... volunteers) {
        JsonObject t = Store.find("centerTask", "taskId", "ct1");
        t.addProperty("taskState", state);
        for (String v : volunteers) {
            JsonObject j = new JsonObject();
            j.addProperty("orderId", "o" + v);
            j.addProperty("volunteerId", v);
            j.addProperty("volunteerName", Store.str(Store.find("user", "personId", v), "nickName"));
            t.getAsJsonArray("joinList").add(j);
        }
        return t;
    }

    /** Opens the center; the user refuses location, so it loads with the stored position. */
    public static CenterActivity open() {
        CenterActivity a = Robolectric.buildActivity(CenterActivity.class).setup().get();
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        return a;
    }

    public static CenterActivity openLoaded() {
        CenterActivity a = open();
        waitFor(() -> a.mineInfo != null);
        return a;
    }

    public static View row(RecyclerView list, int pos) {
        waitFor(() -> list.findViewHolderForAdapterPosition(pos) != null);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** With location granted, the fix is stored and the first tab lists open tasks; a row opens the task. */
    @Test
    public void entersCenterAndListsTasks() {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        CenterActivity a = Robolectric.buildActivity(CenterActivity.class).setup().get();
        AMapLocation fix = new AMapLocation("gps");
        fix.setLongitude(113.85);
        fix.setLatitude(34.53);
        a.onLocationChanged(fix);
        waitFor(() -> a.viewPager.getAdapter() != null);
        assertEquals("113.85", SpUtils.get("LONGITUDE", ""));
        assertEquals(View.GONE, a.tvOrganization.getVisibility());
        RecyclerView list = ((FragmentListAdapter) a.viewPager.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerView);
        View row = row(list, 0);
        assertEquals("社区环境清扫", text(row, R.id.tv_title));
        assertEquals("立即参与", text(row, R.id.tv_join));
        row.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CenterDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ct1", next.getStringExtra("taskID"));
    }

    /** A team member sees the team entry and the in-progress entry opens the task they joined (its coordinates have fractions); a failed load (signed out) shows the server's message, and the in-progress and mine entries then open nothing. */
    @Test
    public void showsTeamOrError() {
        signInAs("1003");
        task(3, "1003");
        CenterActivity a = openLoaded();
        assertEquals(View.VISIBLE, a.tvOrganization.getVisibility());
        assertEquals("港区志愿服务队", a.tvOrganization.getText().toString());
        a.findViewById(R.id.tv_ing).performClick();
        assertEquals("ct1", shadowOf(a).getNextStartedActivity().getStringExtra("taskID"));
        BaseApplication.getInstance().setToken("");
        CenterActivity b = open();
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(b).clearNextStartedActivities();
        b.findViewById(R.id.tv_ing).performClick();
        b.findViewById(R.id.tv_mine).performClick();
        assertNull(shadowOf(b).getNextStartedActivity());
    }
}
