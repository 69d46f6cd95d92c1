/*
 * Wires AskActivity's text field and commit button when bound, and routes commit taps to
 * onViewClicked. unbind() clears those references and the listener, and may run only once.
 */
package com.lorromex.aijiyuan._activity._community._askbar._ask;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class AskActivity_ViewBinding implements Unbinder {
  private AskActivity target;

  private View tvCommitView;

  public AskActivity_ViewBinding(final AskActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // findRequiredView throws if tv_commit is missing from the layout, so the problem shows at
    // bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The debouncing listener filters clicks that arrive in quick succession before passing one to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AskActivity target = this.target;
    // A second unbind call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvCommit = null;

    // Removing the listener drops the anonymous class's reference back to the activity.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
