/*
 * Checks the about screen after a full setup. The version view must read "V1.0" and the title must
 * read 关于我们, both compared as plain strings.
 */
package com.lorromex.aijiyuan._activity._about;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutActivityTest extends AppTest {
    /** About shows "V" and the app's version name under its title. */
    @Test
    public void showsVersion() {
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // This expected text ties the test to version name 1.0 of the build under test.
        assertEquals("V1.0", ((TextView) a.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("关于我们", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
    }
}
