/*
 * Wraps the "test_attempt" object of a result reply in a TestAttemptModel that Gson fills through
 * the annotated field. TestAttemptServerResponseModel holds an instance of this class as its
 * "data" part.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TestResultResponseModel {

    @SerializedName("test_attempt")
    private TestAttemptModel testAttempt;

    @Override
    public String toString() {
        return "TestResultResponseModel{" +
                "testAttempt=" + testAttempt +
                '}';
    }

    public TestAttemptModel getTestAttempt() {
        return testAttempt;
    }

    public void setTestAttempt(TestAttemptModel testAttempt) {
        this.testAttempt = testAttempt;
    }
}
