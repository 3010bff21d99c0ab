/*
 * Describes a course by id, name, small logo and price, all strings bound to JSON keys by Gson. It
 * is Serializable, so an instance can be written to an object stream, and each field has a setter
 * that replaces it after construction.
 */
package com.tornevo.core.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class SpecialCourseModel implements Serializable {

    @SerializedName("course_id")
    private String courseID;

    @SerializedName("course_name")
    private String courseName;

    /**
     * Maps to the "small_course_logo" key only, so a response's other logo keys are not read into
     * this field.
     */
    @SerializedName("small_course_logo")
    private String courseLogo;

    /**
     * Kept as text; any numeric use needs parsing by the caller, which throws on a non-numeric
     * value.
     */
    @SerializedName("price")
    private String price;

    public SpecialCourseModel(String courseID, String courseName, String courseLogo, String price) {
        this.courseID = courseID;
        this.courseName = courseName;
        this.courseLogo = courseLogo;
        this.price = price;
    }

    @Override
    public String toString() {
        return "SpecialCourseModel{" +
                "courseID='" + courseID + '\'' +
                ", courseName='" + courseName + '\'' +
                ", courseLogo='" + courseLogo + '\'' +
                ", price='" + price + '\'' +
                '}';
    }

    public String getCourseID() {
        return courseID;
    }

    public String getCourseLogo() {
        return courseLogo;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getPrice() {
        return price;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public void setCourseLogo(String courseLogo) {
        this.courseLogo = courseLogo;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
