package com.lorromex.aijiyuan._activity._atlas._type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan.MineKit;
import com.lorromex.aijiyuan._activity._subscribe._user.UserHomepageActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

@Config(qualifiers = "h1600dp") // the homepage stacks its header above the pager; a tall screen leaves the list room
public class AtlasTypeFragmentTest extends AppTest {
    /** Opens a user's homepage (as UserHomepageActivity.start puts it) at its 图集 tab; returns that list. */
    static RecyclerView galleriesOf(String userId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UserHomepageActivity.class).putExtra("userID", userId);
        UserHomepageActivity a = Robolectric.buildActivity(UserHomepageActivity.class, i).setup().get();
        waitFor(() -> fragment(a, AtlasTypeFragment.class) != null);
        BaseQuickAdapter<?, ?> tabs = (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.rv_category)).getAdapter();
        tabs.getOnItemClickListener().onItemClick(tabs, null, 4);
        AtlasTypeFragment f = fragment(a, AtlasTypeFragment.class);
        RecyclerView list = f.getView().findViewById(R.id.recyclerView);
        waitFor(() -> ((AtlasAdapter) list.getAdapter()).getData().size() == 1 && list.getChildCount() == 1);
        return list;
    }

    /** On my own homepage a long press on my gallery offers delete; delete removes it here and on the server. */
    @Test
    public void deletesOwnGallery() {
        signIn();
        RecyclerView rv = galleriesOf("1001");
        AtlasAdapter list = (AtlasAdapter) rv.getAdapter();
        assertEquals("老街人家", list.getItem(0).getTitle());
        rv.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        waitFor(() -> list.getData().isEmpty());
        assertEquals("已删除！", MineKit.toast());
        assertNull(Store.find("photo", "photoId", "ph2"));
    }

    /** Another user's galleries offer no delete. */
    @Test
    public void othersGalleriesCannotBeDeleted() {
        signIn();
        galleriesOf("1002").getChildAt(0).performLongClick();
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) assertNull(d.findViewById(R.id.tv_delete));
    }
}
