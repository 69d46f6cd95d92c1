// Stand-in for Qiniu PLDroidShortVideo PLShortVideoComposer (not served by any registry): joins mp4 files with org.mp4parser, without re-encoding (the encode setting is not applied).
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import org.mp4parser.Container;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.AppendTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Callbacks arrive on a worker thread. */
public class PLShortVideoComposer {

    private static final int ERROR_COMPOSE = -1;

    private volatile boolean cancelled;
    private volatile boolean composing;

    public PLShortVideoComposer(Context context) {
    }

    /** False when there is nothing to join or a job is running. */
    public boolean composeVideos(final List<String> paths, final String destPath, PLVideoEncodeSetting setting,
                                 final PLVideoSaveListener listener) {
        if (paths == null || paths.isEmpty() || destPath == null || listener == null || composing) {
            return false;
        }
        composing = true;
        cancelled = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    compose(paths, new File(destPath), listener);
                } finally {
                    composing = false;
                }
            }
        }, "PLShortVideoComposer").start();
        return true;
    }

    public void cancelComposeVideos() {
        cancelled = true;
    }

    private void compose(List<String> paths, File dest, PLVideoSaveListener listener) {
        List<Movie> movies = new ArrayList<>();
        try {
            List<Track> video = new ArrayList<>();
            List<Track> audio = new ArrayList<>();
            for (int i = 0; i < paths.size(); i++) {
                if (cancelled) {
                    listener.onSaveVideoCanceled();
                    return;
                }
                Movie movie = MovieCreator.build(paths.get(i));
                movies.add(movie);
                for (Track track : movie.getTracks()) {
                    if ("vide".equals(track.getHandler())) {
                        video.add(track);
                    } else if ("soun".equals(track.getHandler())) {
                        audio.add(track);
                    }
                }
                listener.onProgressUpdate((i + 1f) / (paths.size() + 1));
            }
            Movie result = new Movie();
            if (!video.isEmpty()) {
                result.addTrack(new AppendTrack(video.toArray(new Track[0])));
            }
            if (!audio.isEmpty()) {
                result.addTrack(new AppendTrack(audio.toArray(new Track[0])));
            }
            Container container = new DefaultMp4Builder().build(result);
            if (dest.getParentFile() != null) {
                dest.getParentFile().mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(dest)) {
                container.writeContainer(out.getChannel());
            }
            if (cancelled) {
                dest.delete();
                listener.onSaveVideoCanceled();
                return;
            }
            listener.onProgressUpdate(1f);
            listener.onSaveVideoSuccess(dest.getAbsolutePath());
        } catch (Exception e) {
            dest.delete();
            // Every failure, whatever its cause, reports the same -1 code, where the SDK reports a
            // specific PLErrorCode value.
            listener.onSaveVideoFailed(ERROR_COMPOSE);
        } finally {
            for (Movie movie : movies) {
                for (Track track : movie.getTracks()) {
                    try {
                        track.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }
}
