/*
 * Shows the running message feed of one live scene, with a header that holds a horizontal list of
 * seats. A Timer ticks every 10 seconds on its own thread and posts message 1 to a Handler, which
 * asks SceneLivePresenter for page 1 of the messages. The result arrives in showMessages, which
 * rebuilds the header and replaces the feed. Tapping a seat posts that SeatBean on the default
 * EventBus, and onDestroy stops the timer and clears pending ticks.
 */
package com.lorromex.aijiyuan._activity._live._scene._details._scenelive;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import seatbean.SeatBean;
import scenebean.SceneMessage;
import org.greenrobot.eventbus.EventBus;

public class SceneLiveFragment extends BaseFragment<SceneLivePresenter> implements SceneLiveView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    SceneRecommendAdapter recommendAdapter;
    SceneLiveAdapter liveAdapter;
    List<SeatBean> seatList;
    private String liveId;
    /**
     * Moves each timer tick onto the thread the Handler was bound to when the fragment was
     * created, and the presenter call runs there.
     */
    Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            // 定时任务触发时刷新现场消息
            if (msg.what == 1) {

                presenter.loadMessages(1, liveId);
            }
            super.handleMessage(msg);
        }
    };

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
    private View createHeaderView() {
        // Inflating against rvMessage without attaching keeps the header's layout params from its
        // XML.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_scene_header, rvMessage, false);
        RecyclerView rvSeats = view.findViewById(R.id.rv_seats);
        rvSeats.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Each call creates a new SceneRecommendAdapter and stores it in the field, so onItemClick
        // always reads the adapter of the latest header.
        rvSeats.setAdapter(recommendAdapter = new SceneRecommendAdapter());
        recommendAdapter.setNewData(seatList);
        recommendAdapter.setOnItemClickListener(this);
        return view;
    }

    private void initMessageList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvMessage.setLayoutManager(linearLayoutManager);

        List<SceneMessage> lists = new ArrayList<>();
        liveAdapter = new SceneLiveAdapter(lists);
        rvMessage.setAdapter(liveAdapter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_scene_live;
    }

    @Override
    public void initView() {
        presenter = new SceneLivePresenter();

    }

    @Override
    public void refreshData() {

    }

    public static SceneLiveFragment newInstance(List<SeatBean> seatListBeans, String liveId) {
        SceneLiveFragment fragment = new SceneLiveFragment();
        Bundle args = new Bundle();
        args.putString("liveId", liveId);
        // The list passed in must be a Serializable implementation such as ArrayList, otherwise
        // this cast throws ClassCastException.
        args.putSerializable("seatListBeanList", (Serializable) seatListBeans);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showMessages(List<SceneMessage> messages) {
        // The old headers are cleared before one new header is added, so every refresh leaves
        // exactly one header above the messages.
        liveAdapter.removeAllHeaderView();
        liveAdapter.addHeaderView(createHeaderView());
        liveAdapter.setNewData(messages);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        seatList = (List<SeatBean>) getArguments().getSerializable("seatListBeanList");
        liveId = getArguments().getString("liveId");
        // Must run before the timer starts, because the result of the first tick goes to
        // liveAdapter.
        initMessageList();
        // 立即加载一次，之后每10秒刷新
        timer.schedule(timerTask, 0, 10000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
        timerTask.cancel();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position comes from the seat list inside the header, so it indexes recommendAdapter
        // directly.
        EventBus.getDefault().post(recommendAdapter.getItem(position));
    }

    @Override
    public void onError(int code, String message) {
        showMessage(message);
    }
}
