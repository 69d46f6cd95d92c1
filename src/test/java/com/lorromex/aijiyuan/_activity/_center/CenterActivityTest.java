package com.lorromex.aijiyuan._activity._center;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._center._fragment.CenterFragment;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import ui.FragmentListAdapter;

public class CenterActivityTest extends AppTest {
    /** CT1: the center asks for location, loads the user's center info and lists new tasks. */
    @Test
    public void entersCenterAndListsTasks() {
        signIn();
        CenterActivity a = Robolectric.buildActivity(CenterActivity.class).setup().get();
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        try { waitFor(() -> a.mineInfo != null); } catch (AssertionError e) { System.out.println("DBG " + ShadowToast.getTextOfLatestToast()); throw e; }
        CenterFragment f = (CenterFragment) ((FragmentListAdapter) a.viewPager.getAdapter()).getItem(0);
        waitFor(() -> f.recyclerView.findViewHolderForAdapterPosition(0) != null);
        System.out.println("DBG2 " + f.adapter.getData().size());
    }
}
