/*
 * Opens the main screen, selects the mine tab and returns the view of its MineFragment2. The tests
 * check the profile summary of a signed-in user and the login redirects of a signed-out one.
 * text() reads a TextView's text by id.
 */
package com.lorromex.aijiyuan._fragment._mine;

import static com.lorromex.aijiyuan.MineKit.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._main.MainActivity;
import com.lorromex.aijiyuan._activity._setting.SettingActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MineFragment2Test extends AppTest {
    private MainActivity main;

    private View mineTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking rb_mine shows the mine tab; the fragment is then found by type among the
        // activity's fragments.
        click(main.findViewById(R.id.rb_mine));
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MineFragment2) return f.getView();
        // This fails the test if no MineFragment2 was added.
        throw new AssertionError("no mine tab");
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The signed-in user's name, points and unread dot come from the backend; entries open their screens. */
    @Test
    public void showsMyProfileSummary() {
        signIn();
        View v = mineTab();
        // The profile loads asynchronously; the name is the signal that the other fields are
        // filled in.
        waitFor(() -> text(v, R.id.tv_name).equals("港区融媒"));
        // The points are expected as 500, with the placeholder description, the unread dot shown
        // and the share entry hidden.
        assertEquals("500", text(v, R.id.tv_integral));
        assertEquals("你还没有想说的话~", text(v, R.id.tv_des));
        assertEquals(View.VISIBLE, v.findViewById(R.id.iv_red).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.tv_share).getVisibility());
        click(v.findViewById(R.id.tv_setting));
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Logged out: placeholders, and every entry opens login instead. */
    @Test
    public void loggedOutEntriesOpenLogin() {
        View v = mineTab();
        // The name shows 未登录 when no one is signed in.
        assertEquals("未登录", text(v, R.id.tv_name));
        // Even collections opens login rather than its own screen.
        click(v.findViewById(R.id.tv_collect));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
