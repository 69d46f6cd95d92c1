/*
 * Checks ActivityFragment, the activity channel list, and what tapping an item opens. list opens
 * the fragment through HomePage and waits for a given item count. tap fires the adapter's item
 * click for one activity id and returns the intent it started, or null. The tests change the
 * stored "activity" records and "join" marks first, then check which screen or toast each tap
 * gives, including with the same fragment hosted in MyJoinActivity.
 */
package com.lorromex.aijiyuan._activity._community._activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan.HomePage;
import com.lorromex.aijiyuan.MineKit;
import com.lorromex.aijiyuan._activity._community._activity._answer.AnswerActivity;
import com.lorromex.aijiyuan._activity._community._activity._answer._result.AnswerResultActivity;
import com.lorromex.aijiyuan._activity._community._activity._vote.VoteActivity;
import com.lorromex.aijiyuan._activity._login.LoginActivity;

import androidx.fragment.app.Fragment;

import com.lorromex.aijiyuan._activity._mine._join.MyJoinActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;
import com.veldazo.library.base.BaseApplication;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class ActivityFragmentTest extends AppTest {
    /**
     * n is the number of items the test expects the adapter to hold once loaded.
     */
    private ActivityAdapter list(int n) {
        ActivityFragment f = HomePage.open("p-act", ActivityFragment.class);
        ActivityAdapter a = (ActivityAdapter) f.rvActivity.getAdapter();
        waitFor(() -> a.getData().size() == n);
        return a;
    }

    /**
     * Clearing earlier starts first means a tap that starts nothing returns null. The click is
     * sent with a null view to every item whose id matches.
     */
    private Intent tap(ActivityAdapter a, String activityId) {
        HomePage.clearStarted();
        for (int i = 0; i < a.getData().size(); i++)
            if (a.getItem(i).getActivityId().equals(activityId)) a.getOnItemClickListener().onItemClick(a, null, i);
        return HomePage.started();
    }

    /** The activity channel lists the activities; a quiz opens its questions, a vote its page. */
    @Test
    public void opensQuizAndVoteFromTheList() {
        signIn();
        ActivityAdapter a = list(3);
        // The channel page's list carries one header; the list inside MyJoinActivity carries none.
        assertEquals(1, a.getHeaderLayoutCount());
        Intent quiz = tap(a, "ac2");
        assertEquals(AnswerActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("ac2", quiz.getStringExtra("activityID"));
        assertEquals(VoteActivity.class.getName(), tap(a, "ac1").getComponent().getClassName());
    }

    /** No token goes to login; an ended quiz shows the result if joined, else says it ended. */
    @Test
    public void quizRulesFollowTokenJoinAndTime() {
        // ac2 gets an end time in the past and is then copied as ac4. Both quizzes have ended, but
        // only ac2 is joined by 1001.
        JsonObject ended = Store.find("activity", "activityId", "ac2");
        ended.addProperty("endTime", "2020-01-01 00:00:00");
        JsonObject other = ended.deepCopy();
        other.addProperty("activityId", "ac4");
        // The copy is appended straight to the list returned by Store.all, so list(4) sees four
        // activities.
        Store.all("activity").add(other);
        Store.add("mark", null, JsonParser.parseString("{personId:'1001',action:'join',id:'ac2'}").getAsJsonObject());
        signIn();
        ActivityAdapter a = list(4);
        assertEquals(AnswerResultActivity.class.getName(), tap(a, "ac2").getComponent().getClassName());
        // The unjoined, ended quiz starts nothing and only shows the ended toast.
        assertEquals(null, tap(a, "ac4"));
        assertEquals("答题已结束！", MineKit.toast());
        // An empty token counts as signed out. Even the joined quiz then goes to LoginActivity, so
        // the token check comes before the time and join checks.
        BaseApplication.getInstance().setToken("");
        assertEquals(LoginActivity.class.getName(), tap(a, "ac2").getComponent().getClassName());
    }

    /** "my participation" lists only the activities the user joined, without the banner. */
    @Test
    public void myJoinListsJoinedOnly() {
        Store.add("mark", null, JsonParser.parseString("{personId:'1001',action:'join',id:'ac2'}").getAsJsonObject());
        signIn();
        MyJoinActivity m = Robolectric.buildActivity(MyJoinActivity.class).setup().get();
        // A holder array serves the lambda. Each poll takes the ActivityFragment from
        // MyJoinActivity's fragments and waits until its adapter holds one item.
        ActivityFragment[] f = new ActivityFragment[1];
        waitFor(() -> {
            for (Fragment x : m.getSupportFragmentManager().getFragments()) if (x instanceof ActivityFragment) f[0] = (ActivityFragment) x;
            return f[0] != null && ((ActivityAdapter) f[0].rvActivity.getAdapter()).getData().size() == 1;
        });
        ActivityAdapter a = (ActivityAdapter) f[0].rvActivity.getAdapter();
        assertEquals("ac2", a.getItem(0).getActivityId());
        assertEquals(0, a.getHeaderLayoutCount());
    }
}
