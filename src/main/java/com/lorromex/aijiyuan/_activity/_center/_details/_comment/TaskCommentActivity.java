/*
 * Screen that lists the volunteers of one task, lets the user give each a star score and one
 * written remark, and submits them together. The launch mode, read from the "state" extra, decides
 * whether the submit button shows and whether the remark box takes focus. Loading goes through the
 * presenter, which calls back showComments or showLoadFailed. The remark input only exists after
 * showComments has added the footer, so submitting depends on a load having succeeded. Submitting
 * builds a JSON array from the adapter's items and hands it to the presenter, whose success
 * callback closes the screen.
 */
package com.lorromex.aijiyuan._activity._center._details._comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorromex.hangkonggang.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.veldazo.library.base.BaseRefreshActivity;

import java.util.List;

import comment.CommentVolunteer;
import log.Logger;

public class TaskCommentActivity extends BaseRefreshActivity<CommentVolunteer, TaskCommentPresenter>
        implements TaskCommentView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Set in initData from the intent and sent with both the load and the submit request.
     */
    String taskId;
    TaskCommentAdapter adapter;
    /**
     * Null until createFooterView runs from showComments; onClick treats null the same as an empty
     * remark.
     */
    EditText reasonInput;
    /**
     * 1 lets the user edit; any other value hides submit and makes the remark read-only. It
     * defaults to 1 when the extra is missing.
     */
    int mode;

    private View createFooterView() {
        View footerView = LayoutInflater.from(TaskCommentActivity.this).inflate(R.layout.layout_center_comment_footer, null);
        reasonInput = footerView.findViewById(R.id.et_reason);
        // For example, start(ctx, id, 2) gives mode 2, so the box cannot take focus and stays
        // read-only.
        if (mode == 1) {
            reasonInput.setFocusable(true);
        } else {
            reasonInput.setFocusable(false);
        }
        return footerView;
    }

    private View createHeaderView() {
        return LayoutInflater.from(TaskCommentActivity.this).inflate(R.layout.layout_center_comment_header, null);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TaskCommentAdapter(1);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The keys "taskId" and "state" must match what initData reads.
     */
    public static void start(Context context, String taskId, int mode) {
        Intent starter = new Intent(context, TaskCommentActivity.class);
        starter.putExtra("taskId", taskId);
        starter.putExtra("state", mode);
        context.startActivity(starter);
    }
    @Override
    public void initView() {
        presenter = new TaskCommentPresenter();
    }

    @Override
    protected void loadData() {
        presenter.loadComments(taskId);
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void showLoadFailed(int code, String err) {
        handleLoadError(adapter, code, err);
    }

    @Override
    public void showSubmitFailed(int code, String err) {
        showMessage(err);
    }

    @Override
    public void showSubmitSuccess() {
        showMessage("已评价");
        finish();
    }

    @OnClick(R.id.tv_submit)
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_submit) {
            // The remark is checked first; trim makes a remark of only spaces count as empty.
            if (reasonInput == null || reasonInput.getText().toString().trim().length() == 0) {
                showMessage("请评价");
                return;
            }
            JsonArray commentArray = new JsonArray();

            // Any volunteer still at score 0 (never rated) stops the submit and names that
            // volunteer, so nothing is sent until every one is rated.
            for (CommentVolunteer commentVolunteer : adapter.getData()) {
                if (commentVolunteer.getScore() == 0) {
                    showMessage("请对" + commentVolunteer.getVolunteerName() + "打分");
                    return;
                }
                JsonObject object = new JsonObject();
                object.addProperty("orderId", commentVolunteer.getOrderId());
                // The score is sent as a string, for example score 4 becomes "4" inside
                // {"orderId":…,"score":"4","volunteerId":…}.
                object.addProperty("score", String.valueOf(commentVolunteer.getScore()));
                object.addProperty("volunteerId", commentVolunteer.getVolunteerId());
                commentArray.add(object);
            }
            Logger.log(commentArray.toString());

            presenter.submitComment(taskId, reasonInput.getText().toString(), commentArray);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_comment;
    }

    @Override
    public void initData(Bundle bundle) {
        // mode is read before tvSubmit visibility is set and before the footer is built, because
        // both depend on it.
        mode = getIntent().getIntExtra("state", 1);
        taskId = getIntent().getStringExtra("taskId");
        setTitleText("评价");
        if (mode == 1) {
            tvSubmit.setVisibility(View.VISIBLE);
        } else {
            tvSubmit.setVisibility(View.GONE);
        }
        initRefreshLayout(R.id.refreshLayout);
        initRecyclerView();
    }

    @Override
    public void showComments(List<CommentVolunteer> commentVolunteers) {
        // Header and footer are attached before the data is handed over, so the list appears with
        // them; refresh and load more are then turned off because the whole list arrives in one
        // response.
        adapter.addHeaderView(createHeaderView());
        adapter.addFooterView(createFooterView());
        handleLoadSuccess(adapter, commentVolunteers);
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
    }
}
