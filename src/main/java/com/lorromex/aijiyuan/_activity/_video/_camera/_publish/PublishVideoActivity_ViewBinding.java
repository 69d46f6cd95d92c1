/*
 * Connects PublishVideoActivity's annotated fields and its click handler to views in the inflated
 * layout, and undoes that in unbind. The constructor resolves each id and fails if a required view
 * is absent. Clicks on tv_choose_cover and bt_publish both go to target.onClick, which switches on
 * the view id. unbind clears the fields and listeners and may run only once.
 */
package com.lorromex.aijiyuan._activity._video._camera._publish;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.jzvd.JzvdStd;

import com.lorromex.hangkonggang.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PublishVideoActivity_ViewBinding implements Unbinder  {
    private PublishVideoActivity target;
    /**
     * Held only so unbind can detach the listeners; bt_publish has no matching field on the
     * activity.
     */
    private View viewTvChooseCover;
    private View viewBtPublish;

    public PublishVideoActivity_ViewBinding(final PublishVideoActivity target, View source) {
        this.target = target;

        View view;
        target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jzvdStd, "field 'jzvdStd'", JzvdStd.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_choose_cover, "field 'tvChooseCover' and method 'onClick'");
        target.tvChooseCover = Utils.castView(view, R.id.tv_choose_cover, "field 'tvChooseCover'", TextView.class);
        viewTvChooseCover = view;
        // DebouncingOnClickListener collapses rapid repeat clicks into one onClick, so a double
        // tap does not start two publishes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.cbSave = Utils.findRequiredViewAsType(source, R.id.cb_save, "field 'cbSave'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.bt_publish, "method 'onClick'");
        viewBtPublish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PublishVideoActivity b = target;
        // A second unbind finds target null and throws IllegalStateException.
        if (b != null) {
            target = null;
            b.jzvdStd = null;
            b.etContent = null;
            b.tvChooseCover = null;
            b.cbSave = null;
            viewTvChooseCover.setOnClickListener(null);
            viewTvChooseCover = null;
            viewBtPublish.setOnClickListener(null);
            viewBtPublish = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
