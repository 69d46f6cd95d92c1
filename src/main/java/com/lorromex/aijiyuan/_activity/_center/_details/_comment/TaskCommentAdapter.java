/*
 * Binds each volunteer row: avatar, name and a rating bar. In editable mode the bar writes the
 * user's rating straight back into the item, which is the same object the activity reads when it
 * builds the submission.
 */
package com.lorromex.aijiyuan._activity._center._details._comment;

import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import comment.CommentVolunteer;
import util.ImageLoader;
import log.Logger;

public class TaskCommentAdapter extends BaseQuickAdapter<CommentVolunteer, BaseViewHolder> {
    // 1: ratings can be changed; otherwise the stored score is only shown
    private int editable;

    public TaskCommentAdapter(int editable) {
        super(R.layout.item_center_comment);
        this.editable = editable;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentVolunteer item) {
        ImageView imageView = helper.getView(R.id.iv_avatar);
        ImageLoader.loadAvatar(item.getHeadPath(), imageView);
        helper.setText(R.id.tv_name, item.getVolunteerName());
        RatingBar ratingBar = helper.getView(R.id.ratingBar);
        if (editable == 1) {
            ratingBar.setIsIndicator(false);
            // Rows are recycled; clearing the listener before setRating keeps that call from
            // firing the listener left by the previously bound item and overwriting that item's
            // score.
            ratingBar.setOnRatingBarChangeListener(null);
            ratingBar.setRating(item.getScore());
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    Logger.log(rating + "   ---");
                    // Fractional ratings are truncated, for example 3.5 is stored as 3.
                    item.setScore((int) rating);
                }
            });
        } else {
            ratingBar.setIsIndicator(true);
            ratingBar.setRating(item.getScore());
        }
    }
}
