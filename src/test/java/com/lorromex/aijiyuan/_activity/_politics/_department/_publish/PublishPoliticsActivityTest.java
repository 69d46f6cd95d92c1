/*
 * Robolectric tests of publishing an ask. pickDepartment drives the department picker: it clicks
 * tv_department, builds SelectDepartmentActivity from the intent that click started, waits for two
 * departments, calls the list's item listener and checks that the picker finishes. publishesAsk
 * starts from the loaded 问政 tab, fills in the title and body, picks a department and a photo,
 * submits, then checks both the stored record and the tab's refreshed list. refusesIncompleteAsk
 * checks the order of validation messages and that the store still holds two asks.
 */
package com.lorromex.aijiyuan._activity._politics._department._publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan.MineKit;
import com.lorromex.aijiyuan._activity._politics._department.PoliticsDepartmentFragment;
import com.lorromex.aijiyuan._activity._politics._department.PoliticsDepartmentFragmentTest;
import com.lorromex.aijiyuan._activity._politics._select.SelectDepartmentActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

public class PublishPoliticsActivityTest extends AppTest {
    /** Picks a department the way the user does: the picker screen lists them and a tap hands one back. */
    static void pickDepartment(PublishPoliticsActivity p, int i) {
        MineKit.click(p.findViewById(R.id.tv_department));
        // Building the picker from the intent that p started gives it whatever extras the publish
        // screen passed.
        SelectDepartmentActivity s = Robolectric.buildActivity(SelectDepartmentActivity.class,
                shadowOf(p).getNextStartedActivity()).setup().get();
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) s.findViewById(R.id.recyclerView)).getAdapter();
        waitFor(() -> list.getData().size() == 2);
        // The listener is called with a null view. Index 1 is the department that publishesAsk
        // then sees shown as "交通局" and stored as adminId "d2".
        list.getOnItemClickListener().onItemClick(list, null, i);
        assertTrue(s.isFinishing());
    }

    /** From the 问政 tab an ask with a department and a photo is published; the tab's list refreshes with it. */
    @Test
    public void publishesAsk() {
        signIn();
        PoliticsDepartmentFragment tab = PoliticsDepartmentFragmentTest.politicsTab();
        // iv_publish lives in the parent fragment's view, not in the department fragment's own
        // view.
        tab.getParentFragment().getView().findViewById(R.id.iv_publish).performClick();
        PublishPoliticsActivity p = Robolectric.buildActivity(PublishPoliticsActivity.class,
                shadowOf(tab.getActivity()).getNextStartedActivity()).setup().get();
        MineKit.type(p, R.id.et_title, "路面破损");
        MineKit.type(p, R.id.et_content, "机场路有坑");
        pickDepartment(p, 1);
        assertEquals("交通局", ((TextView) p.findViewById(R.id.tv_department)).getText().toString());
        // the picker ignores a tap within 800 ms of its last one; on a device that time has long passed
        org.robolectric.util.ReflectionHelpers.setStaticField(com.luck.picture.lib.tools.DoubleUtils.class, "lastClickTime", 0L);
        ((RecyclerView) p.findViewById(R.id.rv_photo)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_photo).performClick();
        // receiveResult answers the pending for-result request with RESULT_OK and MineKit's
        // picked-photo data, the way a returning gallery would.
        shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivityForResult().intent, Activity.RESULT_OK, MineKit.pickedPhoto());
        // tv_right submits the ask, and the screen finishes only after the send succeeds, which is
        // what the next wait relies on.
        MineKit.click(p.findViewById(R.id.tv_right));
        waitFor(p::isFinishing);
        JsonObject ask = Store.find("politics", "title", "路面破损");
        // adminId holds the id of the picked department.
        assertEquals("d2", Store.str(ask, "adminId"));
        assertEquals("机场路有坑", Store.str(ask, "comment"));
        // img holds exactly one entry, for the single photo picked.
        assertEquals(1, ask.getAsJsonArray("img").size());
        // The tab held two asks before; three means it reloaded after publishing, and the new ask
        // comes first.
        waitFor(() -> PoliticsDepartmentFragmentTest.asks(tab).size() == 3);
        assertEquals("路面破损", PoliticsDepartmentFragmentTest.asks(tab).get(0).getTitle());
    }

    /** Title, body and department are required, in that order; nothing is sent before. */
    @Test
    public void refusesIncompleteAsk() {
        signIn();
        // The activity is built without an intent, so no department is preselected.
        PublishPoliticsActivity p = Robolectric.buildActivity(PublishPoliticsActivity.class).setup().get();
        MineKit.click(p.findViewById(R.id.tv_right));
        assertEquals("请输入标题！", MineKit.toast());
        MineKit.type(p, R.id.et_title, "路面破损");
        MineKit.click(p.findViewById(R.id.tv_right));
        assertEquals("请输入内容！", MineKit.toast());
        // A body of only spaces counts as empty and gets the same message as no body at all.
        MineKit.type(p, R.id.et_content, "  ");
        MineKit.click(p.findViewById(R.id.tv_right));
        assertEquals("请输入内容！", MineKit.toast());
        MineKit.type(p, R.id.et_content, "机场路有坑");
        MineKit.click(p.findViewById(R.id.tv_right));
        assertEquals("请选择问政部门！", MineKit.toast());
        // Still two asks, so none of the refused submits reached the store.
        assertEquals(2, Store.all("politics").size());
    }
}
