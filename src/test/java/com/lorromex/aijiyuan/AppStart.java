/*
 * Runs inside AppTest, so the backend is reset from its seed before the start and activities are
 * closed afterwards. Both screens come up through setup, which takes them to resumed. Between
 * steps, settle waits out pending requests, so the printed text includes what the replies filled
 * in.
 */
package com.lorromex.aijiyuan;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorromex.aijiyuan._activity._launcher.LauncherActivity;
import com.lorromex.aijiyuan._activity._main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start under its host (Robolectric), not a test: `mvn -q test -Dtest=AppStart`.
 * Opens the launcher as Android does, prints what it and its dialogs show, then the main screen.
 */
public class AppStart extends AppTest {
    @Test
    public void start() {
        // Prints the backend's base address first, so the output shows where the app's requests
        // went.
        System.out.println("== backend replacement at " + backend.Server.base());
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        settle();
        print("LauncherActivity", launcher.getWindow().getDecorView());
        // getShownDialogs also holds dialogs shown earlier and since dismissed, so the isShowing
        // check keeps only those still open.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing()) print("dialog", d.getWindow().getDecorView());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        View root = main.getWindow().getDecorView();
        // Gives the main window exact phone-sized bounds, 1080 by 1920 px, before its text is
        // read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        print("MainActivity", root);
    }

    private static void print(String title, View root) {
        StringBuilder out = new StringBuilder("== " + title + "\n");
        texts(root, out);
        System.out.println(out);
    }

    private static void texts(View v, StringBuilder out) {
        // An invisible or gone view is skipped with its whole subtree, so text under a hidden
        // group is not printed even when its own views are visible.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.append("  ").append(((TextView) v).getText().toString().replace('\n', ' ')).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }
}
