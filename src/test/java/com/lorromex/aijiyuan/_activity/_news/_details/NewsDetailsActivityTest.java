package com.lorromex.aijiyuan._activity._news._details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._main.MainActivity;
import com.lorromex.aijiyuan._fragment._mine.MineFragment2;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Store;
import utils.SpUtils;

public class NewsDetailsActivityTest extends AppTest {
    static ActivityController<NewsDetailsActivity> controller(String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class).putExtra("newsID", id);
        ActivityController<NewsDetailsActivity> c = Robolectric.buildActivity(NewsDetailsActivity.class, i).setup();
        waitFor(() -> c.get().newsDetail != null);
        return c;
    }

    static NewsDetailsActivity open(String id) {
        return controller(id).get();
    }

    /** Taps a view as a user would, after the main looper has run (butterknife's debounce resets there). */
    public static void click(android.view.View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    static int taskLogs(String mark) {
        return Store.where("taskLog", "mark", mark).size();
    }

    /** Types text into the comment dialog that the screen shows and sends it. */
    public static void submitComment(androidx.fragment.app.FragmentActivity a, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("commentList");
        ((EditText) d.getView().findViewById(R.id.et_comment)).setText(text);
        d.getView().findViewById(R.id.tv_submit).performClick();
    }

    /** The web article opens with title, body page and counters; staying its read time earns reading points. */
    @Test
    public void readsArticle() {
        signIn();
        NewsDetailsActivity a = open("a1");
        assertEquals("航空港区召开重点项目推进会", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("1浏览", ((TextView) a.findViewById(R.id.tv_watch_num)).getText().toString());
        WebView web = a.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("api/page/goPage?type=0&objectId=a1"));
        assertEquals(1, a.rvComments.getAdapter().getItemCount() - ((CommentAdapter) a.rvComments.getAdapter()).getHeaderLayoutCount());
        assertEquals(0, taskLogs("news"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> taskLogs("news") == 1);
    }

    /** A recommended article opens in place of this one: the new detail starts and this one closes. */
    @Test
    public void recommendedArticleReplacesThisOne() {
        NewsDetailsActivity a = open("a1");
        RecyclerView rv = a.findViewById(R.id.rv_recommend);
        com.lorromex.aijiyuan._activity._news.NewsAdapter rec = (com.lorromex.aijiyuan._activity._news.NewsAdapter) rv.getAdapter();
        assertEquals("a2", rec.getData().get(0).getArticleId());
        rec.getOnItemClickListener().onItemClick(rec, rv, 0);
        assertEquals("a2", shadowOf(a).getNextStartedActivity().getStringExtra("newsID"));
        assertTrue(a.isFinishing());
    }

    /** A signed-in reader comments on the article; the comment is stored and listed. */
    @Test
    public void commentsOnArticle() {
        signIn();
        NewsDetailsActivity a = open("a1");
        a.findViewById(R.id.tv_comment).performClick();
        submitComment(a, "好消息");
        waitFor(() -> a.tvUnreadNum.getText().toString().equals("2"));
        assertEquals("a1", Store.str(Store.find("comment", "content", "好消息"), "objectId"));
        CommentAdapter adapter = (CommentAdapter) a.rvComments.getAdapter();
        waitFor(() -> adapter.getData().size() == 2);
        assertEquals("好消息", adapter.getData().get(0).getContent());
    }

    /** Like, collect and follow the author; the counters and toggles follow the backend. */
    @Test
    public void likesCollectsAndFollows() {
        signIn();
        NewsDetailsActivity a = open("a3");
        a.tvPraiseNum.performClick();
        waitFor(() -> a.tvPraiseNum.isChecked());
        assertEquals("1点赞", a.tvPraiseNum.getText().toString());
        assertEquals(1, Store.num(Store.find("article", "articleId", "a3"), "praiseNum"));
        click(a.ivCollect);
        waitFor(() -> a.ivCollect.isChecked());
        assertEquals(1, Store.num(Store.find("article", "articleId", "a3"), "collectionNum"));
        assertEquals("关注", a.tvFocus.getText().toString());
        click(a.tvFocus);
        waitFor(() -> a.tvFocus.getText().toString().equals("已关注"));
        assertEquals(1, Store.num(Store.find("user", "personId", "1002"), "fansNum"));
    }

    /** Sharing opens the share board (stand-in: nothing shared); coming back reports the share for points. */
    @Test
    public void sharesArticle() {
        signIn();
        ActivityController<NewsDetailsActivity> c = controller("a1");
        c.get().findViewById(R.id.iv_share).performClick();
        c.pause().stop().restart().start().resume();
        waitFor(() -> taskLogs("shareNews") == 1);
    }

    /** The font size picked from Mine is kept and zooms the open article's text. */
    @Test
    public void changesReadingFontSize() {
        signIn();
        NewsDetailsActivity a = open("a1");
        WebView web = a.findViewById(R.id.webView);
        assertEquals(100, web.getSettings().getTextZoom());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment mine = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment2).findFirst().get();
        click(mine.getView().findViewById(R.id.tv_font));
        SeekBar bar = ShadowDialog.getLatestDialog().findViewById(R.id.seekBar);
        shadowOf(Looper.getMainLooper()).idle();
        // the user drags the bar from its middle to its right end
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, bar.getWidth(), 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.getWidth(), 1, 0));
        assertEquals(20, SpUtils.getInteger("FONT_SIZE", 16).intValue());
        assertEquals(120, web.getSettings().getTextZoom());
    }

    /** The listen button opens the floating reader, which speaks the article text. */
    @Test
    public void listensToArticle() {
        ShadowSettings.setCanDrawOverlays(true);
        NewsDetailsActivity a = open("a1");
        a.findViewById(R.id.iv_listen_top).performClick();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("航空港区召开重点项目推进会。", shadowOf(tts).getLastSpokenText());
        assertNotNull(a.floatWindow);
    }

    /** A closed article refuses comments; an unreviewed one refuses sharing; without overlay right the reader asks for it. */
    @Test
    public void refusesWhatTheArticleOrDeviceDoesNotAllow() {
        signIn();
        Store.find("article", "articleId", "a1").addProperty("isComment", 0);
        Store.find("article", "articleId", "a1").addProperty("state", 0);
        ShadowSettings.setCanDrawOverlays(false);
        NewsDetailsActivity a = open("a1");
        a.findViewById(R.id.tv_comment).performClick();
        assertEquals("博主设置不可评论(ノへ￣、)", ShadowToast.getTextOfLatestToast());
        assertNull(a.getSupportFragmentManager().findFragmentByTag("commentList"));
        click(a.findViewById(R.id.iv_share));
        assertEquals("审核未通过，暂不可操作！", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.iv_listen_top));
        TextView msg = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("您的手机没有授予悬浮窗权限，请开启后再试", msg.getText().toString());
    }

    /** A guest who likes is sent to sign in and nothing is stored; a missing article shows the backend's message. */
    @Test
    public void guestsSignInAndFailuresShowTheirMessage() {
        NewsDetailsActivity a = open("a3");
        a.tvPraiseNum.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, Store.num(Store.find("article", "articleId", "a3"), "praiseNum"));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class).putExtra("newsID", "nope");
        Robolectric.buildActivity(NewsDetailsActivity.class, i).setup();
        waitFor(() -> "内容不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));
    }
}
