/*
 * Gson writes this object as the body that starts a test attempt, using the snake_case keys of the
 * serialized names. It has no getters: the constructor sets the values once, and they reach the
 * server through serialization.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request starting an attempt of a test: the test, the user, the time allowed and the paper as JSON.
 */
public class StartTestAttemptRequestModel {
    @SerializedName("test_id")
    private String testId;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("time")
    private String time;

    @SerializedName("test_paper")
    private String testPaper;

    public StartTestAttemptRequestModel(String testId, String userId, String time, String testPaper) {
        this.testId = testId;
        this.userId = userId;
        this.time = time;
        this.testPaper = testPaper;
    }

}
