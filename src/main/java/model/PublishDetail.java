package model;

import java.io.Serializable;

/** Reply of a file upload: the stored cover and video URLs. */
public class PublishDetail implements Serializable {
    private String cover;
    private String video;

    public String getCover() { return cover; }
    public String getVideo() { return video; }
}
