/*
 * create builds a service proxy from the Retrofit bound to ApiConfig.BASE_URL; that Retrofit is
 * built on first use and reused afterwards. Each Retrofit gets its own OkHttp client with fixed
 * timeouts, Gson conversion for bodies and RxJava 2 call adapters, so service methods can return
 * Observables.
 */
package http;

import com.veldazo.library.base.BaseApplication;

import config.ApiConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services against ApiConfig.BASE_URL, one Retrofit per base URL. The signed-in
 * user's token goes with every request in the "token" header.
 */
public class ServiceCreator {
    /**
     * Cache of Retrofit instances keyed by base URL; only the synchronized retrofit method reads
     * or writes it.
     */
    private static final Map<String, Retrofit> retrofits = new HashMap<>();

    public static <S> S create(Class<S> service) {
        return retrofit(ApiConfig.BASE_URL).create(service);
    }

    /**
     * Synchronized so that two concurrent first calls cannot both build and store a Retrofit for
     * the same URL.
     */
    private static synchronized Retrofit retrofit(String baseUrl) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        BaseApplication app = BaseApplication.getInstance();
                        // The token is read on every request rather than when the client is built,
                        // so signing in or out affects the next call. An empty token sends the
                        // request unchanged.
                        String token = app == null ? "" : app.getToken();
                        return chain.proceed(token.isEmpty() ? chain.request()
                                : chain.request().newBuilder().header("token", token).build());
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
