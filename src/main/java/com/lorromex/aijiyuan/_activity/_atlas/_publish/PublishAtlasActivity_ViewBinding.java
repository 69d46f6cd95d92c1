/*
 * Connects PublishAtlasActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each required view, failing if any is absent, and stores it in the
 * activity's field. For tv_left, tv_right and view_error it installs a debouncing listener that
 * calls onViewClicked, and it keeps its own references to those three views so unbind can detach
 * them. unbind clears the activity fields and the listeners, and a second call throws because
 * target is already null.
 */
package com.lorromex.aijiyuan._activity._atlas._publish;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class PublishAtlasActivity_ViewBinding implements Unbinder {
  private PublishAtlasActivity target;

  private View tvLeftView;

  private View tvRightView;

  private View viewErrorView;

  /**
   * Writes the activity's fields directly, which works because they are package-private and in the
   * same package.
   */
  public PublishAtlasActivity_ViewBinding(final PublishAtlasActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method, so a missing view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
    // viewError is declared as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.view_error, "field 'viewError' and method 'onViewClicked'");
    target.viewError = view;
    viewErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishAtlasActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check above.
    this.target = null;

    target.tvLeft = null;
    target.tvRight = null;
    target.rvContainer = null;
    target.viewError = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    viewErrorView.setOnClickListener(null);
    viewErrorView = null;
  }
}
