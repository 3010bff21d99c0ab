/*
 * Carries one item of a demo request's data: a course id and an expiry. Both are kept as the
 * strings found under "course_id" and "expiry", with no parsing or checks.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class DemoRequestResponseDataModel {

    @SerializedName("course_id")
    private String courseId;

    @SerializedName("expiry")
    private String expiry;

    public DemoRequestResponseDataModel(String courseId, String expiry) {
        this.courseId = courseId;
        this.expiry = expiry;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getExpiry() {
        return expiry;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    @Override
    public String toString() {
        // toString labels the fields with their JSON key names, such as course_id, rather than the
        // Java field names.
        return "DemoRequestResponseDataModel{" +
                "course_id = '" + courseId + '\'' +
                "," + "expiry = '" + expiry + '\'' +
                "}";
    }
}
