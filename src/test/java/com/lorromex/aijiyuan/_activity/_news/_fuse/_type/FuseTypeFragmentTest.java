/*
 * Checks the category channel: its type tabs load from the backend, a tab tap moves the pager, and
 * the pager page for that type fills with that type's articles.
 */
package com.lorromex.aijiyuan._activity._news._fuse._type;

import static com.lorromex.aijiyuan._activity._news._comment.NewsCommentChildActivityTest.idView;
import static com.lorromex.aijiyuan._activity._news._fuse.FuseNewsFragmentTest.homePage;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentPagerAdapter;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._news._fuse.FuseNewsFragment;
import com.lorromex.aijiyuan._activity._news._fuse.FuseNewsFragmentTest;

import org.junit.Test;

public class FuseTypeFragmentTest extends AppTest {
    /** The category channel shows one tab per news type; a tab shows that type's articles. */
    @Test
    public void browsesNewsTypes() {
        // Keeps the recommended and category pages, so tab 1 is the category channel.
        FuseTypeFragment f = homePage(FuseTypeFragment.class, "p-rec|p-type", 1);
        FuseTypeAdapter tabs = (FuseTypeAdapter) f.recyclerView.getAdapter();
        waitFor(() -> tabs.getData().size() == 2);
        assertEquals("民生", tabs.getData().get(1).getTypeName());
        // Tapping type tab 1 must set the pager to item 1.
        tabs.getOnItemClickListener().onItemClick(tabs, idView(0), 1);
        assertEquals(1, f.viewPager.getCurrentItem());
        FuseNewsFragment page = (FuseNewsFragment) ((FragmentPagerAdapter) f.viewPager.getAdapter()).getItem(1);
        // Page 1's feed holds three rows, headed by a3, a4 and a9 in that order.
        waitFor(() -> FuseNewsFragmentTest.articleIds(page).equals("a3,a4,a9"));
    }
}
