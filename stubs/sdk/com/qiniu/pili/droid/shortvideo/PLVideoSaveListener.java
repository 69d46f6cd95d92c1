// Stand-in for Qiniu PLDroidShortVideo PLVideoSaveListener (not served by any registry): result of saving, joining or composing a video (progress is a fraction 0..1).
package com.qiniu.pili.droid.shortvideo;

public interface PLVideoSaveListener {
    void onSaveVideoSuccess(String filePath);

    void onSaveVideoFailed(int errorCode);

    void onSaveVideoCanceled();

    void onProgressUpdate(float percentage);
}
