/*
 * Tests the feedback form: sending text with a photo, refusing blank text, and the confirm dialog
 * shown before leaving. The first test adds a photo through the rv_photo grid, waits until it is
 * in the photo adapter and submits. It then checks that the stored feedback holds the text and an
 * image URL under the server's upload path.
 */
package com.lorromex.aijiyuan._activity._feedback;

import static com.lorromex.aijiyuan.MineKit.click;
import static com.lorromex.aijiyuan.MineKit.pick;
import static com.lorromex.aijiyuan.MineKit.row;
import static com.lorromex.aijiyuan.MineKit.toast;
import static com.lorromex.aijiyuan.MineKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.Server;
import backend.Store;

public class FeedBackActivityTest extends AppTest {
    /** Feedback text with a photo: the photo is uploaded first, then the backend keeps both. */
    @Test
    public void sendsFeedbackWithPhoto() {
        signIn();
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        type(a, R.id.et_content, "建议增加夜间模式");
        // Row 0's photo cell is tapped through pick; the wait below confirms that one photo
        // arrived.
        pick(a, row(a.findViewById(R.id.rv_photo), 0, com.luck.picture.lib.R.id.iv_photo));
        waitFor(() -> a.photoAdapter.getData().size() == 1);
        click(a.findViewById(R.id.tv_right));
        waitFor(() -> !Store.all("feedback").isEmpty());
        JsonObject f = Store.all("feedback").get(0);
        assertEquals("建议增加夜间模式", Store.str(f, "content"));
        assertTrue(Store.str(f, "imgUrl").startsWith(Server.base() + "upload/"));
        // The form finishes only after saving, so this wait comes last.
        waitFor(a::isFinishing);
    }

    /** Empty text is refused; leaving asks to confirm and stays on cancel. */
    @Test
    public void refusesEmptyAndConfirmsLeaving() {
        signIn();
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Text of spaces alone counts as empty and is refused.
        type(a, R.id.et_content, "   ");
        click(a.findViewById(R.id.tv_right));
        assertEquals("请输入内容！", toast());
        // Back opens a confirm dialog; its negative button keeps the form open and nothing is
        // stored.
        a.onBackPressed();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认放弃提交？", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(a.isFinishing());
        assertTrue(Store.all("feedback").isEmpty());
    }
}
