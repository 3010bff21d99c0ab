/*
 * Gson fills data from the reply's data array, and a reader takes the course from that list.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The course opened from a slider, as a one-item list.
 */
public class SliderCourseResponse {
    @SerializedName("data")
    private List<CourseModel> data;

    public List<CourseModel> getData() {
        return data;
    }
}
