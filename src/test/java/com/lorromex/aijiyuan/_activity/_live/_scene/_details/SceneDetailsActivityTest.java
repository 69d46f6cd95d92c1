/*
 * Tests for the live-scene detail page with liveId l1 and type 1. Its live fragment lists messages
 * and seats and plays signed streams through the Jzvd player. Its chat fragment posts comments and
 * polls for new ones. page() builds the scene activity lazily and keeps it in a field, so all
 * fragment lookups within a test share one activity; missingSceneSharesNothing builds its own with
 * an unknown id. Comments go to the Store's comment rows, where tests both plant viewer messages
 * and check what was posted.
 */
package com.lorromex.aijiyuan._activity._live._scene._details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan.HomePage;
import com.lorromex.aijiyuan.MineKit;
import com.lorromex.aijiyuan._activity._live._scene._details._chat.SceneChatFragment;
import com.lorromex.aijiyuan._activity._live._scene._details._scenelive.SceneLiveFragment;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.hangkonggang.R;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

public class SceneDetailsActivityTest extends AppTest {
    /**
     * Null until page() builds the activity or a test assigns one.
     */
    private SceneDetailsActivity scene;

    /**
     * Builds the activity on first use, then polls until a fragment of class c is attached. If
     * several match, the last one in the manager's list is returned.
     */
    private <T extends Fragment> T page(Class<T> c) {
        if (scene == null) scene = Robolectric.buildActivity(SceneDetailsActivity.class,
                new Intent().putExtra("liveId", "l1").putExtra("type", 1)).setup().get();
        Object[] f = new Object[1];
        waitFor(() -> {
            for (Fragment x : scene.getSupportFragmentManager().getFragments()) if (c.isInstance(x)) f[0] = x;
            return f[0] != null;
        });
        return c.cast(f[0]);
    }

    private static BaseQuickAdapter<?, ?> list(Fragment f, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) f.getView().findViewById(id)).getAdapter();
    }

    /**
     * Opening the comment box adds a dialog fragment tagged commentList through a pending
     * transaction. Executing pending transactions makes that fragment findable at once.
     */
    private static void say(SceneChatFragment chat, String text) {
        MineKit.click(chat.getView().findViewById(R.id.tv_comment));
        chat.getChildFragmentManager().executePendingTransactions();
        DialogFragment d = (DialogFragment) chat.getChildFragmentManager().findFragmentByTag("commentList");
        ((EditText) d.getView().findViewById(R.id.et_comment)).setText(text);
        MineKit.click(d.getView().findViewById(R.id.tv_submit));
    }

    /**
     * String.valueOf turns a null URL into "null", so the contains checks fail instead of
     * throwing.
     */
    private String playing() {
        return String.valueOf(scene.jzvdStd.jzDataSource.getCurrentUrl());
    }

    /** A scene that is gone shows the server's message, and share then does nothing. */
    @Test
    public void missingSceneSharesNothing() {
        scene = Robolectric.buildActivity(SceneDetailsActivity.class, new Intent().putExtra("liveId", "gone").putExtra("type", 1)).setup().get();
        waitFor(() -> "内容不存在或已删除".equals(MineKit.toast()));
        // Sharing after a failed load only repeats the server's message.
        MineKit.click(scene.findViewById(R.id.iv_share));
        assertEquals("内容不存在或已删除", MineKit.toast());
    }

    /** The user watches a live scene (signed main seat), follows its messages, switches seat and chats. */
    @Test
    public void watchesFollowsAndChats() {
        signIn();
        SceneLiveFragment live = page(SceneLiveFragment.class);
        waitFor(() -> list(live, R.id.rv_message).getData().size() == 1);
        assertTrue(playing().contains("live/l1/main/index.m3u8?wsSecret="));
        RecyclerView seats = HomePage.row(live.getView().findViewById(R.id.rv_message), -1).findViewById(R.id.rv_seats);
        BaseQuickAdapter<?, ?> s = (BaseQuickAdapter<?, ?>) seats.getAdapter();
        // Picking seat index 1 switches the player to the second seat's signed stream.
        s.getOnItemClickListener().onItemClick(s, null, 1);
        assertTrue(playing().contains("live/l1/second/index.m3u8?wsSecret="));
        SceneChatFragment chat = page(SceneChatFragment.class);
        say(chat, "大家好");
        waitFor(() -> list(chat, R.id.recyclerview).getData().size() == 1);
        assertEquals("大家好", Store.str(Store.find("comment", "objectId", "l1"), "content"));
    }

    /** Chatting needs a login, refuses empty text and text over 150 characters. */
    @Test
    public void chatNeedsLoginAndFittingText() {
        SceneChatFragment chat = page(SceneChatFragment.class);
        HomePage.clearStarted();
        MineKit.click(chat.getView().findViewById(R.id.tv_comment));
        assertEquals(LoginActivity.class.getName(), HomePage.started().getComponent().getClassName());
        signIn();
        say(chat, "");
        assertEquals("评论不能为空！", MineKit.toast());
        // 151 copies of one character, one more than the 150 allowed; the char array starts as all
        // '\0' and is then replaced.
        say(chat, new String(new char[151]).replace('\0', '好'));
        assertEquals("留言内容过长~", MineKit.toast());
        // Neither refused text reached the Store.
        assertEquals(0, Store.where("comment", "objectId", "l1").size());
    }

    /**
     * Adds a comment row for l1 from lenient JSON, where Gson's parser accepts single quotes and
     * bare keys. The text is pasted in unescaped, so it must not contain a single quote.
     */
    private static void viewerSays(String text) {
        Store.add("comment", "commentId", JsonParser.parseString("{target:'live',objectId:'l1',referenceId:'0',nickName:'观众',content:'" + text + "'}").getAsJsonObject());
    }

    /** The chat polls every 10 s (a real timer); each poll shows the server's list once, not added to the last. */
    @Test
    public void chatPollShowsEachMessageOnce() throws InterruptedException {
        viewerSays("有人吗");
        SceneChatFragment chat = page(SceneChatFragment.class);
        waitFor(() -> list(chat, R.id.recyclerview).getData().size() == 1);
        viewerSays("大家好");
        // Up to 150 rounds of 100 ms, about 15 s, which covers at least one 10 s poll. Each round
        // calls settle() to deliver what the poll posted, and the loop stops early once two
        // messages show.
        for (int i = 0; i < 150 && list(chat, R.id.recyclerview).getData().size() < 2; i++) {
            Thread.sleep(100);
            settle();
        }
        // Exactly two: had the poll appended its list to the old one, the list would show three.
        assertEquals(2, list(chat, R.id.recyclerview).getData().size());
    }
}
