// Stand-in for the maker's recorder around the device muxer: it names the output file and times
// the segment, but writes no media, since the tracks come from camera and microphone hardware.
package encoder;

import android.os.SystemClock;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import config.StoragePath;

/** Records one segment into a new file in the video folder. */
public class MediaMuxerWrapper {

    private final String outputPath;
    private final List<MediaEncoder> encoders = new ArrayList<>();
    private long startedAt;
    private long duration;

    /** ext is the file extension, such as ".mp4". */
    public MediaMuxerWrapper(String ext) throws IOException {
        outputPath = StoragePath.getVideoDir() + "segment" + System.currentTimeMillis() + ext;
    }

    void addEncoder(MediaEncoder encoder) {
        encoders.add(encoder);
    }

    public void prepare() throws IOException {
        for (MediaEncoder encoder : encoders) {
            encoder.prepare();
        }
    }

    public void startRecording() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public void stopRecording() {
        duration = SystemClock.elapsedRealtime() - startedAt;
        for (MediaEncoder encoder : encoders) {
            encoder.stopRecording();
        }
    }

    public String getOutputPath() {
        return outputPath;
    }

    /** Length of the segment in ms. */
    public long getDuration() {
        return duration;
    }
}
