/*
 * Connects ShortVideosFragment to its inflated layout. Each required view is found by id and
 * stored in the fragment's field, and a missing one fails with an error naming the field. The
 * pager gets a page-change listener that forwards only onPageSelected. The error, publish and rank
 * views get click listeners that call the fragment's onClick. The same views and listeners are
 * kept here so unbind can detach them later; a second unbind throws IllegalStateException.
 */
package com.lorromex.aijiyuan._activity._video._player._container;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class ShortVideosFragment_ViewBinding implements Unbinder {
    private ShortVideosFragment target;

    /**
     * These references let unbind remove listeners from the exact views they were added to, even
     * after the fragment's fields are nulled.
     */
    private View viewPagerView;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private View errorViewClick;
    private View publishViewClick;
    private View rankViewClick;

    public ShortVideosFragment_ViewBinding(final ShortVideosFragment target, View source) {
        this.target = target;

        target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager' and method 'onPageSelected'");
        target.viewPager = Utils.castView(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        viewPagerView = view;
        // Only page selection reaches the fragment; the other two callbacks are empty.
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                target.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        ((ViewPager) view).addOnPageChangeListener(pageChangeListener);
        view = Utils.findRequiredView(source, R.id.view_error, "field 'viewError' and method 'onClick'");
        target.viewError = view;
        errorViewClick = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a rapid double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_publish, "field 'ivPublish' and method 'onClick'");
        target.ivPublish = Utils.castView(view, R.id.iv_publish, "field 'ivPublish'", ImageView.class);
        publishViewClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_rank, "field 'ivRank' and method 'onClick'");
        target.ivRank = Utils.castView(view, R.id.iv_rank, "field 'ivRank'", ImageView.class);
        rankViewClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the fragment's fields be cleared after this.target is nulled, which
        // marks the binding as used.
        ShortVideosFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvCategory = null;
        target.viewPager = null;
        target.viewError = null;
        target.ivPublish = null;
        target.ivRank = null;

        ((ViewPager) viewPagerView).removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = null;
        viewPagerView = null;
        // Clearing each click listener drops the inner class that holds the fragment.
        errorViewClick.setOnClickListener(null);
        errorViewClick = null;
        publishViewClick.setOnClickListener(null);
        publishViewClick = null;
        rankViewClick.setOnClickListener(null);
        rankViewClick = null;
    }
}
