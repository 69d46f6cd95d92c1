/*
 * Connects the search entry screen's views to its fields and wires three callbacks: edits in the
 * search field call afterTextChanged, page selections call onPageSelected, and taps on the delete
 * icon call onClick. Each listener and the view it is attached to are kept in fields so unbind can
 * detach exactly what was added. A missing id or wrong view type throws while binding. A second
 * unbind throws because target is already null.
 */
package com.lorromex.aijiyuan._activity._search._input;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class SearchInputActivity_ViewBinding implements Unbinder {

  private SearchInputActivity target;

  private View etSearchView;

  /**
   * Kept so unbind can remove this exact watcher, since removal works by the same instance that
   * was added.
   */
  private TextWatcher textWatcher;

  private View viewPagerView;

  /**
   * Stored for the same reason as textWatcher, since ViewPager page listeners are also removed by
   * instance.
   */
  private ViewPager.OnPageChangeListener pageChangeListener;

  /**
   * The delete icon has no field in the activity, so only the view is kept, for removing its click
   * listener.
   */
  private View ivDeleteView;

  public SearchInputActivity_ViewBinding(SearchInputActivity target, View source) {
    this.target = target;

    View view;
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'afterTextChanged'");
      target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
      etSearchView = view;
      textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable p0) {
          target.afterTextChanged(p0);
        }

        // Only afterTextChanged is forwarded; the other two TextWatcher callbacks are left empty.
        @Override
        public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

        }

        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {

        }
      };
      ((TextView) view).addTextChangedListener(textWatcher);
      target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
      target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
      view = Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager' and method 'onPageSelected'");
      target.viewPager = Utils.castView(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
      viewPagerView = view;
      pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int p0) {

        }

        @Override
        public void onPageScrolled(int p0, float p1, int p2) {

        }

        // Only page selection reaches the activity; scroll progress and scroll state changes are
        // ignored.
        @Override
        public void onPageSelected(int p0) {
          target.onPageSelected(p0);
        }
      };
      ((ViewPager) view).addOnPageChangeListener(pageChangeListener);
      view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
      ivDeleteView = view;
      // The debouncing wrapper suppresses clicks arriving in quick succession before it forwards
      // the view to onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind() {
    SearchInputActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvHot = null;
    target.tvHistory = null;
    target.rvHot = null;
    target.rvHistory = null;
    target.etSearch = null;
    target.rvType = null;
    target.line = null;
    target.viewPager = null;

    ((TextView) etSearchView).removeTextChangedListener(textWatcher);
    // Each listener and view reference is dropped after removal, so the binding holds nothing from
    // the released screen.
    textWatcher = null;
    etSearchView = null;
    ((ViewPager) viewPagerView).removeOnPageChangeListener(pageChangeListener);
    pageChangeListener = null;
    viewPagerView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
