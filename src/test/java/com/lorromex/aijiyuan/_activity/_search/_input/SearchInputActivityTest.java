/*
 * Robolectric tests of the search screen. open starts it with a keyword extra. A non-empty keyword
 * searches at once: the screen shows four category tabs and a view pager whose first page is a
 * NewsFragment, and it stores the word in the "searchHistory" preference as a JSON array. An empty
 * keyword shows a prompt toast, loads three hot words and keeps the pager hidden. A search typed
 * into the box puts the new word first and trims the history to nine.
 */
package com.lorromex.aijiyuan._activity._search._input;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.FragmentPagerAdapter;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._news.NewsAdapter;
import com.lorromex.aijiyuan._activity._news.NewsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import utils.SpUtils;

public class SearchInputActivityTest extends AppTest {
    static SearchInputActivity open(String keyword) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SearchInputActivity.class).putExtra("keyword", keyword);
        return Robolectric.buildActivity(SearchInputActivity.class, i).setup().get();
    }

    /** A hot word opens the search with it; the news tab lists the matching articles and the word joins the history. */
    @Test
    public void searchesNews() {
        SearchInputActivity a = open("航空港");
        waitFor(() -> a.categoryAdapter.getData().size() == 4);
        assertEquals(View.VISIBLE, a.viewPager.getVisibility());
        // getItem(0) of the pager adapter is the news page that the next wait inspects.
        NewsFragment news = (NewsFragment) ((FragmentPagerAdapter) a.viewPager.getAdapter()).getItem(0);
        // The fragment's view exists only after the pager attaches it, so it is null-checked
        // before its recyclerView is read.
        waitFor(() -> news.getView() != null && ((NewsAdapter) ((androidx.recyclerview.widget.RecyclerView) news.getView()
                .findViewById(com.lorromex.hangkonggang.R.id.recyclerView)).getAdapter()).getData().size() == 1);
        // History starts empty, so after one search it holds just this word.
        assertEquals("[\"航空港\"]", SpUtils.getString("searchHistory", ""));
    }

    /** Opened empty (from the search box) it asks for a word; history keeps the newest nine. */
    @Test
    public void asksForWordAndKeepsNineInHistory() {
        // The history is seeded with nine words, already at the limit.
        SpUtils.putString("searchHistory", "[\"w1\",\"w2\",\"w3\",\"w4\",\"w5\",\"w6\",\"w7\",\"w8\",\"w9\"]");
        SearchInputActivity a = open("");
        assertEquals("请输入搜索关键词！", ShadowToast.getTextOfLatestToast());
        waitFor(() -> a.hotAdapter.getData().size() == 3);
        assertEquals(View.GONE, a.viewPager.getVisibility());
        a.etSearch.setText("w10");
        // onEditorAction with IME_ACTION_SEARCH takes the same path as the keyboard's search key.
        a.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // w10 goes to the front and w9, the oldest, is dropped so that nine remain.
        assertEquals("[\"w10\",\"w1\",\"w2\",\"w3\",\"w4\",\"w5\",\"w6\",\"w7\",\"w8\"]", SpUtils.getString("searchHistory", ""));
    }
}
