/*
 * Podcast screen. loadData asks PodcastPresenter for data, and showPodcastList adds a header once,
 * built from the broadcast list, before filling the category list. The header holds a looping
 * station strip, a title and a play button. The strip starts at its middle position, and
 * selectedPosition keeps the chosen raw position: a logo tap updates it and the play button reads
 * it. One click listener serves category rows and their nested podcast lists, opening the type or
 * program screen, while logo taps start playback through PlayerManager.
 */
package com.lorromex.aijiyuan._activity._podcast;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._podcast.PodcastResponse.Broadcast;
import com.lorromex.aijiyuan._activity._podcast.PodcastResponse.PodcastType;
import com.lorromex.aijiyuan._activity._podcast.PodcastResponse.PodcastType.Podcast;
import com.lorromex.aijiyuan._activity._podcast._program.PodcastProgramActivity;
import com.lorromex.aijiyuan._activity._podcast._type.PodcastTypeActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.utils.player.PlayerManager;

import java.util.List;

import ui.BaseListFragment;

/**
 * 播客Fragment
 */
public class PodcastFragment extends BaseListFragment<PodcastType, PodcastPresenter> implements PodcastView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * This field and the header fields below are set only in createHeaderView. The play and logo
     * handlers rely on the header already existing.
     */
    ImageView playIcon;
    private PodcastAdapter podcastAdapter;
    private PodcastBrocastAdapter broadcastAdapter;
    private TextView playerTitleView;
    private RecyclerView broadcastRecycler;
    /**
     * A raw position in the looping strip, not an index into the broadcast list. It starts at the
     * middle.
     */
    private int selectedPosition;

    public static Fragment newInstance() {
        return new PodcastFragment();
    }

    private View createHeaderView(List<Broadcast> broadcasts) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_podcast_header, recyclerView, false);

        playerTitleView = view.findViewById(R.id.tv_name);
        playIcon = view.findViewById(R.id.iv_play);
        broadcastRecycler = view.findViewById(R.id.recyclerView);

        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

        broadcastAdapter = new PodcastBrocastAdapter();
        // getItemCount does not depend on the data, so the middle can be found before setNewData:
        // Integer.MAX_VALUE / 2 = 1073741823, leaving plenty of room to scroll both ways.
        final int middle = broadcastAdapter.getItemCount() / 2;
        selectedPosition = middle;
        broadcastAdapter.setNewData(broadcasts);
        broadcastRecycler.setAdapter(broadcastAdapter);
        broadcastAdapter.setOnItemChildClickListener(this);
        broadcastRecycler.scrollToPosition(middle);
        // Titles the station at the middle position. For example, with 3 stations, 1073741823 % 3
        // = 0, so the first station is shown.
        playerTitleView.setText(broadcastAdapter.getItem(middle).getPlayerTitle());

        playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlayerManager manager = PlayerManager.getInstance(PodcastFragment.this);
                // Starts playback only when nothing plays, and plays the broadcast at the
                // selected position.
                if (!manager.isPlaying()) {
                    // Playback uses the instance taken from the context, the same way
                    // onItemChildClick does.
                    manager = PlayerManager.getInstance(getContext());
                    Broadcast broadcast = broadcastAdapter.getItem(selectedPosition);
                    playerTitleView.setText(broadcast.getPlayerTitle());
                    manager.setPlayButton(playIcon);
                    manager.play(broadcast);
                }
            }
        });

        return view;
    }

    private void initAdapter() {
        podcastAdapter = new PodcastAdapter();
        recyclerView.setAdapter(podcastAdapter);
        podcastAdapter.setOnItemClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_podcast;
    }

    @Override
    public void createPresenter() {
        presenter = new PodcastPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRefreshLayout(R.id.refreshLayout);
        // Pull to refresh is turned off, so the list loads only through loadData.
        setRefreshEnabled(false);
        initAdapter();
    }

    @Override
    protected void loadData() {
        // 播客列表
        presenter.loadPodcasts();
    }

    @Override
    public void showError(int code, String msg) {
        showError(podcastAdapter, code, msg);
    }

    @Override
    public void showPodcastList(PodcastResponse response) {
        // The header is added only on the first response that has at least one broadcast. Later
        // responses keep the existing strip and its selection.
        if (podcastAdapter.getHeaderLayoutCount() == 0 && response.getBroadcast().size() != 0) {
            podcastAdapter.addHeaderView(createHeaderView(response.getBroadcast()));
        }
        setData(podcastAdapter, response.getPodcastList());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_avatar) {
            // position is the raw looping position. It is stored as selectedPosition so the play
            // button later plays this same station.
            broadcastAdapter.setSelectedPosition(position);
            selectedPosition = position;
            broadcastRecycler.smoothScrollToPosition(position);
            PlayerManager manager = PlayerManager.getInstance(getContext());
            Broadcast broadcast = broadcastAdapter.getItem(position);
            playerTitleView.setText(broadcast.getPlayerTitle());
            manager.setPlayButton(playIcon);
            // A logo tap starts playback at once. The play button, by contrast, acts only when
            // nothing is playing.
            manager.play(broadcast);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // PodcastAdapter shares this listener with every ProgramAdapter, so the adapter's type
        // decides what opens. A category opens its type list by id and name; a podcast opens its
        // programs by id.
        if (adapter instanceof PodcastAdapter) {
            PodcastType data = ((PodcastAdapter) adapter).getItem(position);
            // 播客列表
            PodcastTypeActivity.start(getContext(), data.getTypeId(), data.getTypeName());
        } else if (adapter instanceof PodcastAdapter.ProgramAdapter) {
            Podcast data = ((PodcastAdapter.ProgramAdapter) adapter).getItem(position);
            // 播客节目列表
            PodcastProgramActivity.start(getContext(), data.getPodcastId());
        }
    }
}
