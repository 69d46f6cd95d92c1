/*
 * Banner entry for the WBanner widget. Image and title pass straight through, and hrefUrl is
 * reached only through its own getter.
 */
package politics;

import com.veldazo.library.widget.WBanner;
import java.io.Serializable;

public class BannerBean implements Serializable, WBanner.BannerData {
    private String imgUrl;
    private String title;
    private String hrefUrl;

    public String getImgUrl() { return imgUrl; }
    public String getTitle() { return title; }
    public String getHrefUrl() { return hrefUrl; }

    @Override
    public String getBannerImg() { return imgUrl; }

    /**
     * Every banner returns an empty mark.
     */
    @Override
    public String getBannerMark() { return ""; }

    @Override
    public String getBannerTitle() { return title; }
}
