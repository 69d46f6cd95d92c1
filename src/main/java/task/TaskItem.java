package task;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * All numeric fields are primitives, so values never set read as 0. isComplete is an int flag
 * whose values are not interpreted in this class. The task* fields, cover, distance and
 * nopassMsg describe a volunteer-center task (center task list).
 */
public class TaskItem implements Serializable, MultiItemEntity {
    private String content;
    private String description;
    private int frequency;
    private int isComplete;
    private String mark;
    private int myScore;
    private int num;
    /**
     * score and myScore are held separately; nothing here derives one from the other.
     */
    private int score;
    private String tacticsId;
    private int taskType;
    private String taskId;
    private String taskName;
    private String cover;
    private String createTime;
    private double distance;
    private int taskLevel;
    private int taskState;
    private String nopassMsg;

    public String getTaskId() { return taskId; }
    public String getTaskName() { return taskName; }
    public String getCover() { return cover; }
    public String getCreateTime() { return createTime; }
    public double getDistance() { return distance; }
    public int getTaskLevel() { return taskLevel; }
    public int getTaskState() { return taskState; }
    public String getNopassMsg() { return nopassMsg; }

    /**
     * CenterAdapter registers layouts 1 (with cover) and 2. Rows use layout 1; the adapter shows
     * the cover only in cover lists.
     */
    @Override
    public int getItemType() { return 1; }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public String getMark() {
        return mark;
    }

    public int getMyScore() {
        return myScore;
    }

    public int getNum() {
        return num;
    }

    public int getScore() {
        return score;
    }

    public String getTacticsId() {
        return tacticsId;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setMyScore(int myScore) {
        this.myScore = myScore;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTacticsId(String tacticsId) {
        this.tacticsId = tacticsId;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }
}
