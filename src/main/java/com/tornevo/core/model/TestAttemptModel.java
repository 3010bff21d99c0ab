/*
 * Both values are strings. isCompleted returns the text of completed, not a boolean, so callers
 * compare it themselves.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * An attempt of a test: the address of its answers and whether it was finished ("1").
 */
public class TestAttemptModel {
    /**
     * answerUrl holds an address, not the answers themselves.
     */
    @SerializedName("answer_url")
    private String answerUrl;

    @SerializedName("completed")
    private String completed;

    public String getAnswerUrl() {
        return answerUrl;
    }

    public String isCompleted() {
        return completed;
    }
}
