/*
 * Shows each option of the current question as a row with its title and a status icon chosen from
 * checkStatus. It also holds the single- or multi-select flag that AnswerActivity sets for each
 * question and reads when it handles taps.
 */
package com.lorromex.aijiyuan._activity._community._activity._answer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

/**
 * Description: 答题
 */
public class AnswerAdapter extends BaseQuickAdapter<AnswerData.Question.Option, BaseViewHolder> {

    private boolean multiSelect = false;

    public AnswerAdapter() {
        super(R.layout.item_answer);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerData.Question.Option item) {
        helper.setText(R.id.tv_content, item.getTitle());
        // Status 1 shows the right icon, 0 the wrong icon and 2 the waiting icon; any other value
        // leaves the icon already on the reused row.
        switch (item.getCheckStatus()) {
            case 1:
                helper.setImageResource(R.id.iv_status, R.drawable.answer_right);
                break;
            case 0:
                helper.setImageResource(R.id.iv_status, R.drawable.answer_fork);
                break;
            case 2:
                helper.setImageResource(R.id.iv_status, R.drawable.answer_wait);
                break;
        }
    }

    public boolean getMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }
}
