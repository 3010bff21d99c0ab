/*
 * Pairs a test id with a user id and serializes them under the keys test_id and user_id. The
 * constructor requires both values, though it does not reject nulls, and either one can be
 * replaced afterwards.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class ReattemptTestModel {
    @SerializedName("test_id")
    private String testId;
    @SerializedName("user_id")
    private String userId;

    public ReattemptTestModel(String testId, String userId) {
        this.testId = testId;
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "ReattemptTestModel{" +
                "testId='" + this.testId + '\'' +
                ", userId='" + this.userId + '\'' +
                '}';
    }

    public String getTestId() {
        return this.testId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
