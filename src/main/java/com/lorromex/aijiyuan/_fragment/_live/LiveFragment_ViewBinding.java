/*
 * Connects LiveFragment to its layout. The constructor looks up rg_live, view_pager and the three
 * radio buttons in source and stores them in the fragment's fields. It routes page selection and
 * check changes to the fragment's handlers. It also keeps its own reference to every view it gave
 * a listener, so unbind can detach those listeners after clearing the fragment's fields. unbind
 * may be called once; a second call throws.
 */
package com.lorromex.aijiyuan._fragment._live;

import android.view.View;
import android.widget.CompoundButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;
import com.veldazo.library.widget.RadioGroup;

import butterknife.internal.Utils;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  private View viewPagerView;

  private ViewPager.OnPageChangeListener viewPagerPageChangeListener;

  private View tvRadioView;

  private View broadcastRadioView;

  private View sceneRadioView;

  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error quoting the field description if the id is absent
    // or the view is of another type.
    target.rgLive = Utils.findRequiredViewAsType(source, R.id.rg_live, "field 'rgLive'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager' and method 'onPageSelected'");
    target.viewPager = Utils.castView(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    viewPagerView = view;
    // Only onPageSelected is forwarded, and the scroll callbacks are left empty. The listener is
    // kept in a field because removeOnPageChangeListener needs this exact instance.
    viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPagerPageChangeListener);
    view = Utils.findRequiredView(source, R.id.rb_tv, "method 'onCheckChanged'");
    tvRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_broadcast, "method 'onCheckChanged'");
    broadcastRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_scene, "method 'onCheckChanged'");
    sceneRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    LiveFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before anything else makes any later unbind hit the exception above.
    this.target = null;

    target.rgLive = null;
    target.viewPager = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerPageChangeListener);
    viewPagerPageChangeListener = null;
    viewPagerView = null;
    ((CompoundButton) tvRadioView).setOnCheckedChangeListener(null);
    tvRadioView = null;
    ((CompoundButton) broadcastRadioView).setOnCheckedChangeListener(null);
    broadcastRadioView = null;
    ((CompoundButton) sceneRadioView).setOnCheckedChangeListener(null);
    sceneRadioView = null;
  }
}
