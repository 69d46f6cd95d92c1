/*
 * Sign-in reply: the person id, the session token, and the nickname and avatar to show.
 */
package login;

import java.io.Serializable;

public class LoginResult implements Serializable {
    private String personId;
    private String token;
    private String nickName;
    private String headPath;

    public String getPersonId() { return personId; }
    public String getToken() { return token; }
    public String getNickName() { return nickName; }
    public String getHeadPath() { return headPath; }
}
