/*
 * Tests the 名人 home page. It opens the page through AtlasFragmentTest.homePage, and page reads one
 * pager page's list adapter. The test checks the first page's celebrity and hidden error view, and
 * the strip's second type. It taps that type, waits for page 1 to load, taps its row, and checks
 * that WebActivity starts with the celebrity's profile URL.
 */
package com.lorromex.aijiyuan._activity._celebrity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._atlas.AtlasFragmentTest;
import com.lorromex.aijiyuan._activity._celebrity._type.CelebrityAdapter;
import com.lorromex.aijiyuan._activity._web.WebActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;

import backend.Server;

public class CelebrityFragmentTest extends AppTest {
    static CelebrityAdapter page(CelebrityFragment f, int i) {
        // Pager page i's recyclerView adapter; the page's view must already exist.
        androidx.fragment.app.Fragment p = ((ui.FragmentListAdapter) f.viewPager.getAdapter()).getItem(i);
        return (CelebrityAdapter) ((RecyclerView) p.getView().findViewById(R.id.recyclerView)).getAdapter();
    }

    /** The 名人 page shows a strip of types over pages of celebrities; a tap opens the profile page. */
    @Test
    public void browsesCelebritiesAndOpensProfile() {
        CelebrityFragment f = AtlasFragmentTest.homePage("名人", CelebrityFragment.class);
        // Both conditions guard page(), which needs the pager adapter to be set.
        waitFor(() -> f.viewPager.getAdapter() != null && page(f, 0).getData().size() == 1);
        assertEquals("张师傅", page(f, 0).getItem(0).getCelebrityName());
        assertEquals(android.view.View.GONE, f.viewError.getVisibility());
        CelebrityTypeAdapter types = (CelebrityTypeAdapter) f.recyclerView.getAdapter();
        assertEquals("道德模范", types.getItem(1).getTypeName());
        types.getOnItemClickListener().onItemClick(types, null, 1);
        // Tapping type 1 starts page 1's load, so the wait is on its data.
        waitFor(() -> page(f, 1).getData().size() == 1);
        CelebrityAdapter list = page(f, 1);
        assertEquals("李老师", list.getItem(0).getCelebrityName());
        list.getOnItemClickListener().onItemClick(list, null, 0);
        Intent web = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The profile URL is built from Server.base, type=6 and the celebrity's objectId cel2.
        assertEquals(Server.base() + "api/page/goPage?type=6&objectId=cel2", web.getStringExtra("url"));
    }
}
