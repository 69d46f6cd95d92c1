/*
 * Binds the publishing layout to the activity: looks up each required view, casts it to the
 * field's type and stores it. Debounced click listeners on tv_left, tv_right, tv_department,
 * tv_video and iv_video_delete all lead into onClick. A TextWatcher on et_content forwards
 * afterTextChanged. The views that carry listeners are kept so unbind can detach them, and unbind
 * may run only once.
 */
package com.lorromex.aijiyuan._activity._politics._department._publish;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cn.jzvd.JzvdStd;

import com.lorromex.hangkonggang.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PublishPoliticsActivity_ViewBinding implements Unbinder {
    private PublishPoliticsActivity target;

    /**
     * These references exist only so unbind can remove the listeners set here.
     */
    private View tvLeftView;
    private View tvRightView;
    private View tvDepartmentView;
    private View contentView;
    private TextWatcher contentTextWatcher;
    private View tvVideoView;
    private View ivVideoDeleteView;

    /**
     * source is the root view to search. The description strings appear in the error raised when a
     * required id is missing.
     */
    public PublishPoliticsActivity_ViewBinding(PublishPoliticsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        // A debounced listener drops a second click that arrives before the main thread re-enables
        // clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_department, "field 'tvDepartment' and method 'onClick'");
        target.tvDepartment = Utils.castView(view, R.id.tv_department, "field 'tvDepartment'", TextView.class);
        tvDepartmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These views get fields only, with no listeners, so no reference to them is kept for
        // unbind.
        target.lineTop = Utils.findRequiredView(source, R.id.line_top, "field 'lineTop'");
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'afterTextChanged'");
        target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
        contentView = view;
        // Only afterTextChanged is forwarded. The other two callbacks are left empty on purpose.
        contentTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterTextChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(contentTextWatcher);
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.rlVideo = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo'");
        target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jzvdStd, "field 'jzvdStd'", JzvdStd.class);
        // tv_video and iv_video_delete have no field in the activity, only a click listener.
        view = Utils.findRequiredView(source, R.id.tv_video, "method 'onClick'");
        tvVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_video_delete, "method 'onClick'");
        ivVideoDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is set to null first, so a second unbind call hits the null check and throws.
        PublishPoliticsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields drops the activity's references to the views.
        target.tvLeft = null;
        target.tvRight = null;
        target.tvDepartment = null;
        target.lineTop = null;
        target.etTitle = null;
        target.etContent = null;
        target.rvPhoto = null;
        target.tvHint = null;
        target.rlVideo = null;
        target.jzvdStd = null;

        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        tvDepartmentView.setOnClickListener(null);
        tvDepartmentView = null;
        ((TextView) contentView).removeTextChangedListener(contentTextWatcher);
        contentTextWatcher = null;
        contentView = null;
        tvVideoView.setOnClickListener(null);
        tvVideoView = null;
        ivVideoDeleteView.setOnClickListener(null);
        ivVideoDeleteView = null;
    }
}
