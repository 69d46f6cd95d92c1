/*
 * Connects AtlasFragment to its layout. Each required view is looked up by id and stored in the
 * fragment's fields. The pager gets a page-change listener that forwards only onPageSelected, and
 * the error view and publish button get debounced click listeners that call the fragment's
 * onClick. The binding keeps its own references to these views because unbind must detach their
 * listeners after the fragment's fields are cleared. The publish button has no fragment field at
 * all.
 */
package com.lorromex.aijiyuan._activity._atlas;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AtlasFragment_ViewBinding implements Unbinder {
    private AtlasFragment target;

    private View viewPagerView;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private View viewErrorView;
    private View publishView;

    public AtlasFragment_ViewBinding(final AtlasFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The description string is used only in the exception thrown when the id is missing from
        // the layout.
        View view2 = Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager' and method 'onPageSelected'");
        target.viewPager = Utils.castView(view2, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        viewPagerView = view2;
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                target.onPageSelected(arg0);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        };
        ((ViewPager) view2).addOnPageChangeListener(pageChangeListener);
        view2 = Utils.findRequiredView(source, R.id.view_error, "field 'viewError' and method 'onClick'");
        target.viewError = view2;
        viewErrorView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.iv_publish, "method 'onClick'");
        publishView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AtlasFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call fail with the exception above rather
        // than run twice.
        this.target = null;

        target.recyclerView = null;
        target.viewPager = null;
        target.viewError = null;

        ((ViewPager) viewPagerView).removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = null;
        viewPagerView = null;
        // Clearing the click listeners drops the last references from these views back to the
        // fragment.
        viewErrorView.setOnClickListener(null);
        viewErrorView = null;
        publishView.setOnClickListener(null);
        publishView = null;
    }
}
