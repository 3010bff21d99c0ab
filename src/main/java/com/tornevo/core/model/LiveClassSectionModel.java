/*
 * Holds one titled section of live-class entries, read from the JSON keys section_title and
 * video_list. The no-argument constructor leaves both fields null for a mapper or the setters to
 * fill, and the two-argument constructor sets them directly.
 */
package com.tornevo.core.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class LiveClassSectionModel {

    @SerializedName("section_title")
    private String sectionTitle;

    @SerializedName("video_list")
    private ArrayList<ModelLiveClassesData> videoList;

    public LiveClassSectionModel() {
    }

    public LiveClassSectionModel(String sectionTitle,
                                 ArrayList<ModelLiveClassesData> videoList) {
        this.sectionTitle = sectionTitle;
        this.videoList = videoList;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * section.
     */
    public ArrayList<ModelLiveClassesData> getVideoList() {
        return videoList;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public void setVideoList(ArrayList<ModelLiveClassesData> videoList) {
        this.videoList = videoList;
    }

    @Override
    public String toString() {
        return "LiveClassSectionModel{" + "sectionTitle='" + sectionTitle + '\'' + ", videoList=" + videoList + '}';
    }
}
