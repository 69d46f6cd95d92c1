/*
 * One program's detail: its id, name and play address, the ids of the previous and next programs,
 * and its comments, which use the news-details CommentBean rather than bean.CommentBean.
 */
package bean;

import com.lorromex.aijiyuan._activity._news._details.CommentBean;
import java.io.Serializable;
import java.util.List;

public class ProgramDetailBean implements Serializable {
    private String programId;
    private String programName;
    private String programUrl;
    private String preId;
    private String nextId;
    private List<CommentBean> commentList;

    public String getProgramId() { return programId; }
    public String getProgramName() { return programName; }
    public String getProgramUrl() { return programUrl; }
    public String getPreId() { return preId; }
    public String getNextId() { return nextId; }
    public List<CommentBean> getCommentList() { return commentList; }
}
