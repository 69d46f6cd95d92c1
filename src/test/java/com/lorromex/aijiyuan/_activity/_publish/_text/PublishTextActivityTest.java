/*
 * Robolectric tests of the text article editor. open builds PublishTextActivity from an intent,
 * and intent supplies the flag extra 1 used for new articles. One test fills in the title and
 * body, returns a picked photo through the gallery result, and checks the stored article. Another
 * opens an own article by articleID, edits its title and checks that the same record changed. The
 * third checks the empty-input refusals and the leave confirmation.
 */
package com.lorromex.aijiyuan._activity._publish._text;

import static com.lorromex.aijiyuan._activity._news._comment.NewsCommentChildActivityTest.idView;
import static com.lorromex.aijiyuan._activity._news._details.NewsDetailsActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.hangkonggang.R;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import backend.Store;

public class PublishTextActivityTest extends AppTest {
    static PublishTextActivity open(Intent i) {
        return Robolectric.buildActivity(PublishTextActivity.class, i).setup().get();
    }

    static Intent intent() {
        // With flag 1, the published article is stored with moduleId "2", as
        // publishesArticleWithPhoto asserts.
        return new Intent(RuntimeEnvironment.getApplication(), PublishTextActivity.class).putExtra("flag", 1);
    }

    /** Title, text and a photo from the gallery are published; the photo is uploaded and the screen closes. */
    @Test
    public void publishesArticleWithPhoto() throws Exception {
        signIn();
        PublishTextActivity a = open(intent());
        a.etTitle.setText("我的第一篇");
        a.etContent.setText("正文内容");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the picker ignores taps < 800 ms apart
        // The child-click listener is called directly with a view from idView carrying the
        // picker's iv_photo id, at position 0 of the photo adapter.
        a.photoAdapter.getOnItemChildClickListener().onItemChildClick(a.photoAdapter, idView(com.luck.picture.lib.R.id.iv_photo), 0);
        // The request intent is taken now so that receiveResult can answer exactly that request.
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        File photo = new File(a.getCacheDir(), "p1.png");
        // A small file is written so the picked path exists when the activity uploads it.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia m = new LocalMedia();
        m.setPath(photo.getPath());
        // The compress path points to the same file, so either path the activity reads leads to
        // it.
        m.setCompressPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(m);
        // The selection travels under PictureConfig.EXTRA_RESULT_SELECTION, the key the picture
        // library reads results from.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // The hint is recomputed after the photo is added, taking the picked photo and the typed
        // text into account.
        assertEquals("可添加8图4996字", a.tvHint.getText().toString());
        click(a.tvRight);
        waitFor(a::isFinishing);
        JsonObject article = Store.find("article", "articleTitle", "我的第一篇");
        // publishId "1001" is the same value editsOwnArticle writes to make an article the
        // signed-in user's own.
        assertEquals("1001", Store.str(article, "publishId"));
        assertEquals("2", Store.str(article, "moduleId"));
        // The stored cover ends with the uploaded file's name.
        assertTrue(Store.str(article, "cover").endsWith("p1.png"));
    }

    /** An own article opens for editing with its text; saving changes the same article. */
    @Test
    public void editsOwnArticle() {
        signIn();
        // Giving a3 the publishId 1001 makes it the signed-in user's article, so the editor opens
        // it for editing.
        Store.find("article", "articleId", "a3").addProperty("publishId", "1001");
        PublishTextActivity a = open(new Intent(RuntimeEnvironment.getApplication(), PublishTextActivity.class)
                .putExtra("flag", 1).putExtra("articleID", "a3"));
        // The article loads after setup, so the test waits until its title is in the field before
        // editing.
        waitFor(() -> a.etTitle.getText().toString().equals("周末好去处：港区公园花开正盛"));
        a.etTitle.setText("周末好去处（更新）");
        click(a.tvRight);
        waitFor(a::isFinishing);
        // The record with articleId a3 holds the new title, so saving updated it rather than
        // creating a new article.
        assertEquals("周末好去处（更新）", Store.str(Store.find("article", "articleId", "a3"), "articleTitle"));
    }

    /** Empty title or text is refused before anything is sent; leaving asks to confirm. */
    @Test
    public void refusesEmptyInputAndConfirmsLeaving() {
        signIn();
        PublishTextActivity a = open(intent());
        // before captures the count so the refusals can be shown to add nothing.
        int before = Store.all("article").size();
        click(a.tvRight);
        assertEquals("请输入标题！", ShadowToast.getTextOfLatestToast());
        a.etTitle.setText("标题");
        // Content of only spaces counts as empty and gets the same message as no content.
        a.etContent.setText("   ");
        click(a.tvRight);
        assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast());
        assertEquals(before, Store.all("article").size());
        // tvLeft asks for confirmation, and the activity stays open while the dialog is
        // unanswered.
        click(a.tvLeft);
        TextView msg = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("确认放弃发布？", msg.getText().toString());
        assertFalse(a.isFinishing());
    }
}
