/*
 * Holds one entry the user is eligible for. Gson reads it from JSON through the serialized names,
 * or code builds it with the constructor that sets every field. Callers tell courses from test
 * series by the type number.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A course (type 1) or test series (type 2) the user is eligible for.
 */
public class EligibilityListModel {
    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private int type;

    @SerializedName("eligibility_name")
    private String eligibilityName;

    @SerializedName("demo_video")
    private String demoVideo;

    @SerializedName("title")
    private String title;

    /**
     * Sets all five fields as given and checks none of them, so a null title or demo video is kept
     * as it is.
     */
    public EligibilityListModel(String id, int type, String eligibilityName, String demoVideo, String title) {
        this.id = id;
        this.type = type;
        this.eligibilityName = eligibilityName;
        this.demoVideo = demoVideo;
        this.title = title;
    }


    public String getId() {
        return id;
    }

    /** 1 for a course, 2 for a test series. */
    public int getType() {
        return type;
    }

    public String getEligibilityName() {
        return eligibilityName;
    }

    /** The course's demo video; null for a test series. */
    public String getDemoVideo() {
        return demoVideo;
    }

    public String getTitle() {
        return title;
    }
}
