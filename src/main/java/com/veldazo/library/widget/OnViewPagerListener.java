package com.veldazo.library.widget;

/** Page callback of ViewPagerLayoutManager. */
public interface OnViewPagerListener {

    /** isBottom is true for the last item. */
    void onPageSelected(int position, boolean isBottom);
}
