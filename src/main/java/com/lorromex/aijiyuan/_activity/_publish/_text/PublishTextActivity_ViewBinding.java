/*
 * Binds the publish screen's views from a root view into the activity's fields and wires their
 * events. Three text views send their clicks to the activity's single onClick, and the content
 * field forwards each finished edit to afterTextChanged. The constructor does every lookup at
 * once, and unbind undoes it by nulling the activity's fields and detaching each listener it
 * attached. A binding can be unbound only once, because the stored target doubles as the flag that
 * says it is still live.
 */
package com.lorromex.aijiyuan._activity._publish._text;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PublishTextActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call can be detected.
     */
    private PublishTextActivity target;

    /**
     * Clickable views are kept apart from the activity's fields so unbind can still detach their
     * listeners after it clears the activity's references.
     */
    private View tvLeftView;
    private View tvRightView;
    private View tvDepartmentView;
    private View etContentView;
    /**
     * Held so unbind can remove this exact watcher instance; a newly created watcher would not
     * match it.
     */
    private TextWatcher contentTextWatcher;

    public PublishTextActivity_ViewBinding(final PublishTextActivity activity, View source) {
        this.target = activity;

        // ButterKnife's lookup fails with this description text if the id is missing or the view
        // has the wrong type, so the layout must contain every bound id.
        View view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
        activity.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        this.tvLeftView = view;
        // ButterKnife's debouncing listener drops a second click that arrives before the first is
        // handled, and it passes the tapped view so onClick can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        activity.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        this.tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_department, "field 'tvDepartment' and method 'onClick'");
        activity.tvDepartment = Utils.castView(view, R.id.tv_department, "field 'tvDepartment'", TextView.class);
        this.tvDepartmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.lineTop = Utils.findRequiredView(source, R.id.line_top, "field 'lineTop'");
        activity.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'afterTextChanged'");
        activity.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
        this.etContentView = view;
        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher and
        // are left empty.
        this.contentTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                activity.afterTextChanged(editable);
            }
        };
        ((TextView) (view)).addTextChangedListener(this.contentTextWatcher);
        activity.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        activity.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        activity.cbComment = Utils.findRequiredViewAsType(source, R.id.cb_comment, "field 'cbComment'", CheckBox.class);
    }

    @Override
    public void unbind() {
        PublishTextActivity activity = this.target;
        // A second unbind call ends up here because target was already nulled.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            activity.tvLeft = null;
            activity.tvRight = null;
            activity.tvDepartment = null;
            activity.lineTop = null;
            activity.etTitle = null;
            activity.etContent = null;
            activity.rvPhoto = null;
            activity.tvHint = null;
            activity.cbComment = null;

            this.tvLeftView.setOnClickListener(null);
            this.tvLeftView = null;
            this.tvRightView.setOnClickListener(null);
            this.tvRightView = null;
            this.tvDepartmentView.setOnClickListener(null);
            this.tvDepartmentView = null;
            ((TextView) this.etContentView).removeTextChangedListener(this.contentTextWatcher);
            this.contentTextWatcher = null;
            this.etContentView = null;
        }
    }
}
