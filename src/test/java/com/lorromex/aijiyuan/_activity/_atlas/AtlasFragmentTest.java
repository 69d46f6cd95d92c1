/*
 * Drives the atlas home page under Robolectric. homePage builds MainActivity, waits for the wanted
 * fragment class, then fires the category strip's click listener for the entry whose page name
 * matches. page reaches the list adapter of one pager page. The test uses both to check the type
 * strip, the first page's single gallery and the hidden error view, then that tapping a type turns
 * the pager and loads that type's list.
 */
package com.lorromex.aijiyuan._activity._atlas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._atlas._type.AtlasAdapter;
import com.lorromex.aijiyuan._activity._main.MainActivity;
import com.lorromex.hangkonggang.R;

import page.PageInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._fragment._homepage.HomepageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AtlasFragmentTest extends AppTest {
    /**
     * Goes through the FragmentListAdapter to pager page i and returns its recyclerView adapter;
     * the page's view must already exist, so callers wait before calling it.
     */
    static AtlasAdapter page(AtlasFragment f, int i) {
        Fragment p = ((ui.FragmentListAdapter) f.viewPager.getAdapter()).getItem(i);
        return (AtlasAdapter) ((RecyclerView) p.getView().findViewById(R.id.recyclerView)).getAdapter();
    }

    /** Opens MainActivity and taps the home category named name, as the user picks a home page; returns the page. */
    public static <T extends Fragment> T homePage(String name, Class<T> c) {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait is on class c, so the strip lookup below relies on HomepageFragment also being
        // present by then.
        waitFor(() -> fragment(a, c) != null);
        RecyclerView strip = fragment(a, HomepageFragment.class).getView().findViewById(R.id.rv_category);
        BaseQuickAdapter<PageInfo, ?> pages = (BaseQuickAdapter<PageInfo, ?>) strip.getAdapter();
        // Every matching entry is clicked, not just the first; a name that matches nothing clicks
        // nothing, and whatever c fragment is already shown is returned.
        for (int i = 0; i < pages.getData().size(); i++)
            if (name.equals(pages.getItem(i).getPageName())) pages.getOnItemClickListener().onItemClick(pages, null, i);
        return fragment(a, c);
    }

    /** The atlas page shows a strip of types and one list per type; tapping a type turns the pager. */
    @Test
    public void browsesGalleriesByType() {
        AtlasFragment[] f = {homePage("图集", AtlasFragment.class)};
        // The pager adapter arrives later, so it is checked first; page() would throw on a null
        // adapter.
        waitFor(() -> f[0].viewPager.getAdapter() != null && page(f[0], 0).getData().size() == 1);
        AtlasTypeAdapter types = (AtlasTypeAdapter) f[0].recyclerView.getAdapter();
        assertEquals("人文", types.getItem(1).getTypeName());
        assertEquals("港区夜景", page(f[0], 0).getItem(0).getTitle());
        assertEquals(android.view.View.GONE, f[0].viewError.getVisibility());
        // Tapping type index 1 should turn the pager to page 1 and start that page's load, which
        // the next wait covers.
        types.getOnItemClickListener().onItemClick(types, null, 1);
        assertEquals(1, f[0].viewPager.getCurrentItem());
        waitFor(() -> page(f[0], 1).getData().size() == 1);
        assertEquals("老街人家", page(f[0], 1).getItem(0).getTitle());
    }
}
