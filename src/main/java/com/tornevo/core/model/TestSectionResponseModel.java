/*
 * Gson fills data with the sections of the reply's data array, or leaves it null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Sections of a test.
 */
public class TestSectionResponseModel {
    @SerializedName("data")
    private List<TestSectionServerModel> data;

    public List<TestSectionServerModel> getData() {
        return data;
    }
}
