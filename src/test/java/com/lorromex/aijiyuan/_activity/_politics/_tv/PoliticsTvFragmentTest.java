/*
 * Robolectric test of the 问政视频 search results. searchTv opens SearchInputActivity with a keyword,
 * waits for a PoliticsTvFragment, picks the tab at index 2 through the tab adapter's listener, and
 * waits for exactly one result. row idles the main looper and returns the first row. The test
 * checks the title, a star and its stored count, the refused unstar, and that a row tap opens the
 * programme.
 */
package com.lorromex.aijiyuan._activity._politics._tv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan.MineKit;
import com.lorromex.aijiyuan._activity._politics._tv._detail.PoliticsTvDetailsActivity;
import com.lorromex.aijiyuan._activity._search._input.SearchInputActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

public class PoliticsTvFragmentTest extends AppTest {
    /** Searches for keyword (as SearchInputActivity.start puts it) and opens the 问政视频 result tab. */
    static PoliticsTvFragment searchTv(String keyword) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SearchInputActivity.class).putExtra("keyword", keyword);
        SearchInputActivity s = Robolectric.buildActivity(SearchInputActivity.class, i).setup().get();
        waitFor(() -> fragment(s, PoliticsTvFragment.class) != null);
        BaseQuickAdapter<?, ?> tabs = (BaseQuickAdapter<?, ?>) ((RecyclerView) s.findViewById(R.id.rv_type)).getAdapter();
        // The tab listener is called directly with a null view; index 2 of rv_type is the 问政视频
        // tab.
        tabs.getOnItemClickListener().onItemClick(tabs, null, 2);
        PoliticsTvFragment f = fragment(s, PoliticsTvFragment.class);
        // Exactly one result must load for "面对面"; row always reads position 0.
        waitFor(() -> f.adapter.getData().size() == 1);
        return f;
    }

    static View row(PoliticsTvFragment f) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Idling first runs any pending rebind, so the holder reflects the latest data after a
        // star.
        return f.rvTv.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Politics TV found by search lists its programme; a star counts, the opposite is refused, a tap opens the programme. */
    @Test
    public void listsStarsAndOpensTvProgramme() {
        signIn();
        PoliticsTvFragment f = searchTv("面对面");
        // The title text includes a leading "|  " prefix, so the expected string contains it too.
        assertEquals("|  问政面对面 第一期", ((TextView) row(f).findViewById(R.id.tv_title)).getText().toString());
        row(f).findViewById(R.id.tv_star).performClick();
        // The count changes only after the response, so the wait re-reads the freshly bound star
        // text until it shows "1".
        waitFor(() -> "1".equals(((TextView) row(f).findViewById(R.id.tv_star)).getText().toString()));
        assertEquals(1, Store.num(Store.find("politicsTv", "tvId", "ptv1"), "pariseNum"));
        row(f).findViewById(R.id.tv_unstar).performClick();
        assertEquals("已选择~", MineKit.toast());
        // A tap on the row itself, rather than on a button, starts PoliticsTvDetailsActivity with
        // the tvId extra.
        row(f).performClick();
        Intent tv = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(PoliticsTvDetailsActivity.class.getName(), tv.getComponent().getClassName());
        assertEquals("ptv1", tv.getStringExtra("tvId"));
    }
}
