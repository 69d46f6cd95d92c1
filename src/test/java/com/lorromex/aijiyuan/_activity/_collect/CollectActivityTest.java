/*
 * Checks CollectActivity for the signed-in user 1001. A collected-article mark is stored for
 * article a3. The news tab must then list just that article, with the error view hidden.
 */
package com.lorromex.aijiyuan._activity._collect;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._news.NewsFragment;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;
import article.Article;

public class CollectActivityTest extends AppTest {
    /** My collections: one tab per kind, the news tab lists what I collected. */
    @Test
    public void listsMyCollectedNews() {
        signIn();
        // The mark ties person 1001 to article a3 under the action "collectArticle". It is stored
        // with no key field.
        JsonObject m = new JsonObject();
        m.addProperty("personId", "1001");
        m.addProperty("action", "collectArticle");
        m.addProperty("id", "a3");
        Store.add("mark", null, m);
        CollectActivity a = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView tabs = a.findViewById(R.id.rv_type);
        // Five tabs, one for each kind of collection.
        waitFor(() -> tabs.getAdapter().getItemCount() == 5);
        // A one-element array holds the found list, because the lambda cannot assign a local
        // directly. On each poll, the loop rescans the fragments until the NewsFragment has a view
        // and its adapter holds one item.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments())
                if (f instanceof NewsFragment && f.getView() != null) list[0] = f.getView().findViewById(R.id.recyclerView);
            return list[0] != null && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list[0].getAdapter()).getData().size() == 1;
        });
        Article art = (Article) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list[0].getAdapter()).getData().get(0);
        assertEquals("a3", art.getArticleId());
        assertEquals(View.GONE, a.findViewById(R.id.view_error).getVisibility());
    }
}
