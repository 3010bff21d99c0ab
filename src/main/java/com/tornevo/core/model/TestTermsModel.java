/*
 * Holds the terms linked to a test: its own id, the test id, the terms text and a terms_url
 * string, each mapped to its JSON key by Gson. It has no logic beyond the accessors and a debug
 * toString.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TestTermsModel {
    @SerializedName("id")
    private String id;

    /**
     * A separate value from id. Both are plain strings, and nothing here checks that either one is
     * set.
     */
    @SerializedName("test_id")
    private String testId;

    @SerializedName("terms")
    private String terms;

    @SerializedName("terms_url")
    private String termsUrl;

    public TestTermsModel(String id, String testId, String terms, String termsUrl) {
        this.id = id;
        this.testId = testId;
        this.terms = terms;
        this.termsUrl = termsUrl;
    }

    public String getId() {
        return id;
    }

    public String getTerms() {
        return terms;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    public String getTestId() {
        return testId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public void setTermsUrl(String termsUrl) {
        this.termsUrl = termsUrl;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    @Override
    public String toString() {
        return "TestTermsModel{" +
                "id='" + id + '\'' +
                ", testId='" + testId + '\'' +
                ", terms='" + terms + '\'' +
                ", termsUrl='" + termsUrl + '\'' +
                '}';
    }
}
