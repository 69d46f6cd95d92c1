/*
 * Robolectric tests of the services page, the third page of the main pager. open() builds the main
 * screen, turns the pager to that page and waits until the page's adapter has groups. Then the
 * banner and a service row are tapped, or a weather record is stored first and the header text is
 * read. Expected titles and links come from the records in Store, so the tests follow the backend
 * data rather than fixed lists.
 */
package com.lorromex.aijiyuan._fragment._convenient;

import static com.lorromex.aijiyuan._activity._main.MainActivityTest.next;
import static com.lorromex.aijiyuan._activity._main.MainActivityTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.weather.LocalWeatherLive;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._main.MainActivity;
import com.lorromex.aijiyuan._activity._web.WebActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;
import utils.SpUtils;

public class ConvenientFragmentTest extends AppTest {
    MainActivity a;
    ConvenientFragment f;

    void open() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 2 is the services page; false turns the pager without animation, so page() finds
        // the fragment at once.
        MainActivity.getViewPager().setCurrentItem(2, false);
        f = page(a, ConvenientFragment.class);
        // The groups arrive asynchronously, and getItem gives null until the data is there, so the
        // test waits for at least one row.
        waitFor(() -> f.convenientAdapter != null && f.convenientAdapter.getData().size() > 0);
    }

    /** The services page lists the backend's groups under a banner; banner and service taps open the web pages, sharing only what needs no login. */
    @Test
    public void servicesOpenTheirPages() {
        open();
        // The first group of the first "convenient" record must show as the adapter's first row.
        JsonObject group = Store.all("convenient").get(0).getAsJsonArray("group").get(0).getAsJsonObject();
        assertEquals(Store.str(group, "title"), f.convenientAdapter.getItem(0).getTitle());
        // The banner sits inside the list; its first page's first child is the tappable image.
        ViewGroup banner = f.recyclerView.findViewById(R.id.banner);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        Intent web = next(a);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The banner link ends in type=11 and, unlike the service below, may be shared.
        assertTrue(web.getStringExtra("url").endsWith("type=11"));
        assertTrue(web.getBooleanExtra("canShare", false));
        f.recyclerView.scrollToPosition(1);
        // Scrolling only requests a layout, so the test waits until row 1 has a view holder.
        waitFor(() -> f.recyclerView.findViewHolderForAdapterPosition(1) != null);
        // Row 1 holds its own nested list of services.
        RecyclerView row = f.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recyclerView);
        BaseQuickAdapter items = (BaseQuickAdapter) row.getAdapter();
        // The click is handed data index 1 with a null view, as the adapter's listener would
        // receive it.
        items.getOnItemClickListener().onItemClick(items, null, 1);
        web = next(a);
        assertEquals("公积金", web.getStringExtra("title"));
        assertFalse(web.getBooleanExtra("canShare", true));
    }

    /** The header shows the stored weather of the user's city. */
    @Test
    public void headerShowsStoredWeather() {
        LocalWeatherLive live = new LocalWeatherLive();
        live.setWeather("晴");
        live.setTemperature("25");
        live.setHumidity("40");
        // The weather is stored as Gson JSON under WEATHER_DETAILS1 before the screen opens, so
        // the header can read it when it is built.
        SpUtils.put("WEATHER_DETAILS1", new Gson().toJson(live));
        open();
        ViewGroup header = f.recyclerView;
        // Temperature with ℃ and humidity are joined on two lines: 25 and 40 give "25℃\n湿度40".
        assertEquals("25℃\n湿度40", ((TextView) header.findViewById(R.id.tv_temperature)).getText().toString());
        assertTrue(((TextView) header.findViewById(R.id.tv_weather_status)).getText().toString().endsWith("\n晴"));
    }
}
