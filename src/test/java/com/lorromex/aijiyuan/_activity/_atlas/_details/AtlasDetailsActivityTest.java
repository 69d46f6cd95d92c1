/*
 * Tests the gallery details screen, opened either from the atlas list or from an intent built
 * straight from the Store's photo record. Helpers open the screen, build that intent, fill and
 * send the comment dialog, and detect a loading dialog still showing; the comment screen tests
 * reuse submit and loadingUp. The cases cover viewing and collecting a gallery with the list row
 * following, posting a comment that raises the badge and then opening the comment list, finishing
 * when no gallery is passed, and refusing to comment when signed out or with empty text.
 */
package com.lorromex.aijiyuan._activity._atlas._details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._atlas.AtlasFragment;
import com.lorromex.aijiyuan._activity._atlas.AtlasFragmentTest;
import com.lorromex.aijiyuan._activity._atlas._comment.AtlasCommentActivity;
import com.lorromex.aijiyuan._activity._atlas._type.AtlasAdapter;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.widget.CheckedImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class AtlasDetailsActivityTest extends AppTest {
    /**
     * setup runs the activity through create, start and resume, so the views are ready on return.
     */
    static AtlasDetailsActivity open(Intent i) {
        return Robolectric.buildActivity(AtlasDetailsActivity.class, i).setup().get();
    }

    static Intent gallery(String id) {
        // Gson maps the stored photo JSON onto AtlasInfo, giving the screen the same atlasBean
        // extra the list would pass.
        model.AtlasInfo bean = new com.google.gson.Gson().fromJson(Store.find("photo", "photoId", id), model.AtlasInfo.class);
        return new Intent(RuntimeEnvironment.getApplication(), AtlasDetailsActivity.class).putExtra("atlasBean", bean);
    }

    /** Types text into the open comment input dialog and sends it. */
    public static void submit(androidx.fragment.app.FragmentActivity a, String text) {
        // The dialog is added by a fragment transaction, so the looper is idled before the lookup
        // by tag commentList; if the dialog was never opened, f is null and this throws.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("commentList");
        ((EditText) f.getView().findViewById(R.id.et_comment)).setText(text);
        f.getView().findViewById(R.id.tv_submit).performClick();
    }

    /** Whether the screen's loading spinner (a plain Dialog) is still up. */
    public static boolean loadingUp() {
        // Only dialogs whose class is exactly Dialog count: a shown plain Dialog returns true,
        // while a shown AlertDialog alone returns false.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (d.getClass() == android.app.Dialog.class && d.isShowing()) return true;
        return false;
    }

    /** A gallery row opens the photo pager ("n/N remark"); collect is stored and the list row follows. */
    @Test
    public void viewsAndCollectsGallery() {
        signIn();
        AtlasFragment atlas = AtlasFragmentTest.homePage("图集", AtlasFragment.class);
        AtlasAdapter[] list = new AtlasAdapter[1];
        // The assignment inside the condition saves the first child page's adapter into list[0]
        // once it holds one row; the array lets the lambda store it for later lines.
        waitFor(() -> atlas.getChildFragmentManager().getFragments().size() > 0 && (list[0] = (AtlasAdapter) ((RecyclerView) atlas
                .getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView)).getAdapter()).getData().size() == 1);
        list[0].getOnItemClickListener().onItemClick(list[0], null, 0);
        AtlasDetailsActivity d = open(shadowOf(atlas.getActivity()).getNextStartedActivity());
        // The description is position/total, two spaces, then the photo's remark; for this
        // one-photo gallery that starts 1/1.
        assertEquals("1/1  夜色中的港区", ((TextView) d.findViewById(R.id.tv_des)).getText().toString());
        CheckedImageView collect = d.findViewById(R.id.iv_collect);
        collect.performClick();
        // Collecting is asynchronous; the icon turning checked shows the reply has come back.
        waitFor(collect::isChecked);
        assertEquals(1, Store.num(Store.find("photo", "photoId", "ph1"), "collectionNum"));
        // isCollection of 1 on the list's row shows the details screen wrote the change back to
        // the list data.
        assertEquals(1, list[0].getItem(0).getIsCollection());
    }

    /** A comment from the gallery page is stored and bumps the badge; the icon opens the comment list. */
    @Test
    public void commentsOnGallery() {
        signIn();
        AtlasDetailsActivity d = open(gallery("ph1"));
        TextView badge = d.findViewById(R.id.tv_unread_num);
        assertEquals(android.view.View.GONE, badge.getVisibility());
        d.findViewById(R.id.tv_comment).performClick();
        submit(d, "好看");
        // The badge text changes only after the server replies, so the wait is on its text.
        waitFor(() -> "1".equals(badge.getText().toString()));
        assertEquals("ph1", Store.str(Store.find("comment", "content", "好看"), "objectId"));
        assertEquals(android.view.View.VISIBLE, badge.getVisibility());
        assertFalse(loadingUp());
        // Idled so the dialog closing settles before the comment icon is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        d.findViewById(R.id.iv_comment).performClick();
        Intent list = shadowOf(d).getNextStartedActivity();
        assertEquals(AtlasCommentActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("ph1", list.getStringExtra("atlasId"));
    }

    /** Opened without a gallery, the screen closes. */
    @Test
    public void closesWithoutGallery() {
        // With no atlasBean extra the screen finishes during setup.
        assertTrue(open(new Intent(RuntimeEnvironment.getApplication(), AtlasDetailsActivity.class)).isFinishing());
    }

    /** Commenting needs a token (else login), and an empty comment is refused without a request. */
    @Test
    public void commentNeedsLoginAndText() {
        AtlasDetailsActivity d = open(gallery("ph1"));
        d.findViewById(R.id.tv_comment).performClick();
        // Without a token, tapping tv_comment starts LoginActivity instead of opening the dialog.
        assertEquals(LoginActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        signIn();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        d.findViewById(R.id.tv_comment).performClick();
        // Empty text is refused before any request: the toast shows and the Store still holds a
        // single comment.
        submit(d, "");
        assertEquals("评论不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Store.all("comment").size());
    }
}
