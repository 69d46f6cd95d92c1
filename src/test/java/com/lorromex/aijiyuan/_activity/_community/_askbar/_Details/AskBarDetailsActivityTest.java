/*
 * Tests the ask-bar detail screen for ask1 and the question form it opens. open builds the screen
 * and waits until the one seeded question is in the adapter. It then clears the recorded starts,
 * so later started() calls see only intents the test triggers. One test asks as a signed-in user
 * and checks the stored question; the other checks the login redirect and the refusal of a blank
 * question.
 */
package com.lorromex.aijiyuan._activity._community._askbar._Details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan.HomePage;
import com.lorromex.aijiyuan.MineKit;
import com.lorromex.aijiyuan._activity._community._askbar._ask.AskActivity;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

public class AskBarDetailsActivityTest extends AppTest {
    private AskBarDetailsActivity open() {
        AskBarDetailsActivity a = Robolectric.buildActivity(AskBarDetailsActivity.class, new Intent().putExtra("askID", "ask1")).setup().get();
        waitFor(() -> a.adapter.getData().size() == 1);
        HomePage.clearStarted();
        return a;
    }

    /** The user reads the ask bar's questions with their answers and asks a question. */
    @Test
    public void readsAnswersAndAsks() {
        signIn();
        AskBarDetailsActivity a = open();
        // A single header view sits above the question rows.
        assertEquals(1, a.adapter.getHeaderLayoutCount());
        assertEquals("可在线上大厅办理。", a.adapter.getItem(0).getAnswer().get(0).getContent());
        MineKit.click(a.findViewById(R.id.tv_comment));
        Intent i = HomePage.started();
        assertEquals(AskActivity.class.getName(), i.getComponent().getClassName());
        AskActivity ask = Robolectric.buildActivity(AskActivity.class, i).setup().get();
        // The surrounding spaces are typed on purpose; the stored content checked at the end has
        // them trimmed.
        MineKit.type(ask, R.id.et_content, "  公积金怎么提取？ ");
        MineKit.click(ask.findViewById(R.id.tv_commit));
        // The form finishes itself after a successful submit, and the toast is checked only after
        // that.
        waitFor(ask::isFinishing);
        assertEquals("已提交", MineKit.toast());
        assertEquals("公积金怎么提取？", Store.str(Store.where("askQuestion", "askId", "ask1").get(0), "content"));
    }

    /** Asking needs a login; a blank question is refused by the server and the screen stays. */
    @Test
    public void askNeedsLoginAndText() {
        // Not signed in, so the comment button leads to the login screen.
        AskBarDetailsActivity a = open();
        MineKit.click(a.findViewById(R.id.tv_comment));
        assertEquals(LoginActivity.class.getName(), HomePage.started().getComponent().getClassName());
        signIn();
        // The form is built directly from an askId extra instead of through the detail screen.
        AskActivity ask = Robolectric.buildActivity(AskActivity.class, new Intent().putExtra("askId", "ask1")).setup().get();
        MineKit.type(ask, R.id.et_content, "   ");
        MineKit.click(ask.findViewById(R.id.tv_commit));
        waitFor(() -> "请输入问题".equals(MineKit.toast()));
        assertTrue(!ask.isFinishing());
        // A count of one shows the blank question was not stored.
        assertEquals(1, Store.all("askQuestion").size());
    }
}
