/*
 * Lists push messages page by page and lets the user open one or mark messages read. loadData asks
 * MessagePresenter for the current page, and the presenter answers through the MessageView
 * callbacks, which fill or update the adapter. Tapping an item sends a mark-read request and, at
 * the same moment, opens a screen chosen by the message's push type. Marking all read reloads the
 * list on success. Leaving the screen posts a "getUserInfo" event so other screens refresh user
 * data.
 */
package com.lorromex.aijiyuan._activity._message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._auth._influencer.InfluencerActivity;
import com.lorromex.aijiyuan._activity._community._content._details.ContentDetailsActivity;
import com.lorromex.aijiyuan._activity._news._details.NewsDetailsActivity;
import com.lorromex.aijiyuan._activity._politics._department._detail.PoliticsDepartDetailActivity;
import com.lorromex.aijiyuan._activity._subscribe._user.UserHomepageActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseApplication;
import com.veldazo.library.base.BaseRefreshActivity;

import java.util.List;

import push.PushMessage;
import org.greenrobot.eventbus.EventBus;

public class MessageActivity extends BaseRefreshActivity<PushMessage, MessagePresenter> implements MessageView, BaseQuickAdapter.OnItemClickListener {
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.tv_right)
  TextView tvRight;

  MessageAdapter adapter;

  @Override
  public void initView() {
    // The presenter is created here, before initData sets up the list, so it exists when the first
    // load runs.
    mPresenter = new MessagePresenter();
  }

  @Override
  protected void loadData() {
    // pageIndex comes from BaseRefreshActivity, which also drives refresh and load-more.
    mPresenter.loadMessages(pageIndex);
  }

  public static void start(Context context) {
    Intent starter = new Intent(context, MessageActivity.class);
    // NEW_TASK lets start() be called with a non-activity context, such as the application.
    starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(starter);
  }

  private void initRecyclerView() {
    LinearLayoutManager managerVertical = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(managerVertical);
    adapter = new MessageAdapter();
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(this);
  }

  @Override
  public void onAllRead() {
    // After a mark-all, the whole list is reloaded rather than each row being flipped locally.
    refreshLayout.autoRefresh();
  }

  @Override
  public void onItemRead(int position) {
    // The position is the one captured at tap time. If the list changed before the reply arrived,
    // it may point at a different row.
    MessageAdapter adapter = this.adapter;
    // Setting isRead to 1 makes the adapter hide the unread marker for that row.
    adapter.getItem(position).setIsRead(1);
    adapter.notifyItemChanged(position);
  }

  @Override
  public void onAllReadError(int code, String message) {
    showToast(message);
  }

  @Override
  public void onLoadError(int code, String message) {
    showLoadError(adapter, code, message);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // 通知用户信息刷新
    EventBus.getDefault().post("getUserInfo");
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The mark-read request runs without waiting, so navigation below happens whether or not it
    // succeeds.
    mPresenter.markRead(this.adapter.getItem(position).getPushId(), position);
    PushMessage item = this.adapter.getItem(position);
    // Push types 11 and 12 both open the news detail; 13 opens the department detail; 16 opens the
    // content detail. Type 2 opens the current user's own homepage, not an id from the message,
    // and type 3 opens the influencer screen. Any other type is only marked read.
    switch (item.getPushType()) {
      // 文章
      case 11:
        NewsDetailsActivity.startNewsDetail(this, item.getArticleId());
        break;
      case 12:
        NewsDetailsActivity.startNewsDetail(this, item.getArticleId());
        break;
      case 13:
        PoliticsDepartDetailActivity.start(this, item.getObjectId());
        break;
      case 16:
        ContentDetailsActivity.start(this, item.getObjectId());
        break;
      // 用户
      case 2:
        UserHomepageActivity.start(this, BaseApplication.getInstance().getPersonId());
        break;
      case 3:
        InfluencerActivity.start(this);
        break;
    }
  }

  @OnClick(R.id.tv_right)
  public void onViewClicked() {
    mPresenter.markAllRead();
  }

  @Override
  public void showMessages(List<PushMessage> list) {
    showListData(adapter, list);
    // The mark-all button appears once any data is present. Nothing here hides it again.
    if (adapter.getData().size() != 0) {
      tvRight.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onMarkReadError(int code, String message) {
    showToast(message);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    setTitleText("消息");
    tvRight.setText("全部已读");
    // The button stays hidden until a load returns messages.
    tvRight.setVisibility(View.GONE);
    initRefreshLayout(R.id.refreshLayout);
    initRecyclerView();
  }

  @Override
  public void refreshData() {

  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_message;
  }
}
