/*
 * Shows the signed-in user's profile summary (name, signature, points, avatar, unread marker,
 * background) above a menu of entries that open other screens. User info is requested from
 * MinePresenter through loadUserInfo. The MineView callbacks showUserInfo and openLink fill the
 * header and open a web page. Login state is judged only by whether the application token is
 * empty. Without a token, onResume shows placeholders, loadData does nothing and every menu click
 * opens login. With a token, loadData and onResume both request user info.
 */
package com.lorromex.aijiyuan._fragment._mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorromex.aijiyuan._activity._about.AboutActivity;
import com.lorromex.aijiyuan._activity._auth.AuthActivity;
import com.lorromex.aijiyuan._activity._center.CenterActivity;
import com.lorromex.aijiyuan._activity._collect.CollectActivity;
import com.lorromex.aijiyuan._activity._feedback.FeedBackActivity;
import com.lorromex.aijiyuan._activity._focus.FocusActivity;
import com.lorromex.aijiyuan._activity._invite.InviteActivity;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._message.MessageActivity;
import com.lorromex.aijiyuan._activity._mine._join.MyJoinActivity;
import com.lorromex.aijiyuan._activity._personal.PersonalActivity;
import com.lorromex.aijiyuan._activity._setting.SettingActivity;
import com.lorromex.aijiyuan._activity._shop._task.TaskActivity;
import com.lorromex.aijiyuan._activity._subscribe._user.UserHomepageActivity;
import com.lorromex.aijiyuan._activity._web.WebActivity;
import com.lorromex.aijiyuan._utils.ShareHelper;
import com.lorromex.aijiyuan._witget.RoundAvatarImageView;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseApplication;
import com.veldazo.library.widget.AspectRatioImageView;

import homepage.UserHomepageInfo;

import util.ImageLoader;
import utils.SpUtils;

import ui.BasePresenterFragment;

import link.LinkInfo;
import com.lorromex.aijiyuan._fragment._mine.MinePresenter;
import com.lorromex.aijiyuan._fragment._mine.MineView;

public class MineFragment2 extends BasePresenterFragment<MinePresenter> implements MineView {
  @BindView(R.id.iv_backGround)
  AspectRatioImageView ivBackGround;
  @BindView(R.id.iv_avatar)
  RoundAvatarImageView ivAvatar;
  @BindView(R.id.tv_integral)
  TextView tvIntegral;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_des)
  TextView tvDes;
  @BindView(R.id.tv_subscribe)
  TextView tvSubscribe;
  @BindView(R.id.tv_collect)
  TextView tvCollect;
  @BindView(R.id.tv_join)
  TextView tvJoin;
  @BindView(R.id.tv_shop)
  TextView tvShop;
  @BindView(R.id.tv_message)
  TextView tvMessage;
  @BindView(R.id.iv_red)
  ImageView ivRed;
  @BindView(R.id.tv_personal)
  TextView tvPersonal;
  @BindView(R.id.tv_influence)
  TextView tvInfluence;
  @BindView(R.id.rl_influence)
  RelativeLayout rlInfluence;
  @BindView(R.id.tv_share)
  TextView tvShare;
  @BindView(R.id.tv_setting)
  TextView tvSetting;
  @BindView(R.id.tv_font)
  TextView tvFont;
  @BindView(R.id.tv_contact)
  TextView tvContact;
  @BindView(R.id.tv_feedback)
  TextView tvFeedback;
  @BindView(R.id.tv_test)
  TextView tvTest;

  public static Fragment newInstance() {
    return new MineFragment2();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_mine2;
  }

  @Override
  public void initPresenter() {
    // Only creates the presenter; user info is requested later, from loadData or onResume.
    presenter = new MinePresenter();
  }

  /**
   * Fills the header from the fetched profile, then stores the nickname and avatar path through
   * SpUtils under the keys nickName and userAvatar.
   */
  @Override
  public void showUserInfo(UserHomepageInfo userHomepageInfo) {
    tvName.setText(userHomepageInfo.getNickName());
    // A null or empty signature shows placeholder text, so the description line is not left blank.
    if (userHomepageInfo.getSignature() == null || userHomepageInfo.getSignature().length() == 0) {
      tvDes.setText("你还没有想说的话~");
    } else {
      tvDes.setText(userHomepageInfo.getSignature());
    }
    // Prefixing with an empty string converts the points to text, for example 120 becomes "120",
    // so setText receives a CharSequence rather than a number.
    tvIntegral.setText("" + userHomepageInfo.getIntegralNum());
    ivAvatar.setvType(userHomepageInfo.getvType());
    ImageLoader.loadAvatar(userHomepageInfo.getHeadPath(), ivAvatar);
    // The red marker shows only for a positive read count: 3 shows it, 0 hides it.
    ivRed.setVisibility(userHomepageInfo.getReadCount() > 0 ? View.VISIBLE : View.GONE);
    // An empty background path falls back to the bundled mine_background drawable; any other path
    // is loaded as an image.
    if(userHomepageInfo.getBackGround().equals("")){
      ivBackGround.setBackgroundResource(R.drawable.mine_background);
    }else {
      ImageLoader.loadImage(userHomepageInfo.getBackGround(), ivBackGround);
    }

    SpUtils.put("nickName", userHomepageInfo.getNickName());
    SpUtils.put("userAvatar", userHomepageInfo.getHeadPath());
  }

  @Override
  public void loadData() {
    // No token means no signed-in user, so nothing is fetched and the placeholders set in onResume
    // stay.
    if (BaseApplication.getInstance().getToken().length() == 0) {
      return;
    }
    presenter.loadUserInfo();
  }

  /**
   * One handler serves all fifteen clickable entries. Without a token, every entry, font size and
   * contact included, leads to login instead of its own screen.
   */
  @OnClick({R.id.iv_avatar, R.id.tv_integral, R.id.tv_subscribe, R.id.tv_collect, R.id.tv_join, R.id.tv_shop,
      R.id.tv_message, R.id.tv_personal, R.id.rl_influence, R.id.tv_share, R.id.tv_setting,
      R.id.tv_font, R.id.tv_contact, R.id.tv_feedback, R.id.tv_test})
  public void onViewClicked(View view) {
    if (BaseApplication.getInstance().getToken().length() == 0) {
      LoginActivity.start(getContext());
    } else {
      switch (view.getId()) {
        case R.id.iv_avatar:
          // Opens the user's own homepage by the person id stored in the application.
          UserHomepageActivity.start(getContext(), BaseApplication.getInstance().getPersonId());
          break;
        case R.id.tv_integral:
          TaskActivity.start(getContext());
          break;
        case R.id.tv_subscribe:
          FocusActivity.launch(getContext(), 1, BaseApplication.getInstance().getPersonId());
          break;
        case R.id.tv_collect:
          CollectActivity.start(getContext());
          break;
        case R.id.tv_join:
          MyJoinActivity.start(getContext());
          break;
        case R.id.tv_shop:
          // Shop starts no screen here; it asks the presenter for the shop link instead.
          presenter.loadShopLink();
          break;
        case R.id.tv_message:
          MessageActivity.start(getContext());
          break;
        case R.id.tv_personal:
          PersonalActivity.start(getContext());
          break;
        case R.id.rl_influence:
          AuthActivity.start(getContext());
          break;
        case R.id.tv_share:
          InviteActivity.launch(getContext());
          break;
        case R.id.tv_setting:
          SettingActivity.start(getContext());
          break;
        case R.id.tv_font:
          new ShareHelper().showFontSizeDialog(getContext());
          break;
        case R.id.tv_contact:
          AboutActivity.launch(getContext());
          break;
        case R.id.tv_feedback:
          FeedBackActivity.start(getContext());
          break;
        case R.id.tv_test:
          CenterActivity.start(getContext());
          break;
      }
    }
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // Share and test entries start hidden, so their click branches run only if something makes
    // them visible again.
    tvShare.setVisibility(View.GONE);
    tvTest.setVisibility(View.GONE);
  }

  /**
   * MineView callback that shows the LinkInfo's URL in the in-app web screen.
   */
  @Override
  public void openLink(LinkInfo linkInfo) {
    // Opened with an empty title.
    WebActivity.startWithTitle(getContext(), linkInfo.getUrl(), "");
  }

  @Override
  public void onResume() {
    super.onResume();
    // This runs on every return to the fragment. Logging out elsewhere and coming back resets the
    // header, while a signed-in user's info is fetched again each time.
    if (BaseApplication.getInstance().getToken().length() == 0) {
      // Logged out resets name, description, points and avatar to placeholders. The red dot is
      // hidden and the bundled background is shown.
      tvName.setText("未登录");
      tvDes.setText("登录内容更丰富");
      tvIntegral.setText("0");
      ivAvatar.setImageResource(R.drawable.avatar_default);
      ivRed.setVisibility(View.GONE);
      // Clearing the image first removes any loaded background picture, so the background resource
      // underneath shows through.
      ivBackGround.setImageDrawable(null);
      ivBackGround.setBackgroundResource(R.drawable.mine_background);
    } else {
      presenter.loadUserInfo();
    }
  }
}
