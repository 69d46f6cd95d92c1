/*
 * Shows the comment list of a task on the comment page of the detail pager. It loads no data of
 * its own and has no presenter; CenterDetailsActivity pushes each loaded detail through
 * showComment. That call rebuilds the list header, a read-only footer holding the appraise text,
 * and the comment rows.
 */
package com.lorromex.aijiyuan._activity._center._details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorromex.aijiyuan._activity._center._details._comment.TaskCommentAdapter;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseFragment;

public class TaskCommentFragment extends BaseFragment {
    @BindView(R.id.rv_comment)
    RecyclerView recyclerView;

    /**
     * Created in initView, so showComment may only be called once the fragment's view exists.
     */
    TaskCommentAdapter adapter;

    public static TaskCommentFragment newInstance() {
        return new TaskCommentFragment();
    }

    private View createHeaderView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_center_comment_header, null);
        return view;
    }

    /**
     * The EditText is made non-focusable, so the footer shows the appraise text without letting it
     * be edited.
     */
    private View createFooterView(String appraise) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_center_comment_footer, null);
        EditText etAppraise = view.findViewById(R.id.et_reason);
        etAppraise.setText(appraise);
        etAppraise.setFocusable(false);
        return view;
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new TaskCommentAdapter(2);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRecycler();
    }

    @Override
    public void createPresenter() {

    }

    @Override
    public void loadData() {

    }

    public void showComment(TaskDetail detail) {
        // tasks without any comment have no comment detail
        if (detail.getCommentDetail() == null) {
            return;
        }
        // Old header and footer are removed before new ones are added, so calling this again after
        // a reload does not stack copies.
        adapter.removeAllFooterView();
        adapter.removeAllHeaderView();
        adapter.addHeaderView(createHeaderView());
        adapter.addFooterView(createFooterView(detail.getCommentDetail().getAppraise()));
        adapter.setNewData(detail.getCommentDetail().getCommentList());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_comment;
    }
}
