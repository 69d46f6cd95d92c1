/*
 * Tests of the address list. @Before stores two addresses for the signed-in user, the first with
 * defaultType 1 and the second with 0, then opens the list and waits for both rows. One test taps
 * a row to move the default and the other long-presses a row to delete it. Both read the results
 * back from the Store records.
 */
package com.lorromex.aijiyuan._activity._shop._address._list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.hangkonggang.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

public class AddressListActivityTest extends AppTest {
    /**
     * The tests read defaultType back from these same objects after the screen acts, so they rely
     * on Store keeping the objects it was given.
     */
    private final JsonObject[] ads = new JsonObject[2];
    private AddressListActivity a;

    @Before
    public void openWithTwoAddresses() {
        String me = Store.str(signIn(), "personId");
        for (int i = 0; i < 2; i++) {
            ads[i] = new JsonObject();
            ads[i].addProperty("personId", me);
            // Each text field gets its own name plus the index, such as personName0 or zipCode1,
            // so the two rows can be told apart.
            for (String f : new String[]{"personName", "personTel", "address", "zipCode"}) ads[i].addProperty(f, f + i);
            // 1 - i makes ads[0] the default (1) and ads[1] not (0).
            ads[i].addProperty("defaultType", 1 - i);
            Store.add("address", "addressId", ads[i]);
        }
        a = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        waitFor(() -> a.adapter.getData().size() == 2);
    }

    /** Tapping an address makes it the only default and closes the list. */
    @Test
    public void tapSetsDefaultAndCloses() {
        // The adapter's order is not assumed, so the row named personName1, which is the
        // non-default ads[1], is located first.
        int pos = "personName1".equals(a.adapter.getItem(0).getPersonName()) ? 0 : 1;
        a.adapter.getOnItemClickListener().onItemClick(a.adapter, null, pos);
        waitFor(a::isFinishing);
        // After the tap the defaults have swapped: ads[1] is 1 and ads[0] is 0.
        assertEquals(1, Store.num(ads[1], "defaultType"));
        assertEquals(0, Store.num(ads[0], "defaultType"));
    }

    /** A long press offers delete, which removes the address and reloads the list. */
    @Test
    public void longPressDeletes() {
        String id = a.adapter.getItem(1).getAddressId();
        // The long press must reach the real item view at position 1, so it goes through the
        // RecyclerView holder and not through the adapter listener.
        a.rvAddress.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        a.deleteDialog.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> a.adapter.getData().size() == 1);
        assertNull(Store.find("address", "addressId", id));
        assertTrue(!a.deleteDialog.isShowing());
    }
}
