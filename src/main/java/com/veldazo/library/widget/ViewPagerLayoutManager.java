/*
 * Makes a LinearLayoutManager scroll one page at a time by attaching a PagerSnapHelper to the
 * RecyclerView it is attached to. Once scrolling stops, it reports the page the snap helper
 * settles on through an OnViewPagerListener. The listener receives that adapter position and
 * whether it is the last item. A child-attach listener, if present, is added on attach and removed
 * on detach. Each scroll call stores its requested delta in scrollDistance.
 */
package com.veldazo.library.widget;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

public class ViewPagerLayoutManager extends LinearLayoutManager {

    private PagerSnapHelper snapHelper;

    private OnViewPagerListener pageListener;

    private RecyclerView recyclerView;

    private int scrollDistance;

    private RecyclerView.OnChildAttachStateChangeListener attachListener;

    /**
     * Protected, so only subclasses or classes in this package can create it;
     * LinearLayoutManager's one-argument constructor sets vertical orientation without reversal.
     */
    protected ViewPagerLayoutManager() {
        super(null);
        snapHelper = new PagerSnapHelper();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Attaching the snap helper makes flings and drags settle with one item aligned as the
        // current page.
        snapHelper.attachToRecyclerView(view);
        this.recyclerView = view;
        if (attachListener != null) {
            view.addOnChildAttachStateChangeListener(attachListener);
        }
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        if (attachListener != null) {
            view.removeOnChildAttachStateChangeListener(attachListener);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }


    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // The snap helper picks the laid-out view it would align, or returns null when none is
            // laid out.
            View viewIdle = snapHelper.findSnapView(this);
            if (viewIdle != null) {
                int position = getPosition(viewIdle);
                // Only report when exactly one page is laid out
                if (pageListener != null) {
                    int childCount=getChildCount();

                    // With two or more children laid out, no callback is made for this idle state.
                    if(childCount==1){
                        // The second argument is true only for the final adapter item, e.g.
                        // position 4 when getItemCount is 5.
                        pageListener.onPageSelected(position, position == getItemCount() - 1);
                    }
                }
            }
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stores the requested dx, not the distance actually consumed, which super returns.
        scrollDistance = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDistance = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener){
        // Passing null stops page reports, since onScrollStateChanged checks for null before
        // calling.
        this.pageListener=listener;
    }
}
