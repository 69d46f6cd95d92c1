/*
 * Connects MyJoinActivity's view_pager field to its view and clears it again on unbind.
 */
package com.lorromex.aijiyuan._activity._mine._join;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class MyJoinActivity_ViewBinding implements Unbinder {
  private MyJoinActivity target;

  public MyJoinActivity_ViewBinding(MyJoinActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyJoinActivity target = this.target;
    // unbind may run only once. The target is nulled first, so a second call throws instead of
    // touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
