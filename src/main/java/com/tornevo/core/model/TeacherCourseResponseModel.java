/*
 * Gson fills data with the teachers of the reply's data array; it is null when the array is
 * absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Teachers of a course.
 */
public class TeacherCourseResponseModel {
    @SerializedName("data")
    private List<TeacherModel> data;

    public List<TeacherModel> getData() {
        return data;
    }
}
