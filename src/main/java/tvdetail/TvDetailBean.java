/*
 * Serializable read-only detail with title, cover and video urls, a list of PoliticsBean items and
 * a list of Barrage entries, each holding text and a time.
 */
package tvdetail;

import java.io.Serializable;
import java.util.List;
import politics.PoliticsBean;

public class TvDetailBean implements Serializable {
    private String title;
    private String coverUrl;
    private String videoUrl;
    private List<PoliticsBean> recommend;
    private List<Barrage> barrage;

    public String getTitle() { return title; }
    public String getCoverUrl() { return coverUrl; }
    public String getVideoUrl() { return videoUrl; }
    public List<PoliticsBean> getRecommend() { return recommend; }
    public List<Barrage> getBarrage() { return barrage; }

    /** Bullet comment shown at rollTime seconds. */
    public static class Barrage implements Serializable {
        private String content;
        /**
         * A double keeps fractional seconds, such as 1.5.
         */
        private double rollTime;

        public String getContent() { return content; }
        public double getRollTime() { return rollTime; }
    }
}
