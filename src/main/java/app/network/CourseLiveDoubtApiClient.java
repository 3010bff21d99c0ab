/*
 * Each construction builds a new Retrofit from the current base URL and overwrites the shared
 * static field, so the field is null until the first construction.
 */
package app.network;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit instance for the course live-doubt requests. Callers construct the client and then read
 * {@link #retrofit}. The base URL is the same setting as {@link ApiClient}'s
 * ({@value ApiClient#BASE_URL_KEY}).
 */
public class CourseLiveDoubtApiClient {

    /** Set by the constructor. */
    public static Retrofit retrofit;

    public CourseLiveDoubtApiClient() {
        retrofit = ApiClient.buildRetrofit(ApiClient.baseUrl());
    }
}
