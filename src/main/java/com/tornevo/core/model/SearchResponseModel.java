/*
 * Groups search results by kind: a status string and six lists of courses, test series, paid
 * records, free records, products and courses with folders, each read from its own JSON key. A
 * list stays null when its key is absent, so check each getter's result for null before iterating.
 * Getters return the stored list itself, so changes made through them change this object.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SearchResponseModel {

    /**
     * A String here, unlike the numeric status in RecordedUpcomingResponseModel and
     * SignInResponse, so comparisons must use string values.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("courses")
    private List<CourseModel> courseList;

    @SerializedName("test_series")
    private List<TestSeriesModel> testSeriesList;

    @SerializedName("paid_records")
    private List<AllRecordModel> paidRecordsList;

    /**
     * Free records hold AllRecordYoutubeClassModel items while paid records hold AllRecordModel,
     * so the two lists differ in element type.
     */
    @SerializedName("free_records")
    private List<AllRecordYoutubeClassModel> freeRecordsList;

    @SerializedName("products")
    private List<ProductDataItem> productsList;

    /**
     * Same CourseModel element type as courseList but filled from the separate
     * "courses_with_folder" key, so the two lists are independent.
     */
    @SerializedName("courses_with_folder")
    private List<CourseModel> courseWithFolderList;

    @Override
    public String toString() {
        return "SearchResponseModel{" +
                "status='" + status + '\'' +
                ", courseList=" + courseList +
                ", testSeriesList=" + testSeriesList +
                ", paidRecordsList=" + paidRecordsList +
                ", freeRecordsList=" + freeRecordsList +
                ", productsList=" + productsList +
                ", courseWithFolderList=" + courseWithFolderList +
                '}';
    }

    public List<CourseModel> getCourseList() {
        return courseList;
    }

    public List<CourseModel> getCourseWithFolderList() {
        return courseWithFolderList;
    }

    public List<AllRecordYoutubeClassModel> getFreeRecordsList() {
        return freeRecordsList;
    }

    public List<AllRecordModel> getPaidRecordsList() {
        return paidRecordsList;
    }

    public List<ProductDataItem> getProductsList() {
        return productsList;
    }

    public String getStatus() {
        return status;
    }

    public List<TestSeriesModel> getTestSeriesList() {
        return testSeriesList;
    }

    public void setCourseList(List<CourseModel> courseList) {
        this.courseList = courseList;
    }

    public void setCourseWithFolderList(List<CourseModel> courseWithFolderList) {
        this.courseWithFolderList = courseWithFolderList;
    }

    public void setFreeRecordsList(List<AllRecordYoutubeClassModel> freeRecordsList) {
        this.freeRecordsList = freeRecordsList;
    }

    public void setPaidRecordsList(List<AllRecordModel> paidRecordsList) {
        this.paidRecordsList = paidRecordsList;
    }

    public void setProductsList(List<ProductDataItem> productsList) {
        this.productsList = productsList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTestSeriesList(List<TestSeriesModel> testSeriesList) {
        this.testSeriesList = testSeriesList;
    }
}
