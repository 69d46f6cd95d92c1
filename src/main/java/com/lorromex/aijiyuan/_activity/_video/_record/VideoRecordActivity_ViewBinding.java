/*
 * Binds VideoRecordActivity's menu layout and sends clicks from nine controls (gallery, delete,
 * concat, music, filter, camera switch, flash switch, back and beauty) to its single onClick,
 * which tells them apart by view id. Each listener is debounced, so taps in quick succession
 * collapse into one call. Every clicked view is stored in its own field so that unbind can detach
 * exactly the listeners it installed.
 */
package com.lorromex.aijiyuan._activity._video._record;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class VideoRecordActivity_ViewBinding implements Unbinder {
    private VideoRecordActivity target;

    /**
     * There is one field per clicked view, and they exist only for unbind.
     */
    private View galleryView;
    private View deleteView;
    private View concatView;
    private View musicView;
    private View filterView;
    private View switchCameraView;
    private View switchFlashView;
    private View backView;
    private View beautyView;

    public VideoRecordActivity_ViewBinding(VideoRecordActivity target, View source) {
        this.target = target;

        View view;
        // llMenu is the only bound field; findRequiredViewAsType throws if ll_menu is absent or is
        // not a LinearLayout.
        target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
        // The same view variable is reused for each lookup, so each view is saved to its own field
        // before the next assignment replaces it.
        view = Utils.findRequiredView(source, R.id.tv_gallery, "method 'onClick'");
        galleryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete, "method 'onClick'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.concat, "method 'onClick'");
        concatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_music, "method 'onClick'");
        musicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onClick'");
        filterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_camera, "method 'onClick'");
        switchCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_flash, "method 'onClick'");
        switchFlashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Adding a control means a new field, a lookup and listener here, and a matching detach in
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_beauty, "method 'onClick'");
        beautyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // unbind may run only once: the first call nulls target and a second one throws
        // IllegalStateException.
        VideoRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llMenu = null;

        // Removing the listeners leaves the views with no onClick reference to the activity.
        galleryView.setOnClickListener(null);
        galleryView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        concatView.setOnClickListener(null);
        concatView = null;
        musicView.setOnClickListener(null);
        musicView = null;
        filterView.setOnClickListener(null);
        filterView = null;
        switchCameraView.setOnClickListener(null);
        switchCameraView = null;
        switchFlashView.setOnClickListener(null);
        switchFlashView = null;
        backView.setOnClickListener(null);
        backView = null;
        beautyView.setOnClickListener(null);
        beautyView = null;
    }
}
