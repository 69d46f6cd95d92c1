// Stand-in for Qiniu PLDroidShortVideo PLWatermarkSetting (not served by any registry): watermark image, position and size (fractions of the frame).
package com.qiniu.pili.droid.shortvideo;

public class PLWatermarkSetting {

    private int resourceId;
    private float x;
    private float y;
    private float width;
    private float height;

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
