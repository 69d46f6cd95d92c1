/*
 * Static tables of camera and encoder choices for the short video SDK, kept in arrays so a screen
 * can pick a choice by index.
 */
package recordutils;

import com.qiniu.pili.droid.shortvideo.PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL;

/**
 * The recording and composing quality choices, lowest first; the screens take the last entry.
 * AUDIO_CHANNEL_NUMS is indexed by the "AudioChannelNum" extra (0 = mono, 1 = stereo).
 */
public final class RecordConfig {
    private RecordConfig() {
    }

    /**
     * Two ratios, so the last entry is 16:9.
     */
    public static final CAMERA_PREVIEW_SIZE_RATIO[] PREVIEW_SIZE_RATIOS = {
            CAMERA_PREVIEW_SIZE_RATIO.RATIO_4_3, CAMERA_PREVIEW_SIZE_RATIO.RATIO_16_9};

    public static final CAMERA_PREVIEW_SIZE_LEVEL[] PREVIEW_SIZE_LEVELS = {
            CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_480P, CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_720P,
            CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_1080P};

    /**
     * ENCODING_SIZE_LEVELS and ENCODING_BITRATES both have three entries. Taken at the same index,
     * the last pairs 720P_1 with 4000 * 1000 = 4,000,000 bits per second.
     */
    public static final VIDEO_ENCODING_SIZE_LEVEL[] ENCODING_SIZE_LEVELS = {
            VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_480P_1,
            VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_544P_1,
            VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_720P_1};

    /** Bits per second. */
    public static final int[] ENCODING_BITRATES = {1000 * 1000, 2000 * 1000, 4000 * 1000};

    public static final int[] AUDIO_CHANNEL_NUMS = {1, 2};

    /**
     * sizeLevels and bitrates point to the same arrays as the upper-case names. final fixes only
     * the reference, so writing an element through either name changes it for both.
     */
    public static final VIDEO_ENCODING_SIZE_LEVEL[] sizeLevels = ENCODING_SIZE_LEVELS;

    public static final int[] bitrates = ENCODING_BITRATES;
}
