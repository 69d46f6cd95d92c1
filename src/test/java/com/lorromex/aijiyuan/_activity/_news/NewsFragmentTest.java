/*
 * Tests the article list fragment: status-row binding, the subscription channel with its
 * followed-only filter, deleting one's own article from a personal homepage, paging at the end of
 * the list, and the guest check. homePage from FuseNewsFragmentTest supplies the fragment for a
 * channel spec and index. ids lets whole lists be compared as one string.
 */
package com.lorromex.aijiyuan._activity._news;

import static com.lorromex.aijiyuan._activity._news._comment.NewsCommentChildActivityTest.idView;
import static com.lorromex.aijiyuan._activity._news._details.NewsDetailsActivityTest.click;
import static com.lorromex.aijiyuan._activity._news._fuse.FuseNewsFragmentTest.homePage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._subscribe._user.UserHomepageActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.stream.Collectors;

import article.Article;
import backend.Store;

public class NewsFragmentTest extends AppTest {
    /**
     * Joins the adapter's article ids with commas in list order, giving strings such as a3,a4,a9.
     */
    static String ids(NewsFragment f) {
        return ((NewsAdapter) f.rvNews.getAdapter()).getData().stream().map(Article::getArticleId).collect(Collectors.joining(","));
    }

    /** A recycled status row bound to an item with no publisher shows its time in the name slot alone. */
    @Test
    public void recycledStatusRowDropsOldTime() {
        Gson g = new Gson();
        NewsAdapter adapter = new NewsAdapter(new ArrayList<>(Arrays.asList(
                g.fromJson("{itemType: 1002, publishName: '港区融媒', createTime: '2024-05-01'}", Article.class),
                g.fromJson("{itemType: 1002, createTime: '2024-05-02'}", Article.class))), false);
        // One holder is bound twice, first to an item with a publisher and then to one without, so
        // leftovers from the first bind would show.
        BaseViewHolder h = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 1002);
        adapter.bindViewHolder(h, 0);
        adapter.bindViewHolder(h, 1);
        assertEquals("2024-05-02", ((TextView) h.getView(R.id.tv_name)).getText().toString());
        // The time goes into tv_name alone, and tv_time must be emptied rather than keep the first
        // item's time.
        assertEquals("", ((TextView) h.getView(R.id.tv_time)).getText().toString());
    }

    /** The subscription channel lists articles under its header; "followed only" keeps the followed authors' articles. */
    @Test
    public void browsesSubscriptionList() {
        signIn();
        // The spec p-sub|p-rec is used with index 0, the subscription channel.
        NewsFragment f = homePage(NewsFragment.class, "p-sub|p-rec", 0);
        NewsAdapter adapter = (NewsAdapter) f.rvNews.getAdapter();
        // Nine articles and one header are expected from the seeded store, and both must be
        // present before the filter is used.
        waitFor(() -> adapter.getData().size() == 9 && adapter.getHeaderLayoutCount() == 1);
        waitFor(() -> ((androidx.recyclerview.widget.RecyclerView) f.getView().findViewById(R.id.rv_type)).getAdapter().getItemCount() == 2);
        // A follow mark from person 1001 to author 1002 is stored before the box is ticked, so the
        // filtered request finds it.
        com.google.gson.JsonObject follow = new com.google.gson.JsonObject();
        follow.addProperty("personId", "1001");
        follow.addProperty("action", "follow");
        follow.addProperty("id", "1002");
        Store.add("mark", null, follow);
        click(f.getView().findViewById(R.id.cb_focus));
        waitFor(() -> ids(f).equals("a3,a4,a9"));
    }

    /** On one's own homepage a long press on an own article offers edit and delete; delete removes it. */
    @Test
    public void deletesOwnArticle() {
        signIn();
        // Setting both publishId and personId of a3 to the signed-in id makes it the user's own
        // article on that user's homepage.
        Store.find("article", "articleId", "a3").addProperty("publishId", "1001");
        Store.find("article", "articleId", "a3").addProperty("personId", "1001");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UserHomepageActivity.class).putExtra("userID", "1001");
        UserHomepageActivity u = Robolectric.buildActivity(UserHomepageActivity.class, i).setup().get();
        NewsFragment[] f = new NewsFragment[1];
        // The homepage adds its NewsFragment later, so the fragments are rescanned on each poll
        // until one exists and has items.
        waitFor(() -> {
            for (Fragment x : u.getSupportFragmentManager().getFragments()) if (x instanceof NewsFragment) f[0] = (NewsFragment) x;
            return f[0] != null && f[0].rvNews.getAdapter().getItemCount() > 0;
        });
        NewsAdapter adapter = (NewsAdapter) f[0].rvNews.getAdapter();
        // The position of a3 is looked up in the adapter data rather than assumed, because list
        // order comes from the store.
        int pos = adapter.getData().indexOf(adapter.getData().stream().filter(a -> a.getArticleId().equals("a3")).findFirst().get());
        // The long-click listener is called directly with an id-0 view; the position alone selects
        // a3.
        adapter.getOnItemLongClickListener().onItemLongClick(adapter, idView(0), pos);
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(android.view.View.VISIBLE, d.findViewById(R.id.tv_edit).getVisibility());
        // Clicking delete must remove a3 from the list and also from the store.
        d.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> !ids(f[0]).contains("a3"));
        assertNull(Store.find("article", "articleId", "a3"));
    }

    /** Scrolling to the end loads the next page after it; an empty page adds nothing. */
    @Test
    public void loadsNextPageAtTheEnd() {
        // With twelve copies of a2 (x0 to x11) added, the first page fills at 20 items and exactly
        // one article, x11, is left for the second page.
        for (int n = 0; n < 12; n++) {
            com.google.gson.JsonObject copy = Store.find("article", "articleId", "a2").deepCopy();
            copy.addProperty("articleId", "x" + n);
            Store.all("article").add(copy);
        }
        NewsFragment f = homePage(NewsFragment.class, "p-sub|p-rec", 0);
        NewsAdapter adapter = (NewsAdapter) f.rvNews.getAdapter();
        waitFor(() -> adapter.getData().size() == 20);
        f.onLoadMore(f.getView().findViewById(R.id.refreshLayout));
        waitFor(() -> adapter.getData().size() == 21);
        assertEquals("x11", adapter.getData().get(20).getArticleId());
        // The next page is empty. The looper runs for one second so that response is handled, and
        // the size must stay at 21.
        f.onLoadMore(f.getView().findViewById(R.id.refreshLayout));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(21, adapter.getData().size());
    }

    /** "Followed only" asks a guest to sign in and stays off. */
    @Test
    public void followedOnlyNeedsSignIn() {
        // No signIn here, so the app has no session when the box is clicked.
        NewsFragment f = homePage(NewsFragment.class, "p-sub|p-rec", 0);
        waitFor(() -> f.rvNews.getAdapter().getItemCount() > 1);
        CheckBox box = f.getView().findViewById(R.id.cb_focus);
        click(box);
        // The box must end up unchecked, and the login start is read from the application's
        // started activities.
        assertFalse(box.isChecked());
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
