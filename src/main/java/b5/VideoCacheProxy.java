/*
 * Extends the JZVD system player so that prepare first looks for an on-disk copy of an http URL
 * and, when one exists, puts that file path into the data source in place of the URL. Otherwise
 * prepare starts a single background download per cache name and still plays from the network.
 * Downloads write to a .part file and are renamed when complete, after which prune trims the
 * directory to the newest files by modification time. The static FETCHING set is shared by all
 * instances and threads.
 */
package b5;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * The player engine for list videos: plays a network video from the local cache once it has
 * been fetched; the first play streams it and fetches a copy alongside. The cache keeps the 20
 * most recent videos.
 */
public class VideoCacheProxy extends JZMediaSystem {
    private static final int MAX_FILES = 20;
    /**
     * Names of cache files currently downloading, shared by every instance. add returns false for
     * a name already present, which keeps two prepares of the same URL from starting two
     * downloads.
     */
    private static final Set<String> FETCHING = Collections.synchronizedSet(new HashSet<>());

    public VideoCacheProxy(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void prepare() {
        Object url = jzvd.jzDataSource.getCurrentUrl();
        if (url instanceof String && ((String) url).startsWith("http")) {
            File dir = new File(jzvd.getContext().getCacheDir(), "video-cache");
            // The cache name is the hex String hash plus the URL length, so a 40-character URL
            // whose hash is 255 becomes ff_40; sources that are not http strings skip caching
            // entirely.
            File cached = new File(dir, Integer.toHexString(url.hashCode()) + "_" + ((String) url).length());
            if (cached.exists()) {
                // Touching the file marks it as recently used, so prune, which deletes the oldest
                // by lastModified, keeps it.
                cached.setLastModified(System.currentTimeMillis());
                // Replaces the current URL with the local path before super.prepare reads the data
                // source.
                jzvd.jzDataSource.urlsMap.put(jzvd.jzDataSource.getCurrentKey(), cached.getPath());
            } else if (FETCHING.add(cached.getName())) {
                new Thread(() -> {
                    fetch((String) url, dir, cached);
                    // The name is removed after success or failure alike, because fetch catches
                    // its own exceptions, so a later prepare can try again.
                    FETCHING.remove(cached.getName());
                }).start();
            }
        }
        super.prepare();
    }

    private static void fetch(String url, File dir, File target) {
        dir.mkdirs();
        // Bytes go to a .part file first; prepare checks only the final name, so it never picks up
        // a half-written file.
        File part = new File(dir, target.getName() + ".part");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                throw new IOException("Unexpected response code");
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                long total = 0;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    total += n;
                }
                int expected = connection.getContentLength();
                // A negative content length means the server gave none, so the byte count is
                // checked only when a length is known.
                if (expected >= 0 && total != expected) {
                    throw new IOException("Incomplete download");
                }
            } finally {
                connection.disconnect();
            }
            if (part.renameTo(target)) {
                prune(dir);
            }
        } catch (Exception e) {
            // Any failure, including a non-200 response or a short read, discards the partial
            // file.
            part.delete();
        }
    }

    private static void prune(File dir) {
        // .part files are excluded, so downloads in progress are neither counted nor deleted.
        File[] files = dir.listFiles((d, name) -> !name.endsWith(".part"));
        if (files == null || files.length <= MAX_FILES) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        // Files are sorted oldest first, so the first length minus 20 entries are removed; with 23
        // files, indices 0 to 2 go.
        for (int i = 0; i < files.length - MAX_FILES; i++) {
            files[i].delete();
        }
    }
}
