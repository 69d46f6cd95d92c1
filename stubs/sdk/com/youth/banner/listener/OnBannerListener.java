// Stand-in for Youth Banner 1.4.x OnBannerListener (not served by any registry): tap on the banner image at this index.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
