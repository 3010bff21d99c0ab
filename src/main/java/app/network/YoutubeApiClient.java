/*
 * Lazily caches one client whose Retrofit service is rebuilt whenever the base URL setting
 * changes.
 */
package app.network;

/**
 * Holds the Retrofit service used for the YouTube Data API requests of the channel screen. Its base
 * URL is the same setting as {@link ApiClient}'s ({@value ApiClient#BASE_URL_KEY}).
 */
public class YoutubeApiClient {

    private static YoutubeApiClient instance;

    private final String baseUrl;
    private final ApiService api;

    private YoutubeApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
        this.api = ApiClient.buildRetrofit(baseUrl).create(ApiService.class);
    }

    public static synchronized YoutubeApiClient getInstance() {
        String url = ApiClient.baseUrl();
        // Rebuilds on first use or when the setting no longer matches the cached URL, so callers
        // should fetch the API through getInstance rather than hold an old ApiService.
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new YoutubeApiClient(url);
        }
        return instance;
    }

    public ApiService getApi() {
        return api;
    }
}
