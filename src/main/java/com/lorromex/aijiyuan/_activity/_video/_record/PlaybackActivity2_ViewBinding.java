/*
 * Connects PlaybackActivity2's layout views to its fields and routes clicks on the upload button
 * and the cover chooser to its onClick. The constructor looks up each view and installs the
 * listeners. unbind reverses this by nulling the fields and detaching both listeners.
 */
package com.lorromex.aijiyuan._activity._video._record;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class PlaybackActivity2_ViewBinding implements Unbinder {
    private PlaybackActivity2 target;

    private View uploadBtnView;
    private View chooseCoverView;

    public PlaybackActivity2_ViewBinding(PlaybackActivity2 target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the view is missing or has another type; the quoted string names
        // the field in that error.
        target.ivStop = Utils.findRequiredViewAsType(source, R.id.iv_stop, "field 'ivStop'", ImageView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.cbSave = Utils.findRequiredViewAsType(source, R.id.cb_save, "field 'cbSave'", CheckBox.class);
        target.mPreviewView = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mPreviewView'", GLSurfaceView.class);
        view = Utils.findRequiredView(source, R.id.upload_btn, "method 'onClick'");
        uploadBtnView = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a fast
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_cover, "method 'onClick'");
        chooseCoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PlaybackActivity2 target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivStop = null;
        target.etContent = null;
        target.ivCover = null;
        target.cbSave = null;
        target.mPreviewView = null;

        uploadBtnView.setOnClickListener(null);
        uploadBtnView = null;
        chooseCoverView.setOnClickListener(null);
        chooseCoverView = null;
    }
}
