/*
 * Holds one quiz result for display: the player's nickname and head image path, the points earned,
 * the right-answer rate and the time used, all read-only through getters.
 */
package answerbean;

import java.io.Serializable;

/** Quiz result: rightRate is a fraction (0..1), useTime in seconds. */
public class AnswerResultBean implements Serializable {
    private String nickName;
    private String headPath;
    private int integral;
    private double rightRate;
    private int useTime;

    public String getNickName() { return nickName; }
    public String getHeadPath() { return headPath; }
    public int getIntegral() { return integral; }
    public double getRightRate() { return rightRate; }
    public int getUseTime() { return useTime; }
}
