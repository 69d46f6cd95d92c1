package com.lorromex.aijiyuan;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lorromex.aijiyuan._activity._main.MainActivity;
import com.lorromex.aijiyuan._fragment._homepage.HomepageFragment;

import org.robolectric.Robolectric;

import backend.Store;

import static org.robolectric.Shadows.shadowOf;

/** Opens one home channel as the app does: the home tab opens on its second channel, here the one asked for. */
public final class HomePage {
    private HomePage() {
    }

    public static <T extends Fragment> T open(String pageId, Class<T> c) {
        Store.all("page").removeIf(p -> !Store.str(p, "pageId").matches("p-sub|" + pageId));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Object[] f = new Object[1];
        AppTest.waitFor(() -> {
            for (Fragment x : main.getSupportFragmentManager().getFragments())
                if (x instanceof HomepageFragment) for (Fragment y : x.getChildFragmentManager().getFragments())
                    if (c.isInstance(y) && y.isResumed()) f[0] = y;
            return f[0] != null;
        });
        return c.cast(f[0]);
    }

    /** The view with id in the row at data position pos, as the user sees it (the list laid out). */
    public static android.view.View cell(androidx.recyclerview.widget.RecyclerView rv, int pos, int id) {
        return row(rv, pos).findViewById(id);
    }

    public static android.view.View row(androidx.recyclerview.widget.RecyclerView rv, int pos) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 20000);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> a = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter();
        return rv.findViewHolderForAdapterPosition(pos + a.getHeaderLayoutCount()).itemView;
    }

    /** Forgets the screens started so far. */
    public static void clearStarted() {
        while (started() != null) ;
    }

    /** The next screen the app started (and forgets it). */
    public static Intent started() {
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
