package shortvideo;

import config.StoragePath;
import utils.FileUtil;

/**
 * Files of the recording and editing screens: section files and captured frames go to the temp
 * folder, finished videos to the video folder.
 */
public final class RecordPaths {
    private RecordPaths() {
    }

    public static final String VIDEO_CACHE_DIR = FileUtil.getTempDir();
    public static final String RECORD_FILE_PATH = VIDEO_CACHE_DIR + "/record.mp4";
    public static final String CAPTURED_FRAME_FILE_PATH = VIDEO_CACHE_DIR + "/captured_frame.jpg";
    public static final String EDITED_FILE_PATH = StoragePath.getVideoDir() + "edited.mp4";
    public static final String destFilePath = StoragePath.getVideoDir() + "cover_edited.mp4";
    public static final String outputPath = StoragePath.getVideoDir() + "composed.mp4";
}
