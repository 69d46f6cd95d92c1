/*
 * Connects the search results screen's views to its fields and routes taps on the back and clear
 * buttons to onViewClicked. Each clickable view is kept so its listener can be removed later.
 * Binding throws at construction if a required id is missing or has the wrong view type. unbind
 * clears the fields, detaches both click listeners and may run only once.
 */
package com.lorromex.aijiyuan._activity._search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class SearchResultActivity_ViewBinding implements Unbinder {

  private SearchResultActivity target;

  /**
   * Held only so unbind can remove the click listener; the same view is also stored in
   * target.ivBack.
   */
  private View ivBackView;

  /**
   * Kept for the same reason as ivBackView, so the clear button's listener can be detached in
   * unbind.
   */
  private View ivDeleteView;

  public SearchResultActivity_ViewBinding(SearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
      target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
      ivBackView = view;
      // The debouncing wrapper suppresses clicks arriving in quick succession before it forwards
      // the view to onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.etSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'etSearch'", EditText.class);
      view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
      target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
      ivDeleteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is nulled first, so a second unbind throws instead of touching an already released
    // screen.
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.ivDelete = null;
    target.rvRecommend = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
