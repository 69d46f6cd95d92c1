/*
 * Assigns InviteActivity's rgInvite field. It also sends checked changes from the three radios to
 * onCheckChanged and page selections from the pager to onPageSelected. The radio views, the pager
 * view and the page listener are kept in fields so unbind can detach exactly what was attached.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.lorromex.aijiyuan._activity._invite;

import android.view.View;
import android.widget.CompoundButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;
import com.veldazo.library.widget.RadioGroup;

public class InviteActivity_ViewBinding implements Unbinder {
    private InviteActivity target;

    /**
     * These references exist only so unbind can remove the listeners set in the constructor.
     */
    private View mineRadio;
    private View writeRadio;
    private View recordRadio;
    private View pagerView;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public InviteActivity_ViewBinding(final InviteActivity activity, View source) {
        this.target = activity;

        View view;
        activity.rgInvite = Utils.findRequiredViewAsType(source, R.id.rg_invite, "field 'rgInvite'", RadioGroup.class);
        // findRequiredView throws if the id is missing; the description string names the target
        // method in that error.
        view = Utils.findRequiredView(source, R.id.rb_mine, "method 'onCheckChanged'");
        mineRadio = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                activity.onCheckChanged(button, checked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_write, "method 'onCheckChanged'");
        writeRadio = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                activity.onCheckChanged(button, checked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_record, "method 'onCheckChanged'");
        recordRadio = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                activity.onCheckChanged(button, checked);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_pager, "method 'onPageSelected'");
        pagerView = view;
        // Only page selection is forwarded; the scroll callbacks are left empty.
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                activity.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        ((ViewPager) view).addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void unbind() {
        InviteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The field is cleared before the listeners are detached from the views kept above.
        target.rgInvite = null;

        ((CompoundButton) mineRadio).setOnCheckedChangeListener(null);
        mineRadio = null;
        ((CompoundButton) writeRadio).setOnCheckedChangeListener(null);
        writeRadio = null;
        ((CompoundButton) recordRadio).setOnCheckedChangeListener(null);
        recordRadio = null;
        ((ViewPager) pagerView).removeOnPageChangeListener(pageChangeListener);
        // The listener is nulled only after removal, because removeOnPageChangeListener needs the
        // same instance that was added.
        pageChangeListener = null;
        pagerView = null;
    }
}
