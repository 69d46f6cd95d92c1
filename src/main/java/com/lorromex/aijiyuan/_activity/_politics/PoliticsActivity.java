/*
 * Hosts a two-page pager and keeps it in step with a radio group of tab buttons. initData fills
 * the pager with the TV page and the department page. Checking a tab moves the pager, and swiping
 * checks the matching tab; both directions shift the index by one. A separate publish button opens
 * login when no token is held, and the text publisher otherwise.
 */
package com.lorromex.aijiyuan._activity._politics;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._politics._department.PoliticsDepartmentFragment;
import com.lorromex.aijiyuan._activity._politics._tv.PoliticsTvFragment;
import com.lorromex.aijiyuan._activity._publish._text.PublishTextActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.base.BaseApplication;
import com.veldazo.library.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

import ui.FragmentListAdapter;

public class PoliticsActivity extends BaseActivity {

    @BindView(R.id.rg_politics)
    RadioGroup rgPolitics;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rb_publish)
    TextView rbPublish;

    @Override
    public int getLayoutId() {
        return R.layout.activity_politics;
    }

    @Override
    public void initView() {
        // Starts on the rb_tv tab; its checked callback then moves the pager to that tab's page.
        rgPolitics.check(R.id.rb_tv);
    }

    @OnCheckedChanged({R.id.rb_tv, R.id.rb_department})
    public void onCheckChanged(CompoundButton compoundButton, boolean isChecked) {
        // Unchecking the old button fires too; only the newly checked button may move the pager.
        if (!isChecked) {
            return;
        }
        // the first child of the radio group is not a page tab
        viewPager.setCurrentItem(rgPolitics.indexOfChild(compoundButton) - 1, false);
    }

    @OnPageChange(value = R.id.view_pager, callback = OnPageChange.Callback.PAGE_SELECTED)
    public void onPageSelected(int position) {
        // Inverse of the mapping in onCheckChanged: page 1 checks the child at index 2.
        rgPolitics.setCheckedStateForView(rgPolitics.getChildAt(position + 1).getId());
    }

    @OnClick(R.id.rb_publish)
    public void onViewClicked() {
        // An empty token means no login, so the login screen opens instead of the publisher.
        if (BaseApplication.getInstance().getToken().length() == 0) {
            LoginActivity.start(this);
            return;
        }
        PublishTextActivity.start(this, 2);
    }

    @Override
    public void initData(Bundle bundle) {
        initTitle("问政");
        List<Fragment> listFragments = new ArrayList<>();
        listFragments.add(PoliticsTvFragment.newInstance());
        listFragments.add(PoliticsDepartmentFragment.newInstance());
        FragmentListAdapter viewPagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), listFragments);
        viewPager.setAdapter(viewPagerAdapter);
        // A limit equal to the page count (2 here) keeps both fragments alive across switches, so
        // neither rebuilds its list.
        viewPager.setOffscreenPageLimit(listFragments.size());
        viewPager.setCurrentItem(0);
    }

    @Override
    public void refreshData() {

    }
}
