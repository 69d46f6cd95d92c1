/*
 * Robolectric tests of the 问政 tab inside MainActivity. politicsTab opens the main activity, taps
 * rb_community, takes the first child fragment of PoliticsParentFragment, and waits for two asks,
 * two departments and one banner item. row scrolls the ask list, allowing for header rows, and
 * returns the bound row. asks and politicsTab are public so the publish test can reuse a loaded
 * tab. The tests cover browsing and opening screens, starring and unstarring with the store's
 * pariseNum following along, and login redirects for an anonymous user.
 */
package com.lorromex.aijiyuan._activity._politics._department;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan.MineKit;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._main.MainActivity;
import com.lorromex.aijiyuan._activity._main.PoliticsParentFragment;
import com.lorromex.aijiyuan._activity._politics._department._detail.PoliticsDetailActivity;
import com.lorromex.aijiyuan._activity._politics._department._publish.PublishPoliticsActivity;
import com.lorromex.aijiyuan._activity._web.WebActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Server;
import backend.Store;

public class PoliticsDepartmentFragmentTest extends AppTest {
    /** Opens the app at its 问政 tab, as the user taps it, and waits for the asks and departments. */
    public static PoliticsDepartmentFragment politicsTab() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is reached by tapping rb_community, as a user would, rather than by building the
        // fragment directly.
        a.findViewById(R.id.rb_community).performClick();
        PoliticsDepartmentFragment[] f = new PoliticsDepartmentFragment[1];
        // f is a one-element array so the lambda can hand back the fragment it found. The &&
        // short-circuits while PoliticsParentFragment is not yet attached. All three lists must be
        // loaded because the tests index into each of them.
        waitFor(() -> fragment(a, PoliticsParentFragment.class) != null && (f[0] = (PoliticsDepartmentFragment) fragment(a,
                PoliticsParentFragment.class).getChildFragmentManager().getFragments().get(0)).departAdapter.getData().size() == 2
                && f[0].degreeAdapter.getData().size() == 2 && f[0].banner.getData().size() == 1);
        return f[0];
    }

    /** The asks the list shows. */
    public static java.util.List<politics.PoliticsBean> asks(PoliticsDepartmentFragment f) {
        return f.departAdapter.getData();
    }

    static View row(PoliticsDepartmentFragment f, int i) {
        // Adapter positions count header rows, so ask i sits at i plus getHeaderLayoutCount. For
        // example, with one header, ask 0 is at position 1, and leaving out the offset would
        // return the header.
        f.rvDepartment.scrollToPosition(i + f.departAdapter.getHeaderLayoutCount());
        // Idling the main looper runs the pending layout so that the holder exists. A holder still
        // null after one idle would throw on the next line.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return f.rvDepartment.findViewHolderForAdapterPosition(i + f.departAdapter.getHeaderLayoutCount()).itemView;
    }

    /** The 问政 tab shows the banner, the department strip and the asks; banner, row and department open their screens. */
    @Test
    public void browsesAsks() {
        signIn();
        PoliticsDepartmentFragment f = politicsTab();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((ViewGroup) f.banner.getChildAt(0)).getChildAt(0).performClick();
        Intent web = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The expected url is built from Server.base(), so it follows whatever base the backend
        // reports.
        assertEquals(Server.base() + "api/page/goPage?type=5", web.getStringExtra("url"));
        assertEquals("小区门口路灯不亮", f.departAdapter.getItem(0).getTitle());
        // Row 0 is answered and row 1 is not, which is why their respond lines differ.
        assertEquals("回答：已回复，请点击查看", ((TextView) row(f, 0).findViewById(R.id.tv_respond)).getText().toString());
        assertEquals("回答：您的提问已转交相关部门，请耐心等待。", ((TextView) row(f, 1).findViewById(R.id.tv_respond)).getText().toString());
        row(f, 1).performClick();
        Intent detail = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(PoliticsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The ask id reaches PoliticsDetailActivity under the extra key depId.
        assertEquals("pl2", detail.getStringExtra("depId"));
        // The department strip's listener is called directly with a null view, so that listener
        // must not touch its view argument.
        f.degreeAdapter.getOnItemClickListener().onItemClick(f.degreeAdapter, null, 1);
        Intent publish = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(PublishPoliticsActivity.class.getName(), publish.getComponent().getClassName());
        // The whole DepartmentBean is passed as the "bean" extra; it is identified here by
        // personId "d2".
        assertEquals("d2", ((department.DepartmentBean) publish.getSerializableExtra("bean")).getPersonId());
    }

    /** Star and unstar an ask; the count and the store follow, and the opposite choice is refused. */
    @Test
    public void likesAndUnlikesAsk() {
        signIn();
        PoliticsDepartmentFragment f = politicsTab();
        row(f, 0).findViewById(R.id.tv_star).performClick();
        // isLike changes only after the request returns, so the count and store are read after
        // waiting for it to become 1.
        waitFor(() -> f.departAdapter.getItem(0).getIsLike() == 1);
        assertEquals("1", ((TextView) row(f, 0).findViewById(R.id.tv_star)).getText().toString());
        assertEquals(1, Store.num(Store.find("politics", "proliticsId", "pl1"), "pariseNum"));
        // Once the ask is starred, the opposite choice is refused locally with the "已选择~" toast.
        row(f, 0).findViewById(R.id.tv_unstar).performClick();
        assertEquals("已选择~", MineKit.toast());
        // A second tap on the star takes the like back: isLike returns to 0 and pariseNum goes
        // from 1 to 0.
        row(f, 0).findViewById(R.id.tv_star).performClick();
        waitFor(() -> f.departAdapter.getItem(0).getIsLike() == 0);
        assertEquals(0, Store.num(Store.find("politics", "proliticsId", "pl1"), "pariseNum"));
    }

    /** Voting and picking a department need a login; without one the login screen opens and nothing is sent. */
    @Test
    public void votingAndAskingNeedLogin() {
        // There is no signIn here, so every action runs as an anonymous user.
        PoliticsDepartmentFragment f = politicsTab();
        row(f, 0).findViewById(R.id.tv_star).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(f.getActivity()).getNextStartedActivity().getComponent().getClassName());
        f.degreeAdapter.getOnItemClickListener().onItemClick(f.degreeAdapter, null, 0);
        assertEquals(LoginActivity.class.getName(), shadowOf(f.getActivity()).getNextStartedActivity().getComponent().getClassName());
        // pariseNum is still 0, which shows the refused star sent nothing.
        assertEquals(0, Store.num(Store.find("politics", "proliticsId", "pl1"), "pariseNum"));
    }
}
