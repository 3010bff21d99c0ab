/*
 * A Gson reply with a status, a message and a course list under data; only the list has a getter,
 * and it is null when the reply has no data key.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Course list reply.
 */
public class CourseResponseModel {
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<CourseModel> data;

    public List<CourseModel> getData() {
        return data;
    }
}
