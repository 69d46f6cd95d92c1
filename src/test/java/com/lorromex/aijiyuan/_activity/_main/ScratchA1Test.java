package com.lorromex.aijiyuan._activity._main;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._fragment._homepage.HomepageFragment;
import com.lorromex.hangkonggang.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;
public class ScratchA1Test extends AppTest {
    @Test public void t() {
        ShadowLog.stream = System.out;
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomepageFragment h = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) { System.out.println("FRAG " + f); if (f instanceof HomepageFragment) h = (HomepageFragment) f; }
        View root = h.getView();
        RecyclerView rv = root.findViewById(R.id.rv_category);
        waitFor(() -> rv.getAdapter() != null && ((BaseQuickAdapter) rv.getAdapter()).getData().size() > 0);
        System.out.println("CATS " + ((BaseQuickAdapter) rv.getAdapter()).getData().size());
        idleMainLooper();
        System.out.println("reporter vis " + root.findViewById(R.id.iv_reporter).getVisibility());
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        System.out.println("DIALOG " + ShadowDialog.getLatestDialog());
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) System.out.println("START " + i);
        System.out.println("PERM " + shadowOf(a).getLastRequestedPermission());
    }
}
