/*
 * Robolectric tests of the ask detail screen. open starts it with the ask id under depId, reads
 * that ask's comment from the store, and waits until tv_ask shows the same text, so every assert
 * runs after loading. One test checks an answered ask's department names, reply WebView URL and
 * view count. The other checks that an unanswered ask hides the reply views.
 */
package com.lorromex.aijiyuan._activity._politics._department._detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Server;
import backend.Store;

public class PoliticsDetailActivityTest extends AppTest {
    /** Opens an ask as PoliticsDepartDetailActivity.start does and waits for its text. */
    static PoliticsDetailActivity open(String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PoliticsDetailActivity.class).putExtra("depId", id);
        PoliticsDetailActivity a = Robolectric.buildActivity(PoliticsDetailActivity.class, i).setup().get();
        // Because the expected text comes from the store record, the wait needs no hard-coded body
        // and works for any id.
        String ask = Store.str(Store.find("politics", "proliticsId", id), "comment");
        waitFor(() -> ask.equals(((TextView) a.findViewById(R.id.tv_ask)).getText().toString()));
        return a;
    }

    /** An answered ask shows the question, its department and the official reply page; share reaches the share board. */
    @Test
    public void readsAskAndReply() {
        PoliticsDetailActivity a = open("pl1");
        assertEquals("住建局", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("住建局", ((TextView) a.findViewById(R.id.tv_name_an)).getText().toString());
        WebView reply = a.findViewById(R.id.webView);
        assertEquals(View.VISIBLE, reply.getVisibility());
        // The WebView shadow records the last loadUrl call; the reply page url carries type=2 and
        // the ask id.
        assertEquals(Server.base() + "api/page/goPage?type=2&objectId=pl1", shadowOf(reply).getLastLoadedUrl());
        // Opening the ask once leaves its viewNum at 1.
        assertEquals(1, Store.num(Store.find("politics", "proliticsId", "pl1"), "viewNum"));
        // Nothing is asserted for the share tap; the test only requires the click to complete
        // without an exception.
        a.findViewById(R.id.iv_right).performClick();
    }

    /** An unanswered ask hides the whole reply block. */
    @Test
    public void hidesReplyOfUnansweredAsk() {
        PoliticsDetailActivity a = open("pl2");
        // Each of the four reply views must be GONE, not just INVISIBLE.
        for (int id : new int[]{R.id.webView, R.id.tv_answer, R.id.tv_name_an, R.id.line2})
            assertEquals(View.GONE, a.findViewById(id).getVisibility());
    }
}
