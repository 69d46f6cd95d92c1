/*
 * Drives the home feed's fused news channel through Robolectric against the in-process backend
 * store and checks what it shows and what its taps open. homePage narrows the store's pages to the
 * wanted channels, builds MainActivity, waits for the HomepageFragment's channel tabs, taps one
 * and hands back that channel's pager page. rows, articleIds and tap then read the feed adapter or
 * fire its click listeners directly, without touching real views. Other channel tests reuse
 * homePage and articleIds.
 */
package com.lorromex.aijiyuan._activity._news._fuse;

import static com.lorromex.aijiyuan._activity._news._comment.NewsCommentChildActivityTest.idView;
import static com.lorromex.aijiyuan._activity._news._details.NewsDetailsActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan.HomePage;
import com.lorromex.aijiyuan.MineKit;
import com.lorromex.aijiyuan._activity._live._read.ReadActivity;
import com.lorromex.aijiyuan._activity._main.MainActivity;
import com.lorromex.aijiyuan._activity._news.NewsAdapter;
import com.lorromex.aijiyuan._activity._news._area.SpecialAreaActivity;
import com.lorromex.aijiyuan._activity._news._details.NewsDetailsActivity;
import com.lorromex.aijiyuan._fragment._homepage.HomepageFragment;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Store;
import fuse.FuseItem;

public class FuseNewsFragmentTest extends AppTest {
    /** Opens the app's main screen with the given home channels, taps channel tab and returns its page. */
    public static <F extends Fragment> F homePage(Class<F> type, String pageIds, int tab) {
        // Drops every page whose pageId does not fully match the pageIds pattern, since
        // String.matches needs the whole id to match: "p-sub|p-rec" keeps p-sub and p-rec but not,
        // say, p-subx. The tab index passed in then counts among the pages kept.
        Store.all("page").removeIf(p -> !Store.str(p, "pageId").matches(pageIds));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One-element array, because the lambda below may only capture effectively final locals,
        // so it stores the fragment it finds in the slot.
        Fragment[] home = new Fragment[1];
        // The condition is true only once a HomepageFragment is attached and its category list has
        // at least one tab, so the tab click below has something to hit; if several match, the
        // last one wins.
        waitFor(() -> {
            for (Fragment x : main.getSupportFragmentManager().getFragments()) if (x instanceof HomepageFragment) home[0] = x;
            return home[0] != null && ((RecyclerView) home[0].getView().findViewById(R.id.rv_category)).getAdapter().getItemCount() > 0;
        });
        BaseQuickAdapter<?, ?> tabs = (BaseQuickAdapter<?, ?>) ((RecyclerView) home[0].getView().findViewById(R.id.rv_category)).getAdapter();
        // Calls the tab list's click listener directly at position tab, with a view from
        // idView(0), instead of clicking a real cell.
        tabs.getOnItemClickListener().onItemClick(tabs, idView(0), tab);
        // Returns the pager page at the same index as the tapped tab; type.cast throws
        // ClassCastException if that channel holds a different fragment class.
        return type.cast(((androidx.fragment.app.FragmentPagerAdapter) ((androidx.viewpager.widget.ViewPager) home[0].getView()
                .findViewById(R.id.view_pager)).getAdapter()).getItem(tab));
    }

    /**
     * Waits for more than one feed row and exactly one header, then returns the adapter's own data
     * list, so later changes to the feed show up in it.
     */
    static List<FuseItem> rows(FuseNewsFragment f) {
        FuseNewsAdapter a = (FuseNewsAdapter) f.rvNews.getAdapter();
        waitFor(() -> a.getData().size() > 1 && a.getHeaderLayoutCount() == 1);
        return a.getData();
    }

    /** The first article of each feed row, in order. */
    public static String articleIds(FuseNewsFragment f) {
        // Joins the first article id of each row with commas, e.g. a feed whose rows start with
        // a3, a4 and a9 gives "a3,a4,a9".
        return ((FuseNewsAdapter) f.rvNews.getAdapter()).getData().stream().map(r -> r.getData().get(0).getArticleId())
                .collect(java.util.stream.Collectors.joining(","));
    }

    /** Taps article i of a feed row, as the row's inner list reports it. */
    static Intent tap(FuseNewsFragment f, FuseItem row, int i) {
        ((FuseNewsAdapter) f.rvNews.getAdapter()).getOnItemClickListener().onItemClick(new NewsAdapter(row.getData(), false), idView(0), i);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The home feed shows its channel's blocks and articles, under the recommended-video header. */
    @Test
    public void browsesMixedFeed() {
        // With pages p-sub and p-rec kept, tab 1 is the second of them, the fused feed.
        List<FuseItem> rows = rows(homePage(FuseNewsFragment.class, "p-sub|p-rec", 1));
        assertEquals(607, rows.get(0).getItemType());
        assertEquals("a1", rows.get(0).getData().get(0).getArticleId());
        // The feed has six rows; row 0 starts with a1 and row 5 with a5.
        assertEquals(6, rows.size());
        assertEquals("a5", rows.get(5).getData().get(0).getArticleId());
    }

    /** The local channel (class 16) carries the TV / read / broadcast header instead of recommended videos. */
    @Test
    public void localChannelHasVisualsHeader() {
        // Tab 1 is now the local channel, whose feed settles to a single row starting with a4.
        FuseNewsFragment f = homePage(FuseNewsFragment.class, "p-rec|p-local", 1);
        waitFor(() -> articleIds(f).equals("a4"));
        click(f.getView().findViewById(R.id.tv_read));
        assertEquals(ReadActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The visuals header has no cb_vol view, so findViewById returns null.
        assertEquals(null, f.getView().findViewById(R.id.cb_vol));
    }

    /** A signed-in reader follows a user from the feed's recommended-users block. */
    @Test
    public void followsUserFromFeed() {
        // Signs in first, so the follow tap goes through as a signed-in reader.
        signIn();
        FuseNewsFragment f = homePage(FuseNewsFragment.class, "p-sub|p-rec", 1);
        FuseItem users = rows(f).get(1);
        // Row 1 is the recommended-users block, item type 608.
        assertEquals(608, users.getItemType());
        // The inner adapter holds the row's own data list, so the flag the listener sets on a user
        // can be seen through users.getData().
        FuseRecommendUserAdapter inner = new FuseRecommendUserAdapter();
        inner.setNewData(users.getData());
        ((FuseNewsAdapter) f.rvNews.getAdapter()).getOnItemChildClickListener().onItemChildClick(inner, idView(R.id.tv_focus), 0);
        waitFor(() -> users.getData().get(0).getIsAttention() == 1);
        // Following user 1002 raises their fansNum in the backend store to 1.
        assertEquals(1, Store.num(Store.find("user", "personId", "1002"), "fansNum"));
    }

    /** The ✕ on a recommended user hides that user; the feed keeps its rows. */
    @Test
    public void removesRecommendedUser() {
        FuseNewsFragment f = homePage(FuseNewsFragment.class, "p-sub|p-rec", 1);
        List<FuseItem> rows = rows(f);
        // Takes the inner users list from feed row 1 and taps the remove icon on its first cell.
        RecyclerView users = (RecyclerView) HomePage.cell(f.rvNews, 1, R.id.recyclerView);
        int n = users.getAdapter().getItemCount();
        MineKit.click(HomePage.cell(users, 0, R.id.iv_remove));
        assertEquals(n - 1, users.getAdapter().getItemCount());
        // rows is the adapter's live list, so still having six entries shows that removing a user
        // did not drop the row.
        assertEquals(6, rows.size());
    }

    /** A feed item opens by its module: an article its detail, a zone its zone screen. */
    @Test
    public void opensItemByModule() {
        FuseNewsFragment f = homePage(FuseNewsFragment.class, "p-sub|p-rec", 1);
        List<FuseItem> rows = rows(f);
        // Row 2 begins with article a1, which opens NewsDetailsActivity with a1 as newsID; row 5
        // begins with zone a5, which opens SpecialAreaActivity with a5 as areaID.
        Intent detail = tap(f, rows.get(2), 0);
        assertEquals(NewsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("a1", detail.getStringExtra("newsID"));
        Intent zone = tap(f, rows.get(5), 0);
        assertEquals(SpecialAreaActivity.class.getName(), zone.getComponent().getClassName());
        assertEquals("a5", zone.getStringExtra("areaID"));
    }

    /** A link item (module 20) that no installed app opens asks to install it. */
    @Test
    public void linkWithoutAppAsksToInstall() {
        // Rewrites article a3 in the store before the feed loads: module 20 with an app-scheme URI
        // as content, and a title that the install prompt quotes.
        com.google.gson.JsonObject a3 = Store.find("article", "articleId", "a3");
        a3.addProperty("moduleId", "20");
        a3.addProperty("title", "某应用");
        a3.addProperty("content", "someapp://open");
        FuseNewsFragment f = homePage(FuseNewsFragment.class, "p-sub|p-rec", 1);
        List<FuseItem> rows = rows(f);
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity resolves, which is how the missing app is simulated.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(f, rows.get(4), 0);
        // The prompt joins its prefix and the item's title with two spaces.
        assertEquals("请先安装  某应用", ShadowToast.getTextOfLatestToast());
    }
}
