/*
 * Connects TaskDetailsFragment to its layout. The constructor looks up four views in the given
 * root and assigns them to the fragment's fields, and unbind clears them again. unbind may run
 * only once for each binding.
 */
package com.lorromex.aijiyuan._activity._center._details;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cn.jzvd.JzvdStd;

import com.lorromex.hangkonggang.R;
import butterknife.internal.Utils;

public class TaskDetailsFragment_ViewBinding implements Unbinder {

  private TaskDetailsFragment target;

  public TaskDetailsFragment_ViewBinding(TaskDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws if its view id is missing or has a different type. The quoted field name
    // is used only in that error message.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jzvdStd, "field 'jzvdStd'", JzvdStd.class);
  }

  /**
   * Throws IllegalStateException on a second call. The binding's target is cleared first, then the
   * four view fields, so the fragment stops holding views. After this, those fields are null, and
   * any use of them fails with a NullPointerException until a new binding is made.
   */
  @Override
  public void unbind() {
    TaskDetailsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvContent = null;
    target.rvPhoto = null;
    target.frameLayout = null;
    target.jzvdStd = null;
  }
}
