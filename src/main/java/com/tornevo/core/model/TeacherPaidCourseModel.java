/*
 * Binds one paid course from JSON. price and mrp stay strings, and courseName is declared below
 * the getters but is bound the same way as the other fields.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A paid course of a teacher.
 */
public class TeacherPaidCourseModel {
    @SerializedName("id")
    private String id;

    @SerializedName("price")
    private String price;

    @SerializedName("mrp")
    private String mrp;

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getMrp() {
        return mrp;
    }

    @SerializedName("course_name")
    private String courseName;

    public String getCourseName() {
        return courseName;
    }
}
