/*
 * Opens the 问政 tab of the main screen and waits for its single child list fragment to load items.
 * It then checks the publish button: a guest is sent to login, and after signIn the same button
 * starts the publish form. The page and next helpers come from MainActivityTest.
 */
package com.lorromex.aijiyuan._activity._main;

import static com.lorromex.aijiyuan._activity._main.MainActivityTest.next;
import static com.lorromex.aijiyuan._activity._main.MainActivityTest.page;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._politics._department.PoliticsDepartmentFragment;
import com.lorromex.aijiyuan._activity._politics._department._publish.PublishPoliticsActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PoliticsParentFragmentTest extends AppTest {
    /** The 问政 tab shows the politics list; its publish button asks for login, then opens the question form. */
    @Test
    public void politicsTabListsAndOpensQuestionForm() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.rb_community).performClick();
        PoliticsParentFragment p = page(a, PoliticsParentFragment.class);
        // The parent holds the list as a child fragment, so the wait requires exactly one child
        // with its view created.
        waitFor(() -> p.getChildFragmentManager().getFragments().size() == 1 && p.getChildFragmentManager().getFragments().get(0).getView() != null);
        PoliticsDepartmentFragment list = (PoliticsDepartmentFragment) p.getChildFragmentManager().getFragments().get(0);
        BaseQuickAdapter items = (BaseQuickAdapter) ((RecyclerView) list.getView().findViewById(R.id.rv_department)).getAdapter();
        waitFor(() -> items.getData().size() > 0);
        p.getView().findViewById(R.id.iv_publish).performClick();
        // next skips permission-request intents, so the first real launch seen here must be the
        // login screen.
        assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
        signIn();
        // The main looper is run after signIn so pending work settles before the button is clicked
        // again.
        idleMainLooper();
        p.getView().findViewById(R.id.iv_publish).performClick();
        assertEquals(PublishPoliticsActivity.class.getName(), next(a).getComponent().getClassName());
    }
}
