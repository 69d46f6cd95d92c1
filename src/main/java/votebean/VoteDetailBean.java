package votebean;

import com.lorromex.aijiyuan._activity._community._activity.ActivityBean;
import java.io.Serializable;

/** Vote activity detail; c is the activity. */
public class VoteDetailBean implements Serializable {
    private ActivityBean c;

    public ActivityBean getC() { return c; }
}
