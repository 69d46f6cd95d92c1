/*
 * Pairs a list of TaskItem entries with an int score as a serializable bean; list stays null until
 * setList is called, and score reads 0 when unset.
 */
package task;

import java.io.Serializable;
import java.util.List;

public class TaskSummary implements Serializable {
    private List<TaskItem> list;
    private int score;

    public List<TaskItem> getList() {
        return list;
    }

    public int getScore() {
        return score;
    }

    public void setList(List<TaskItem> list) {
        this.list = list;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
