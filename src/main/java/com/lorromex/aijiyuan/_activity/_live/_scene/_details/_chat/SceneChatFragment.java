/*
 * Shows the chat for one live scene and lets the user post to it. A Timer fires on its own thread
 * every 10 seconds and posts message 1 to a Handler, which asks SceneChatPresenter to fetch the
 * chat list. The result comes back through showChatList and replaces the shown list. Posting goes
 * through a login check and a comment dialog, and an accepted comment is appended locally until
 * the next refresh replaces the list. onDestroy stops the timer and drops any queued ticks.
 */
package com.lorromex.aijiyuan._activity._live._scene._details._chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._news._details.CommentInputDialog;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseApplication;
import com.veldazo.library.base.BaseFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import chatbean.ChatMessage;
import utils.SpUtils;
import util.TimeUtils;

public class SceneChatFragment extends BaseFragment<SceneChatPresenter> implements SceneChatView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    String liveId;
    SceneChatAdapter adapter;
    /**
     * Backing list handed to the adapter; showChatList and onCommentSuccess both change it in
     * place.
     */
    List<ChatMessage> chatList = new ArrayList<>();
    /**
     * Text of the comment being sent, kept so onCommentSuccess can show it once the server accepts
     * it.
     */
    String content;

    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(layoutManager);
        adapter = new SceneChatAdapter();
        recyclerview.setAdapter(adapter);
        // Inflated once here and reused as the single header on every showChatList call.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_scene_chat_header,null);
    }

    /**
     * Runs on the thread the Handler was bound to when the fragment was created, so each tick from
     * the Timer's background thread becomes a presenter call on that thread.
     */
    Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            // 定时任务触发时刷新聊天列表
            if (msg.what == 1) {

                presenter.loadChatList(liveId);
            }
            super.handleMessage(msg);
        }
    };

    View headerView;
    Timer timer = new Timer();
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            // 指定msg.what为1
            message.what = 1;
            // 发送消息
            handler.sendMessage(message);
        }
    };

    public static SceneChatFragment newInstance(String liveId) {
        SceneChatFragment fragment = new SceneChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("liveId", liveId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scene_chat;
    }

    @Override
    public void initView() {
        presenter = new SceneChatPresenter();

    }

    @Override
    public void onListError(int code, String message) {
        showMessage(message);
    }

    /**
     * The fetched messages replace the shown ones, and the header is removed and added again, so
     * exactly one header sits above the messages.
     */
    @Override
    public void showChatList(List<ChatMessage> chatMessages) {
        chatList.clear();
        chatList.addAll(chatMessages);
        adapter.setNewData(chatList);
        adapter.removeAllHeaderView();
        adapter.addHeaderView(headerView);
        recyclerview.smoothScrollToPosition(chatList.size());
    }

    @Override
    public void onCommentError(int code, String message) {
        showMessage(message);
    }

    @Override
    public void onCommentSuccess() {
        ChatMessage chatMessage = new ChatMessage();
        // Date().getTime() is in milliseconds, so dividing by 1000 passes seconds to
        // TimeUtils.format: 1700000000123 becomes 1700000000.
        chatMessage.setCreateTime(TimeUtils.format(new Date().getTime() / 1000));
        chatMessage.setContent(content);
        chatMessage.setNickName(SpUtils.getString("nickName",""));
        chatMessage.setHeadPath(SpUtils.getString("userAvatar",""));
        // The new row is added only locally, and the next timer refresh replaces it with the
        // server's list. Scrolling to chatList.size() reaches the last message because the header
        // takes position 0: with 4 messages, they sit at positions 1 to 4.
        chatList.add(chatMessage);
        adapter.setNewData(chatList);
        recyclerview.smoothScrollToPosition(chatList.size());
    }

    @Override
    public void refreshData() {

    }

    @OnClick({R.id.tv_comment})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_comment) {
            // An empty token means the user is not logged in, so LoginActivity opens instead of
            // the dialog.
            if (BaseApplication.getInstance().getToken().length() == 0) {
                LoginActivity.start(getActivity());
            } else {
                new CommentInputDialog("优质评论将会被优先展示", comment -> {
                    if (comment.length() == 0) {
                        showMessage("评论不能为空！");
                    } else {
                        // Only comments of 1 to 150 characters are sent; a 151-character comment
                        // shows the too-long message and returns before any request.
                        if (comment.length() > 150) {
                            showMessage("留言内容过长~");
                            return;
                        }
                        // Pairs with hideLoading, which SceneChatPresenter calls on both success
                        // and error.
                        showProgress();
                        content = "";
                        content = comment;
                        presenter.sendComment(comment, liveId);
                    }
                }).show(getChildFragmentManager(), "commentList");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
        timerTask.cancel();
        // Cancelling the timer stops new ticks, and clearing the Handler drops a tick that is
        // already queued, so no load runs after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        liveId = getArguments().getString("liveId");
        // Must run before the timer starts, because each tick leads to showChatList, which needs
        // the adapter and the header view.
        initViews();
        // 立即加载一次，之后每10秒刷新
        timer.schedule(timerTask, 0, 10000);
    }
}
