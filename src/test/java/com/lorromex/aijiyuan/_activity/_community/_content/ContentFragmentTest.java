/*
 * Tests the posts feed fragment on the p-info channel, the post detail screen it opens, and
 * deleting one's own post on a user's homepage. feed opens the channel through HomePage, waits for
 * the seeded post i1 and clears the recorded starts; adapter reads the ContentAdapter off the
 * fragment's list. Tests edit post i1 in Store before the feed loads, so the screen shows the
 * edited record. They then check both the views and the stored counters.
 */
package com.lorromex.aijiyuan._activity._community._content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan.HomePage;
import com.lorromex.aijiyuan.MineKit;
import com.lorromex.aijiyuan._activity._community._content._details.ContentDetailsActivity;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._subscribe._user.UserHomepageActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.Server;
import backend.Store;

public class ContentFragmentTest extends AppTest {
    private static ContentFragment feed() {
        ContentFragment f = HomePage.open("p-info", ContentFragment.class);
        waitFor(() -> adapter(f).getData().size() == 1);
        HomePage.clearStarted();
        return f;
    }

    private static ContentAdapter adapter(ContentFragment f) {
        return (ContentAdapter) f.recyclerView.getAdapter();
    }

    /** The user browses the posts under reporters and types, collects one (a post with a video) and opens it. */
    @Test
    public void collectsAndOpensAPost() {
        signIn();
        // A videoObj with a video and a cover URL under the server base turns i1 into a video
        // post, whose frameLayout cell is then visible.
        JsonObject video = new JsonObject();
        video.addProperty("videoUrl", Server.base() + "upload/v.mp4");
        video.addProperty("imgUrl", Server.base() + "upload/seed.png");
        Store.find("info", "infoId", "i1").add("videoObj", video);
        ContentFragment f = feed();
        ContentAdapter a = adapter(f);
        // One header comes before the post rows; HomePage.cell counts data positions, so position
        // 0 is post i1.
        assertEquals(1, a.getHeaderLayoutCount());
        assertEquals(View.VISIBLE, HomePage.cell(f.recyclerView, 0, R.id.frameLayout).getVisibility());
        MineKit.click(HomePage.cell(f.recyclerView, 0, R.id.tv_collect));
        // Collecting sets isCollection to 1 on the item, and the stored collectionNum is 1 after
        // this single tap.
        waitFor(() -> a.getItem(0).getIsCollection() == 1);
        assertEquals(1, Store.num(Store.find("info", "infoId", "i1"), "collectionNum"));
        // The item click is fired directly on the listener for position 0, without a view.
        a.getOnItemClickListener().onItemClick(a, null, 0);
        Intent i = HomePage.started();
        assertEquals(ContentDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("i1", i.getStringExtra("infoId"));
        ContentDetailsActivity d = Robolectric.buildActivity(ContentDetailsActivity.class, i).setup().get();
        // The detail screen fills its views after loading the post, so the test waits for the
        // video container before reading its visibility.
        waitFor(() -> d.findViewById(R.id.frameLayout) != null);
        assertEquals(View.VISIBLE, d.findViewById(R.id.frameLayout).getVisibility());
    }

    /** Collecting needs a login; a post not approved cannot be shared. */
    @Test
    public void collectNeedsLoginShareNeedsApproval() {
        // Setting state to 1 before the feed loads gives the post the not-approved state that
        // blocks sharing.
        Store.find("info", "infoId", "i1").addProperty("state", 1);
        ContentFragment f = feed();
        // Still signed out, so collecting starts the login screen instead.
        MineKit.click(HomePage.cell(f.recyclerView, 0, R.id.tv_collect));
        assertEquals(LoginActivity.class.getName(), HomePage.started().getComponent().getClassName());
        signIn();
        MineKit.click(HomePage.cell(f.recyclerView, 0, R.id.tv_share));
        assertEquals("审核未通过，暂不可操作！", MineKit.toast());
    }

    /** On the user's own page a long press deletes the own post. */
    @Test
    public void deletesOwnPostByLongPress() {
        JsonObject u = signIn();
        // Every plate whose sysFlag is not 4 is removed, leaving only those plates for the
        // homepage to build from.
        Store.all("plate").removeIf(p -> Store.num(p, "sysFlag") != 4);
        // Making the signed-in user the author of i1 is what makes it the user's own post.
        Store.find("info", "infoId", "i1").addProperty("personId", Store.str(u, "personId"));
        UserHomepageActivity h = Robolectric.buildActivity(UserHomepageActivity.class,
                new Intent().putExtra("userID", Store.str(u, "personId"))).setup().get();
        // A one-element array lets the lambda hand back the fragment it finds.
        ContentFragment[] f = new ContentFragment[1];
        waitFor(() -> {
            for (Fragment x : h.getSupportFragmentManager().getFragments()) if (x instanceof ContentFragment) f[0] = (ContentFragment) x;
            return f[0] != null && adapter(f[0]).getData().size() == 1;
        });
        ContentAdapter a = adapter(f[0]);
        // The long press opens a dialog whose delete button is pressed next; once i1 is removed
        // the adapter empties and the store no longer finds it.
        HomePage.row(f[0].recyclerView, 0).performLongClick();
        MineKit.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        waitFor(() -> a.getData().isEmpty());
        assertNull(Store.find("info", "infoId", "i1"));
    }
}
