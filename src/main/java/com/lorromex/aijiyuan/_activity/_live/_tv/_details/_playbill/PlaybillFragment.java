/*
 * Shows a fixed list of programme schedule entries as a vertical list. newInstance stores the list
 * in the fragment's arguments under "programBeanList". initData reads it back, attaches a linear
 * layout manager and gives the list to a new PlaybillAdapter. There is no presenter, and
 * refreshData does nothing, so the list never changes after it is shown.
 */
package com.lorromex.aijiyuan._activity._live._tv._details._playbill;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseFragment;

import java.io.Serializable;
import java.util.List;

import bean.ProgramSchedule;

public class PlaybillFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    PlaybillAdapter adapter;

    public static PlaybillFragment newInstance(List<ProgramSchedule.ProgramItem> programBeanList) {
        PlaybillFragment fragment = new PlaybillFragment();
        Bundle args = new Bundle();
        // The cast requires the passed list to be Serializable, such as an ArrayList; any other
        // List implementation throws ClassCastException here.
        args.putSerializable("programBeanList", (Serializable) programBeanList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_playbill;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This relies on the arguments set by newInstance; if the fragment was created without
        // them, getArguments() returns null and this line throws.
        List<ProgramSchedule.ProgramItem> programBeanList = (List<ProgramSchedule.ProgramItem>) getArguments().getSerializable("programBeanList");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PlaybillAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(programBeanList);
    }

    @Override
    public void createPresenter() {

    }

    @Override
    public void refreshData() {

    }

}
