/*
 * Opens the special-zone screen for zone a5 and checks its title and that its single group starts
 * with article a6. It then taps that article through the zone adapter's item listener. The article
 * detail must start with a6 as newsID.
 */
package com.lorromex.aijiyuan._activity._news._area;

import static com.lorromex.aijiyuan._activity._news._comment.NewsCommentChildActivityTest.idView;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._news.NewsAdapter;
import com.lorromex.aijiyuan._activity._news._details.NewsDetailsActivity;
import com.lorromex.aijiyuan._activity._news._fuse.FuseNewsAdapter;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SpecialAreaActivityTest extends AppTest {
    /** A zone opens with its header and articles; an article in it opens its detail. */
    @Test
    public void opensSpecialZone() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SpecialAreaActivity.class).putExtra("areaID", "a5");
        SpecialAreaActivity a = Robolectric.buildActivity(SpecialAreaActivity.class, i).setup().get();
        FuseNewsAdapter adapter = (FuseNewsAdapter) a.rvNews.getAdapter();
        // The zone adapter holds groups, each carrying its own article list, so one group is
        // expected here.
        waitFor(() -> adapter.getData().size() == 1);
        assertEquals("港区专区", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("a6", adapter.getData().get(0).getData().get(0).getArticleId());
        // The click is sent with a NewsAdapter built over the group's articles, in which position
        // 0 is a6.
        adapter.getOnItemClickListener().onItemClick(new NewsAdapter(adapter.getData().get(0).getData(), false), idView(0), 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("a6", next.getStringExtra("newsID"));
    }
}
