/*
 * Tests the publish-gallery editor, whose rv_container pages hold first the photo grid, title and
 * type list, then the remark inputs. pickPhotos taps the grid's add cell and answers the picker
 * launch with a result built from MineKit.pickedPhoto. page idles the looper before reading a view
 * holder. The cases publish from the atlas page's button and check the stored typeId, remark and
 * upload URL, re-pick photos after 下一步 and expect only the new set to be published, and check the
 * photo and title prompts plus the confirm-before-leave dialog.
 */
package com.lorromex.aijiyuan._activity._atlas._publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan.MineKit;
import com.lorromex.aijiyuan._activity._atlas.AtlasFragment;
import com.lorromex.aijiyuan._activity._atlas.AtlasFragmentTest;
import com.lorromex.hangkonggang.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

public class PublishAtlasActivityTest extends AppTest {
    /**
     * Idles first so pending layout is bound; the holder is null when position i is not laid out,
     * which is why one test scrolls back to 0.
     */
    static View page(PublishAtlasActivity p, int i) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) p.findViewById(R.id.rv_container)).findViewHolderForAdapterPosition(i).itemView;
    }

    static void pickPhoto(PublishAtlasActivity p) {
        pickPhotos(p, 1);
    }

    /** Taps the grid's add cell (its last) and answers with n photos. */
    static void pickPhotos(PublishAtlasActivity p, int n) {
        // The grid sits inside page 0, so this works only while that page is bound.
        RecyclerView grid = page(p, 0).findViewById(R.id.rv_photo);
        // the picker ignores a tap within 800 ms of its last one; on a device that time has long passed
        org.robolectric.util.ReflectionHelpers.setStaticField(com.luck.picture.lib.tools.DoubleUtils.class, "lastClickTime", 0L);
        // The add cell is the grid's last item, found at getItemCount() - 1; with no photos yet
        // that is position 0.
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.iv_photo).performClick();
        java.util.ArrayList<LocalMedia> photos = new java.util.ArrayList<>();
        // Each pass appends the same canned pick, so n passes give n photos; for n = 3 the result
        // holds three.
        for (int i = 0; i < n; i++) {
            photos.addAll(PictureSelector.obtainMultipleResult(MineKit.pickedPhoto()));
        }
        // The launch for result is answered with RESULT_OK and the photo list, as the picker would
        // return it.
        shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(photos));
    }

    /** The atlas page's publish button opens the editor; a photo, title, type and remark are published. */
    @Test
    public void publishesGallery() {
        signIn();
        AtlasFragment atlas = AtlasFragmentTest.homePage("图集", AtlasFragment.class);
        atlas.getView().findViewById(R.id.iv_publish).performClick();
        PublishAtlasActivity p = Robolectric.buildActivity(PublishAtlasActivity.class,
                shadowOf(atlas.getActivity()).getNextStartedActivity()).setup().get();
        RecyclerView types = page(p, 0).findViewById(R.id.rv_type);
        // The type list fills after a load; waiting for two items makes position 1 exist for the
        // tap below.
        waitFor(() -> types.getAdapter().getItemCount() == 2);
        pickPhoto(p);
        ((EditText) page(p, 0).findViewById(R.id.et_title)).setText("港区日出");
        // The test expects type position 1 to be stored as typeId 2.
        MineKit.click(types.findViewHolderForAdapterPosition(1).itemView);
        page(p, 0).findViewById(R.id.tv_next).performClick();
        ((EditText) page(p, 1).findViewById(R.id.et_des)).setText("第一缕光");
        MineKit.click(p.findViewById(R.id.tv_right));
        // Finishing marks the end of uploading and posting.
        waitFor(p::isFinishing);
        assertEquals("发布成功！", MineKit.toast());
        JsonObject g = Store.find("photo", "title", "港区日出");
        assertEquals("2", Store.str(g, "typeId"));
        JsonObject photo = g.getAsJsonArray("photo").get(0).getAsJsonObject();
        assertEquals("第一缕光", Store.str(photo, "remark"));
        // A fileUrl under the server's upload path shows the photo was uploaded before the gallery
        // was stored.
        assertTrue(Store.str(photo, "fileUrl").startsWith(backend.Server.base() + "upload/"));
    }

    /** Photos picked again after 下一步 replace the earlier photo pages; the new photos are published. */
    @Test
    public void publishesPhotosPickedAgain() {
        signIn();
        PublishAtlasActivity p = Robolectric.buildActivity(PublishAtlasActivity.class).setup().get();
        pickPhoto(p);
        ((EditText) page(p, 0).findViewById(R.id.et_title)).setText("航站楼夜景");
        page(p, 0).findViewById(R.id.tv_next).performClick();
        ((RecyclerView) p.findViewById(R.id.rv_container)).scrollToPosition(0);
        pickPhotos(p, 3);
        MineKit.click(p.findViewById(R.id.tv_right));
        waitFor(p::isFinishing);
        assertEquals("发布成功！", MineKit.toast());
        // Three photos, not four, shows the new pick replaced the first photo.
        assertEquals(3, Store.find("photo", "title", "航站楼夜景").getAsJsonArray("photo").size());
    }

    /** Publishing needs a photo and a title (on 发布 and 下一步); back asks before leaving. */
    @Test
    public void refusesMissingPhotoOrTitle() {
        signIn();
        PublishAtlasActivity p = Robolectric.buildActivity(PublishAtlasActivity.class).setup().get();
        // With no photo chosen, the 发布 check reports the missing photo first.
        p.findViewById(R.id.tv_right).performClick();
        assertEquals("请选择图片！", MineKit.toast());
        pickPhoto(p);
        page(p, 0).findViewById(R.id.tv_next).performClick();
        assertEquals("请填写标题！", MineKit.toast());
        MineKit.click(p.findViewById(R.id.tv_right));
        assertEquals("请填写标题！", MineKit.toast());
        // The photo records stay at two, so neither refused attempt stored a gallery.
        assertEquals(2, Store.all("photo").size());
        MineKit.click(p.findViewById(R.id.tv_left));
        // Back does not leave at once; it shows an AlertDialog, and only its positive button
        // confirms.
        assertEquals(false, p.isFinishing());
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Idled so the finish triggered by the dialog button runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(p.isFinishing());
    }
}
