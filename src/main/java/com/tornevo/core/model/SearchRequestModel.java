/*
 * Bundles the parameters of a search call: a search term, a screen name, user, exam, course and
 * instructor identifiers, and an integer start offset, each serialized under a snake_case key by
 * Gson. The constructor takes all seven values by position, so callers must pass them in declared
 * order; swapping two String arguments compiles without error but sends values under the wrong
 * keys.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class SearchRequestModel {

    @SerializedName("search_term")
    private String searchTerm;

    @SerializedName("screen_name")
    private String screenName;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("exam_id")
    private String examId;

    @SerializedName("course_id")
    private String courseId;

    /**
     * Being a primitive, the start offset is always present in serialized output, with 0 when it
     * was never set.
     */
    @SerializedName("start")
    private int start;

    /**
     * Written as "instructor_id"; under Gson's default settings a null value is dropped from the
     * output.
     */
    @SerializedName("instructor_id")
    private String instructorId;

    /**
     * Arguments follow field order, with the int start sixth and instructorId last.
     */
    public SearchRequestModel(String searchTerm, String screenName, String userId, String examId, String courseId, int start, String instructorId) {
        this.searchTerm = searchTerm;
        this.screenName = screenName;
        this.userId = userId;
        this.examId = examId;
        this.courseId = courseId;
        this.start = start;
        this.instructorId = instructorId;
    }

    @Override
    public String toString() {
        return "SearchRequestModel{" +
                "searchTerm='" + searchTerm + '\'' +
                ", screenName='" + screenName + '\'' +
                ", userId='" + userId + '\'' +
                ", examId='" + examId + '\'' +
                ", courseId='" + courseId + '\'' +
                ", start=" + start +
                '}';
    }

    public String getCourseId() {
        return courseId;
    }

    public String getExamId() {
        return examId;
    }

    public String getInstructorId() {
        return instructorId;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public int getStart() {
        return start;
    }

    public String getUserId() {
        return userId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setInstructorId(String instructorId) {
        this.instructorId = instructorId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
