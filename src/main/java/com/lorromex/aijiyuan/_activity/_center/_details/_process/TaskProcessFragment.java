/*
 * Shows the process clips of a task in a list and, when the task allows it, offers a button that
 * opens PublishTaskProcessActivity for that task. The task id comes first from the arguments and
 * is replaced by the id of each TaskDetail passed to showProcessData.
 */
package com.lorromex.aijiyuan._activity._center._details._process;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorromex.aijiyuan._activity._center._details.TaskDetail;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseFragment;

public class TaskProcessFragment extends BaseFragment {
    @BindView(R.id.rv_process)
    RecyclerView rvProcess;
    @BindView(R.id.tv_upload_process)
    TextView tvUploadProcess;
    private String taskId;
    TaskProcessAdapter processAdapter;

    public static TaskProcessFragment newInstance(String taskId) {
        TaskProcessFragment fragment = new TaskProcessFragment();
        Bundle args = new Bundle();
        // Stored with putSerializable but read back in initView with getString, which works
        // because the value is a String.
        args.putSerializable("taskID", taskId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after the views are bound, since it touches the button and the list; the adapter is
     * built on the first call, and later calls only swap its data.
     */
    public void showProcessData(TaskDetail taskDetail) {
        taskId = taskDetail.getTaskId();
        // The upload button shows only when processButton is 1; any other value hides it.
        tvUploadProcess.setVisibility(taskDetail.getProcessButton() == 1 ? View.VISIBLE : View.GONE);
        if (processAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            rvProcess.setLayoutManager(layoutManager);
            processAdapter = new TaskProcessAdapter();
            processAdapter.setNewData(taskDetail.getProcessList());
            rvProcess.setAdapter(processAdapter);
        } else {
            processAdapter.setNewData(taskDetail.getProcessList());
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Uses the same "taskID" key that newInstance writes.
        taskId = getArguments().getString("taskID");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_process;
    }

    @Override
    public void createPresenter() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_upload_process})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the publish screen with whichever id was set last, from the arguments or from
            // showProcessData.
            case R.id.tv_upload_process:
                // 上传过程片段
                PublishTaskProcessActivity.start(getContext(), taskId);
                break;
        }
    }
}
