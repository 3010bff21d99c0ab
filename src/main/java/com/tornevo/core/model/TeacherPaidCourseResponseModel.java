/*
 * Gson fills data with the paid courses of the reply's data array; getData returns it as it is.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Paid courses of a teacher.
 */
public class TeacherPaidCourseResponseModel {
    @SerializedName("data")
    private List<TeacherPaidCourseModel> data;

    public List<TeacherPaidCourseModel> getData() {
        return data;
    }
}
