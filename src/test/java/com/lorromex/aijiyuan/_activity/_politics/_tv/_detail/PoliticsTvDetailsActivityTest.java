/*
 * Robolectric tests of the politics TV programme screen. open starts it for "ptv1" and waits until
 * departAdapter holds two items and degreeAdapter exists. star scrolls rv_recommend to position 1
 * and returns the star view of that row. One test checks the video URL, sends a barrage through
 * AtlasDetailsActivityTest.submit, stars a related ask, and follows both adapters' clicks. The
 * other checks the login redirect and the refusal of an empty barrage.
 */
package com.lorromex.aijiyuan._activity._politics._tv._detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan.MineKit;
import com.lorromex.aijiyuan._activity._atlas._details.AtlasDetailsActivityTest;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._politics._department.PoliticsDepartAdapter;
import com.lorromex.aijiyuan._activity._politics._department._detail.PoliticsDetailActivity;
import com.lorromex.aijiyuan._activity._politics._department._publish.PublishPoliticsActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

public class PoliticsTvDetailsActivityTest extends AppTest {
    static PoliticsTvDetailsActivity open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PoliticsTvDetailsActivity.class).putExtra("tvId", "ptv1");
        PoliticsTvDetailsActivity a = Robolectric.buildActivity(PoliticsTvDetailsActivity.class, i).setup().get();
        // degreeAdapter is null-checked as well, because the tests call its listener and it may
        // not exist yet when the asks arrive.
        waitFor(() -> a.departAdapter.getData().size() == 2 && a.degreeAdapter != null);
        return a;
    }

    /** The star of the first related ask (below the department strip). */
    static TextView star(PoliticsTvDetailsActivity a) {
        RecyclerView list = a.findViewById(R.id.rv_recommend);
        // Position 0 holds the department strip, so the first ask is at 1. Scrolling and then
        // idling binds that row before its holder is read.
        list.scrollToPosition(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_star);
    }

    /** The programme plays its video; a barrage is stored; a related ask can be starred; asks and departments open their detail screens. */
    @Test
    public void watchesAndSendsBarrage() {
        signIn();
        PoliticsTvDetailsActivity a = open();
        // The player's current url must equal the store record's videoUrl, so the expectation
        // follows the data rather than a fixed string.
        assertEquals(Store.str(Store.find("politicsTv", "tvId", "ptv1"), "videoUrl"), a.videoPlayer.jzDataSource.getCurrentUrl().toString());
        a.findViewById(R.id.tv_publish_barrage).performClick();
        // submit, borrowed from the atlas test, fills in and sends the barrage input on this
        // activity.
        AtlasDetailsActivityTest.submit(a, "支持");
        waitFor(() -> "发布成功".equals(MineKit.toast()));
        // The stored barrage points back to the programme through polId.
        assertEquals("ptv1", Store.str(Store.find("barrage", "content", "支持"), "polId"));
        // The shared loadingUp check must report false once the send has succeeded.
        assertFalse(AtlasDetailsActivityTest.loadingUp());
        star(a).performClick();
        // star(a) is called again inside the lambda, so each check reads the row as freshly bound.
        waitFor(() -> "1".equals(star(a).getText().toString()));
        assertEquals(1, Store.num(Store.find("politics", "proliticsId", "pl1"), "pariseNum"));
        // Both listeners are called directly with a null view at position 0: an ask opens its
        // detail screen, and a department opens the publisher.
        a.departAdapter.getOnItemClickListener().onItemClick(a.departAdapter, null, 0);
        assertEquals(PoliticsDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.degreeAdapter.getOnItemClickListener().onItemClick(a.degreeAdapter, null, 0);
        assertEquals(PublishPoliticsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** A barrage needs a login, and an empty one is refused without a request. */
    @Test
    public void barrageNeedsLoginAndText() {
        PoliticsTvDetailsActivity a = open();
        a.findViewById(R.id.tv_publish_barrage).performClick();
        // For an anonymous user, the barrage button only starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        signIn();
        MineKit.click(a.findViewById(R.id.tv_publish_barrage));
        AtlasDetailsActivityTest.submit(a, "");
        assertEquals("弹幕不能为空！", MineKit.toast());
        // No barrage was stored, so the empty text was refused before any request.
        assertEquals(0, Store.all("barrage").size());
    }
}
