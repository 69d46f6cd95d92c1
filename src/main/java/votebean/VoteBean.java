/*
 * A serializable record of one vote entry with getters for every field. Only voteNum and isVote
 * have setters, so those two can be updated in place on the same object while the rest stays as
 * received.
 */
package votebean;

import java.io.Serializable;

public class VoteBean implements Serializable {
    private String voteId;
    private String voteName;
    private String headPic;
    private String videoUrl;
    private String jumpUrl;
    private int voteNum;
    private int isVote;

    public String getVoteId() { return voteId; }
    public String getVoteName() { return voteName; }
    public String getHeadPic() { return headPic; }
    public String getVideoUrl() { return videoUrl; }
    public String getJumpUrl() { return jumpUrl; }
    public int getVoteNum() { return voteNum; }
    public int getIsVote() { return isVote; }
    public void setVoteNum(int voteNum) { this.voteNum = voteNum; }
    public void setIsVote(int isVote) { this.isVote = isVote; }
}
