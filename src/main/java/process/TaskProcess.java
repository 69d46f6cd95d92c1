/*
 * Serializable read-only triple of name, content and cover, with getters only.
 */
package process;

import java.io.Serializable;

public class TaskProcess implements Serializable {
    private String name;
    private String content;
    private String cover;

    public String getName() { return name; }
    public String getContent() { return content; }
    public String getCover() { return cover; }
}
