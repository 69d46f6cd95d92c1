/*
 * Serializable holder of one music entry's id, name, author, cover and url, read through getters.
 * Only the local path can change after the object is built.
 */
package music;

import java.io.Serializable;

/** Background music; musicPath is the downloaded local file. */
public class MusicItem implements Serializable {
    private String musicId;
    private String musicName;
    private String musicAuthor;
    private String musicCover;
    private String musicUrl;
    private String musicPath;

    public String getMusicId() { return musicId; }
    public String getMusicName() { return musicName; }
    public String getMusicAuthor() { return musicAuthor; }
    public String getMusicCover() { return musicCover; }
    public String getMusicUrl() { return musicUrl; }
    public String getMusicPath() { return musicPath; }
    /**
     * No other field has a setter, so only reflection or deserialization can fill the other five.
     */
    public void setMusicPath(String musicPath) { this.musicPath = musicPath; }
}
