package com.lorromex.aijiyuan._activity._video._camera;

import org.mp4parser.Container;
import org.mp4parser.muxer.FileRandomAccessSourceImpl;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.ClippedTrack;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import config.StoragePath;

/**
 * Reads the length of an MP4 file and keeps its first part, for the cut and trim screens.
 */
public class VideoCutter {

    /** Length in milliseconds of the longest track, or 0 when the file can't be read. */
    public static long duration(String path) {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            long max = 0;
            for (Track track : movie(path, file).getTracks()) {
                max = Math.max(max, track.getDuration() * 1000 / track.getTrackMetaData().getTimescale());
            }
            return max;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Writes the first endMs of the video to a new file and returns its path. The clip starts at
     * the first frame, which is a key frame, so no other cut point needs one.
     */
    public static String cut(String path, long endMs) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            Movie movie = movie(path, file);
            Movie result = new Movie();
            for (Track track : movie.getTracks()) {
                result.addTrack(new ClippedTrack(track, 0, samplesBefore(track, endMs / 1000.0)));
            }
            String out = StoragePath.getVideoDir() + "cut" + System.currentTimeMillis() + ".mp4";
            Container container = new DefaultMp4Builder().build(result);
            try (FileOutputStream stream = new FileOutputStream(out)) {
                container.writeContainer(stream.getChannel());
            }
            return out;
        }
    }

    /** The movie at path, whose samples are read from file; the caller closes file. */
    static Movie movie(String path, RandomAccessFile file) throws IOException {
        try (FileInputStream in = new FileInputStream(path)) {
            return MovieCreator.build(in.getChannel(), new FileRandomAccessSourceImpl(file), path);
        }
    }

    /** Number of samples that start before seconds. */
    private static long samplesBefore(Track track, double seconds) {
        long timescale = track.getTrackMetaData().getTimescale();
        long[] durations = track.getSampleDurations();
        double time = 0;
        int i = 0;
        while (i < durations.length && time < seconds) {
            time += (double) durations[i] / timescale;
            i++;
        }
        return i;
    }
}
