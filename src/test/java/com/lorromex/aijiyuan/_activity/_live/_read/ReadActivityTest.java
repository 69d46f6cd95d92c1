/*
 * Checks that ReadActivity loads its fixed newspaper page and shows one FuseItem row whose first
 * article is a7.
 */
package com.lorromex.aijiyuan._activity._live._read;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import fuse.FuseItem;

public class ReadActivityTest extends AppTest {
    /** The read channel shows the articles of its fixed newspaper page. */
    @Test
    public void showsTheNewspaperPage() {
        ReadActivity a = Robolectric.buildActivity(ReadActivity.class).setup().get();
        RecyclerView[] rv = new RecyclerView[1];
        // The RecyclerView is looked up again on each poll, and the one-element array carries it
        // out of the lambda.
        waitFor(() -> (rv[0] = a.findViewById(R.id.recyclerView)) != null
                && ((BaseQuickAdapter<?, ?>) rv[0].getAdapter()).getData().size() == 1);
        // Each row is a FuseItem that groups articles; index 0 of its data is the first article in
        // the group.
        FuseItem row = (FuseItem) ((BaseQuickAdapter<?, ?>) rv[0].getAdapter()).getData().get(0);
        assertEquals("a7", row.getData().get(0).getArticleId());
    }
}
