/*
 * Keeps one Retrofit-built ApiService for the backend and rebuilds it whenever the base URL stored
 * in the app's preferences no longer equals the one it was built with. Callers go through
 * getInstance, which reads the preference on each call; the three getters return the same service.
 * The preference lookup and the Retrofit setup are package-level static helpers that other classes
 * of this package can reach.
 */
package app.network;

import android.content.SharedPreferences;

import com.tornevo.core.Appx;

import app.helpers.AppHelper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Holds the Retrofit service of the app's backend.
 *
 * <p>The base URL is a setting: the {@value #BASE_URL_KEY} value of the app's preferences
 * ({@link AppHelper#getAppPreferences}), for example {@code http://127.0.0.1:8080/}. It must end
 * in "/". A run or test writes it before the first screen asks for the service; when it changes,
 * the next {@link #getInstance()} builds the service again for the new address. The other API
 * clients of the app ({@link HlsApiClient}, {@link DoubtNutApiClient},
 * {@link CourseLiveDoubtApiClient}, {@link YoutubeApiClient}) use the same setting.
 */
public class ApiClient {

    /** Preference holding the backend's base URL. */
    public static final String BASE_URL_KEY = "API_BASE_URL";

    /**
     * Read and replaced only inside the synchronized getInstance.
     */
    private static ApiClient instance;

    private final String baseUrl;
    private final ApiService api;

    private ApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
        this.api = buildRetrofit(baseUrl).create(ApiService.class);
    }

    public static synchronized ApiClient getInstance() {
        String url = baseUrl();
        // Text equality decides: a base URL that differs only by a trailing "/" or by letter case
        // counts as new and triggers a rebuild, while services handed out earlier stay bound to
        // the old address.
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new ApiClient(url);
        }
        return instance;
    }

    public ApiService getApi() {
        return api;
    }

    public ApiService getApiService() {
        return api;
    }

    public ApiService getService() {
        return api;
    }

    /** The base URL currently set in the app's preferences, or "" when none is set. */
    static String baseUrl() {
        // Read through Appx.instance, so the application object must exist before the first call.
        SharedPreferences preferences = AppHelper.getAppPreferences(Appx.instance);
        return preferences.getString(BASE_URL_KEY, "");
    }

    /**
     * Retrofit over OkHttp for the given base URL. Plain-text replies (such as HLS playlists read
     * as String) go through the scalars converter, everything else through Gson.
     */
    static Retrofit buildRetrofit(String baseUrl) {
        // Retrofit throws IllegalArgumentException when the base URL's path does not end in "/",
        // so a bad setting fails inside getInstance. Converters are tried in order, scalars first,
        // so String and primitive replies are read raw and only the rest reach Gson. Each build
        // makes its own OkHttpClient.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient())
                // As Retrofit does on Android: callbacks run on the main thread (its platform
                // check does not see Android under Robolectric).
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
