/*
 * Gson binds the reply's message and its data object, which is a single UpcomingLiveModel rather
 * than a list; either is null when absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Live and upcoming classes of a course.
 */
public class LiveUpcomingResponse {
    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private UpcomingLiveModel data;

    public String getMessage() {
        return message;
    }

    public UpcomingLiveModel getData() {
        return data;
    }
}
