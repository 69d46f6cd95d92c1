// Stand-in for Qiniu PLDroidShortVideo PLCaptureFrameListener (not served by any registry): a captured preview frame, or null.
package com.qiniu.pili.droid.shortvideo;

public interface PLCaptureFrameListener {
    void onFrameCaptured(PLVideoFrame frame);
}
