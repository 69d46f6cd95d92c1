/*
 * Lets the user enter an inviter's code, or shows that a code was already accepted. refreshData
 * shows loading and asks WritePresenter for the invite status. showInviteStatus then switches
 * between the entry form and the accepted view. A commit sends the typed code, and success queries
 * the status again, so the screen flips to the accepted view. Both error callbacks only show the
 * server's message.
 */
package com.lorromex.aijiyuan._activity._invite._write;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorromex.aijiyuan._activity._invite.InviteActivity;
import com.lorromex.hangkonggang.R;

import ui.BasePresenterFragment;

import model.InviteStatus;

public class WriteFragment extends BasePresenterFragment<WritePresenter> implements WriteView {

  @BindView(R.id.iv_invite)
  ImageView ivInvite;
  @BindView(R.id.tv_inviteInfo)
  TextView tvInviteInfo;
  @BindView(R.id.et_invite_code)
  EditText etInviteCode;
  @BindView(R.id.tv_commit)
  TextView tvCommit;
  @BindView(R.id.tv_invite)
  TextView tvInvite;

  public static WriteFragment newInstance() {
    return new WriteFragment();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_write_code;
  }

  @Override
  public void initView() {
    presenter = new WritePresenter();
  }

  @Override
  public void initData(Bundle savedInstanceState) {

  }

  @Override
  public void refreshData() {
    showLoading();
    presenter.queryInviteStatus();
  }

  @Override
  public void onCommitSuccess() {
    // No showLoading here. The presenter has already hidden the commit's indicator before this
    // call, so the status reload runs without one.
    presenter.queryInviteStatus();
  }

  @Override
  public void onStatusError(int code, String message) {
    showMessage(message);
  }

  @Override
  public void onCommitError(int code, String message) {
    showMessage(message);
  }

  @OnClick({R.id.tv_commit, R.id.tv_invite})
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.tv_commit:
        String inviteCode = etInviteCode.getText().toString();
        // Only an empty string is rejected. Whitespace-only input is sent as typed.
        if (inviteCode.length() == 0) {
          showMessage("请输入邀请码~");
        } else {
          showLoading();
          presenter.commitInviteCode(inviteCode);
        }
        break;
      case R.id.tv_invite:
        // Uses the default ViewPager switch to the first page, unlike RecordFragment, which turns
        // animation off.
        InviteActivity.getViewPager().setCurrentItem(0);
        break;
    }
  }

  @Override
  public void showInviteStatus(InviteStatus status) {
    // Accepted: hide the entry form. The info text shows createTime, then on a new line a message
    // containing the inviter's phone, and the invite button appears.
    if (status.isFlag()) {
      ivInvite.setVisibility(View.VISIBLE);
      tvInviteInfo.setVisibility(View.VISIBLE);
      etInviteCode.setVisibility(View.GONE);
      tvCommit.setVisibility(View.GONE);
      tvInviteInfo.setText(status.getCreateTime() + "\n" + "已接受来自"+ status.getTelphone() +"的邀请码");
      ivInvite.setImageResource(R.drawable.invite_success);
      tvInvite.setVisibility(View.VISIBLE);
    } else {
      ivInvite.setVisibility(View.VISIBLE);
      tvInviteInfo.setVisibility(View.GONE);
      etInviteCode.setVisibility(View.VISIBLE);
      tvCommit.setVisibility(View.VISIBLE);
      tvInvite.setVisibility(View.GONE);
      ivInvite.setImageResource(R.drawable.invite_write);
    }
  }
}
