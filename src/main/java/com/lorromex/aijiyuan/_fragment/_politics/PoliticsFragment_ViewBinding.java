/*
 * Wires PoliticsFragment's fields and handlers to views found inside a source view, and undoes
 * that wiring in unbind. The constructor looks up each required view and casts it into the
 * fragment's fields. It then attaches listeners that forward page selection, publish clicks and
 * both tab check changes to the fragment's methods. Each view that gets a listener is also kept in
 * a field, so unbind can detach exactly those listeners before dropping every reference.
 */
package com.lorromex.aijiyuan._fragment._politics;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;
import com.veldazo.library.widget.RadioGroup;

public class PoliticsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value here is how a second unbind call is detected.
     */
    private com.lorromex.aijiyuan._fragment._politics.PoliticsFragment target;

    private View publishView;

    private View tvView;

    private View departmentView;

    private View viewPagerView;

    /**
     * The same instance is kept so unbind can remove it. The pager holds a list of listeners, and
     * removing a different instance would leave this one attached.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public PoliticsFragment_ViewBinding(final com.lorromex.aijiyuan._fragment._politics.PoliticsFragment target, View source) {
        this.target = target;

        View view;
        // ButterKnife's required lookups throw when the id is missing from source, and the
        // description string names the field or method in that error.
        target.rgPolitics = Utils.findRequiredViewAsType(source, R.id.rg_politics, "field 'rgPolitics'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager' and method 'onPageSelected'");
        target.viewPager = Utils.castView(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        viewPagerView = view;
        // Only page selection reaches the fragment, so the scroll callbacks are left empty.
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                target.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        };
        ((ViewPager) view).addOnPageChangeListener(pageChangeListener);
        view = Utils.findRequiredView(source, R.id.rb_publish, "field 'rbPublish' and method 'onViewClicked'");
        target.rbPublish = Utils.castView(view, R.id.rb_publish, "field 'rbPublish'", TextView.class);
        publishView = view;
        // ButterKnife's debouncing listener drops a click that follows another before it resets,
        // so a quick double tap does not start the publish flow twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        // The two tab buttons are bound to the handler only, with no field. The cast to
        // CompoundButton requires the layout views to be checkable buttons.
        view = Utils.findRequiredView(source, R.id.rb_tv, "method 'onCheckChanged'");
        tvView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                target.onCheckChanged(compoundButton, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_department, "method 'onCheckChanged'");
        departmentView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                target.onCheckChanged(compoundButton, isChecked);
            }
        });
    }

    @Override
    public void unbind() {
        com.lorromex.aijiyuan._fragment._politics.PoliticsFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rgPolitics = null;
        target.viewPager = null;
        target.rbPublish = null;

        ((ViewPager) viewPagerView).removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = null;
        viewPagerView = null;
        publishView.setOnClickListener(null);
        publishView = null;
        ((CompoundButton) tvView).setOnCheckedChangeListener(null);
        tvView = null;
        ((CompoundButton) departmentView).setOnCheckedChangeListener(null);
        departmentView = null;
    }
}
