/*
 * Checks that the quick-news fragment lists only page-1 articles outside module 5, and that
 * tapping a row opens NewsDetailsActivity. The test copies two existing articles into page 1 under
 * new ids, putting one of them in module 5.
 */
package com.lorromex.aijiyuan._activity._live._news;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan.HomePage;
import com.lorromex.aijiyuan._activity._news._details.NewsDetailsActivity;
import com.lorromex.aijiyuan._fragment._live.LiveFragmentTest;

import org.junit.Test;

import backend.Store;

public class QuickNewsFragmentTest extends AppTest {
    /** Quick news lists the articles of page 1 without module-5 rows; a row opens the article. */
    @Test
    public void listsQuickNewsAndOpensOne() {
        for (String id : new String[]{"a1", "a2"}) {
            // deepCopy keeps the new id and page off the original a1 and a2 rows.
            JsonObject a = Store.find("article", "articleId", id).deepCopy();
            a.addProperty("articleId", "q" + id);
            a.addProperty("pageId", "1");
            // The copy of a2 goes into module 5 and must be filtered out, leaving qa1 as the only
            // row.
            a.addProperty("moduleId", id.equals("a2") ? "5" : "2");
            Store.all("article").add(a);
        }
        QuickNewsFragment f = LiveFragmentTest.host(new QuickNewsFragment());
        waitFor(() -> f.newsAdapter.getData().size() == 1);
        assertEquals("qa1", f.newsAdapter.getItem(0).getArticleId());
        // Clears earlier intents, so started() returns the one the row click starts.
        HomePage.clearStarted();
        HomePage.row(f.recyclerView, 0).performClick();
        Intent i = HomePage.started();
        assertEquals(NewsDetailsActivity.class.getName(), i.getComponent().getClassName());
    }
}
