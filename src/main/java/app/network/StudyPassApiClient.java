/*
 * Every construction replaces the shared static field, so constructing for another stack's URL
 * points all later readers of retrofit at that stack instead.
 */
package app.network;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit instance for a study pass's own API, whose base URL the caller passes (the
 * selected stack's URL, ending in "/"). Callers construct the client and then read
 * {@link #retrofit}.
 */
public class StudyPassApiClient {

    /** Set by the constructor. */
    public static Retrofit retrofit;

    public StudyPassApiClient(String baseUrl) {
        retrofit = ApiClient.buildRetrofit(baseUrl);
    }
}
