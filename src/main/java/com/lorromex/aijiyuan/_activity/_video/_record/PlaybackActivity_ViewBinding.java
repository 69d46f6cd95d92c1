/*
 * Binds PlaybackActivity's stop icon, title field, cover image and save checkbox, and routes the
 * upload and cover-chooser buttons to its onClick. Unlike the PlaybackActivity2 binding, it binds
 * no preview surface. unbind clears the four fields and both listeners.
 */
package com.lorromex.aijiyuan._activity._video._record;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class PlaybackActivity_ViewBinding implements Unbinder {
    private PlaybackActivity target;

    private View uploadBtnView;
    private View chooseCoverView;

    public PlaybackActivity_ViewBinding(PlaybackActivity target, View source) {
        this.target = target;

        View view;
        target.ivStop = Utils.findRequiredViewAsType(source, R.id.iv_stop, "field 'ivStop'", ImageView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.cbSave = Utils.findRequiredViewAsType(source, R.id.cb_save, "field 'cbSave'", CheckBox.class);
        // The button views are kept only so that unbind can detach their listeners.
        view = Utils.findRequiredView(source, R.id.upload_btn, "method 'onClick'");
        uploadBtnView = view;
        // Clicks are debounced, so taps in quick succession reach onClick once.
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
        PlaybackActivity target = this.target;
        // Clearing target makes the binding single-use, so a repeat unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivStop = null;
        target.etContent = null;
        target.ivCover = null;
        target.cbSave = null;

        uploadBtnView.setOnClickListener(null);
        uploadBtnView = null;
        chooseCoverView.setOnClickListener(null);
        chooseCoverView = null;
    }
}
