/*
 * Connects MineFragment2 to its layout. The constructor looks up twenty views by id in source and
 * assigns them to the fragment's fields. It gives fifteen of them a click listener that forwards
 * to onViewClicked. Each clickable view is also held in a private field here, so unbind can remove
 * its listener after the fragment's fields are nulled. unbind works once: target is cleared at its
 * start, so a second call throws IllegalStateException.
 */
package com.lorromex.aijiyuan._fragment._mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorromex.aijiyuan._witget.RoundAvatarImageView;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.widget.AspectRatioImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MineFragment2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already released.
   */
  private MineFragment2 target;

  /**
   * Held apart from target.ivAvatar because unbind nulls the fragment's fields before it detaches
   * listeners; the same holds for each view field below.
   */
  private View ivAvatarView;

  private View tvIntegralView;

  private View tvSubscribeView;

  private View tvCollectView;

  private View tvJoinView;

  private View tvShopView;

  private View tvMessageView;

  private View tvPersonalView;

  private View rlInfluenceView;

  private View tvShareView;

  private View tvSettingView;

  private View tvFontView;

  private View tvContactView;

  private View tvFeedbackView;

  private View tvTestView;

  public MineFragment2_ViewBinding(final MineFragment2 target, View source) {
    this.target = target;

    View view;
    // Views with no click handler are looked up and cast in one step. A missing id or a wrong type
    // fails with an error quoting the field description.
    target.ivBackGround = Utils.findRequiredViewAsType(source, R.id.iv_backGround, "field 'ivBackGround'", AspectRatioImageView.class);
    // Views that are both fields and click targets are first found as a plain View and then cast.
    // The same reference can then be stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", RoundAvatarImageView.class);
    ivAvatarView = view;
    // DebouncingOnClickListener ignores clicks that follow a handled click until the main thread
    // re-enables clicking, so a fast double tap does not start a screen twice. doClick passes on
    // the clicked view, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral' and method 'onViewClicked'");
    target.tvIntegral = Utils.castView(view, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    tvIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvName and tvDes are display only and get no listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'tvSubscribe' and method 'onViewClicked'");
    target.tvSubscribe = Utils.castView(view, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    tvSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onViewClicked'");
    target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", TextView.class);
    tvJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
    tvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivRed is only shown or hidden by the fragment, so it is bound without a listener.
    target.ivRed = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'ivRed'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_personal, "field 'tvPersonal' and method 'onViewClicked'");
    target.tvPersonal = Utils.castView(view, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
    tvPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The influence text is display only; clicks for that entry are taken by rl_influence instead.
    target.tvInfluence = Utils.findRequiredViewAsType(source, R.id.tv_influence, "field 'tvInfluence'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_influence, "field 'rlInfluence' and method 'onViewClicked'");
    target.rlInfluence = Utils.castView(view, R.id.rl_influence, "field 'rlInfluence'", RelativeLayout.class);
    rlInfluenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_share and tv_test are bound and given listeners even though the fragment hides both in
    // initData.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_font, "field 'tvFont' and method 'onViewClicked'");
    target.tvFont = Utils.castView(view, R.id.tv_font, "field 'tvFont'", TextView.class);
    tvFontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onViewClicked'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    tvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onViewClicked'");
    target.tvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test, "field 'tvTest' and method 'onViewClicked'");
    target.tvTest = Utils.castView(view, R.id.tv_test, "field 'tvTest'", TextView.class);
    tvTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the fragment's views are still
    // reachable for release.
    MineFragment2 target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fragment's view fields drops its references to the view tree while the fragment
    // object itself lives on. Any fragment code that reads these fields after unbind gets null.
    target.ivBackGround = null;
    target.ivAvatar = null;
    target.tvIntegral = null;
    target.tvName = null;
    target.tvDes = null;
    target.tvSubscribe = null;
    target.tvCollect = null;
    target.tvJoin = null;
    target.tvShop = null;
    target.tvMessage = null;
    target.ivRed = null;
    target.tvPersonal = null;
    target.tvInfluence = null;
    target.rlInfluence = null;
    target.tvShare = null;
    target.tvSetting = null;
    target.tvFont = null;
    target.tvContact = null;
    target.tvFeedback = null;
    target.tvTest = null;

    // Listeners are removed through the references kept here, since the fragment's own fields were
    // nulled above; each reference is then dropped.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvIntegralView.setOnClickListener(null);
    tvIntegralView = null;
    tvSubscribeView.setOnClickListener(null);
    tvSubscribeView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvJoinView.setOnClickListener(null);
    tvJoinView = null;
    tvShopView.setOnClickListener(null);
    tvShopView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    tvPersonalView.setOnClickListener(null);
    tvPersonalView = null;
    rlInfluenceView.setOnClickListener(null);
    rlInfluenceView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvFontView.setOnClickListener(null);
    tvFontView = null;
    tvContactView.setOnClickListener(null);
    tvContactView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    tvTestView.setOnClickListener(null);
    tvTestView = null;
  }
}
