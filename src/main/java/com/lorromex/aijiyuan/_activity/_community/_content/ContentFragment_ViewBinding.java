/*
 * Finds the fragment's list and publish button in its view and routes publish taps to
 * ContentFragment.onClick. unbind() clears those references and the listener, and a second call
 * throws.
 */
package com.lorromex.aijiyuan._activity._community._content;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class ContentFragment_ViewBinding implements Unbinder {
  private ContentFragment target;

  private View ivPublishView;

  public ContentFragment_ViewBinding(final ContentFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // If iv_publish is missing from the layout, findRequiredView throws at bind time.
    view = Utils.findRequiredView(source, R.id.iv_publish, "field 'ivPublish' and method 'onClick'");
    target.ivPublish = Utils.castView(view, R.id.iv_publish, "field 'ivPublish'", ImageView.class);
    ivPublishView = view;
    // Publish taps go through the debouncing listener, which filters rapid repeats. They reach the
    // same onClick the dialog buttons use, where the view id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivPublish = null;

    // Clearing the listener drops the button's reference back to the fragment.
    ivPublishView.setOnClickListener(null);
    ivPublishView = null;
  }
}
