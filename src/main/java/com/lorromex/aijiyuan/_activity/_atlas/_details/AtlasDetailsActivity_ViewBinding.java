/*
 * Connects AtlasDetailsActivity to its layout: it fills the activity's four view fields, forwards
 * the pager's page selections to onPageSelected, and routes clicks on the collect icon and both
 * comment views to the one onClick, which branches on the view id. The pager and the collect icon
 * each serve as both a field and an event source, so the found view is cast and kept from the same
 * lookup. unbind drops the fields and detaches every listener it added, and may run once per
 * binding.
 */
package com.lorromex.aijiyuan._activity._atlas._details;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;
import com.veldazo.library.widget.CheckedImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AtlasDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    private AtlasDetailsActivity target;

    /**
     * The pager and its listener are both kept because removing a page listener needs the same
     * instance that was added.
     */
    private View viewPagerView;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private View ivCollectView;
    private View tvCommentView;
    private View ivCommentView;

    public AtlasDetailsActivity_ViewBinding(final AtlasDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The view is assigned inside the call so the same reference can receive the page listener
        // and be kept for unbind.
        target.viewPager = Utils.castView(
                view = Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager' and method 'onPageSelected'"),
                R.id.viewPager, "field 'viewPager'", ViewPager.class);
        viewPagerView = view;
        // Only page selection matters to the activity; scroll progress and state changes are
        // ignored.
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
        		target.onPageSelected(i);
            }
        };
        ((ViewPager) view).addOnPageChangeListener(pageChangeListener);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.tvUnreadNum = Utils.findRequiredViewAsType(source, R.id.tv_unread_num, "field 'tvUnreadNum'", TextView.class);
        // The collect icon is both a bound field and a click source, found once and used for both.
        target.ivCollect = Utils.castView(
                view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onClick'"),
                R.id.iv_collect, "field 'ivCollect'", CheckedImageView.class);
        ivCollectView = view;
        // The debouncing listener filters rapid repeated clicks before forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
        tvCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_comment, "method 'onClick'");
        ivCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AtlasDetailsActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewPager = null;
        target.tvDes = null;
        target.tvUnreadNum = null;
        target.ivCollect = null;

        ((ViewPager) viewPagerView).removeOnPageChangeListener(pageChangeListener);
        // The listener is removed from the pager on the line above before both references are
        // dropped.
        pageChangeListener = null;
        viewPagerView=null;

        ivCollectView.setOnClickListener(null);
        ivCollectView=null;
        tvCommentView.setOnClickListener(null);
        tvCommentView=null;
        ivCommentView.setOnClickListener(null);
        ivCommentView=null;
    }
}
