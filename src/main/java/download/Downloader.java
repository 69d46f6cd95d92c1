/*
 * Fetches a URL once per subscription with a shared OkHttp client. The blocking call runs on the
 * io scheduler and the result reaches the subscriber on the main thread.
 */
package download;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Plain GET of a file. The body is delivered on the main thread and still has to be read.
 */
public final class Downloader {
    /**
     * A single client serves all downloads, so its connection pool and threads are shared.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private Downloader() {
    }

    public static Observable<ResponseBody> download(String url) {
        return Observable.fromCallable(() -> {
            Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute();
            // A failed status or a missing body closes the response before the exception, so the
            // connection is released, and the subscriber receives onError.
            if (!response.isSuccessful() || response.body() == null) {
                response.close();
                throw new IOException("download failed: " + response.code());
            }
            return response.body();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
