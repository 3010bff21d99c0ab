/*
 * Gson fills data from the reply's data array; getData returns that list as it is, or null when
 * the array is absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Courses of an offline center.
 */
public class OfflineCenterCourseResponse {
    @SerializedName("data")
    private List<OfflineCenterCourseModel> data;

    public List<OfflineCenterCourseModel> getData() {
        return data;
    }
}
