/*
 * Tests that each type chip in the posts feed header opens a type list screen with its own posts.
 * The loop clicks chip 0 and then chip 1, builds each started screen from its captured intent,
 * waits for the screen's header and records how many posts it lists. Type 0 holds the one seeded
 * post and type 1 holds none.
 */
package com.lorromex.aijiyuan._activity._community._content._type;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan.HomePage;
import com.lorromex.aijiyuan._activity._community._content.ContentAdapter;
import com.lorromex.aijiyuan._activity._community._content.ContentFragment;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ContentTypeListActivityTest extends AppTest {
    /** A type chip on the posts channel opens that type's posts under its header; another type has its own. */
    @Test
    public void browsesPostsOfOneType() {
        ContentFragment f = HomePage.open("p-info", ContentFragment.class);
        RecyclerView posts = f.getView().findViewById(R.id.recyclerView);
        waitFor(() -> ((ContentAdapter) posts.getAdapter()).getData().size() == 1);
        // Row -1 is the feed's header, which holds the chip list.
        RecyclerView types = HomePage.row(posts, -1).findViewById(R.id.rv_content_type);
        BaseQuickAdapter<?, ?> chips = (BaseQuickAdapter<?, ?>) types.getAdapter();
        int[] sizes = new int[2];
        for (int t = 0; t < 2; t++) {
            // Clearing before each click keeps started() on this chip's intent.
            HomePage.clearStarted();
            chips.getOnItemClickListener().onItemClick(chips, null, t);
            Intent i = HomePage.started();
            ContentTypeListActivity a = Robolectric.buildActivity(ContentTypeListActivity.class, i).setup().get();
            ContentAdapter list = (ContentAdapter) a.recyclerView.getAdapter();
            // The header count reaching 1 marks the screen as loaded before its data size is read.
            waitFor(() -> list.getHeaderLayoutCount() == 1);
            sizes[t] = list.getData().size();
            // Only the first type's header text is checked: 1 post and 0 visits.
            if (t == 0) assertEquals("帖子1 | 访问0", ((TextView) HomePage.row(a.recyclerView, -1).findViewById(R.id.tv_num)).getText().toString());
        }
        assertEquals(1, sizes[0]);
        assertEquals(0, sizes[1]);
    }
}
