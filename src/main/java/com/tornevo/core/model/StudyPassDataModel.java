package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A study pass: name, picture and the address of its own backend.
 */
public class StudyPassDataModel {
    @SerializedName("name")
    private String name;

    @SerializedName("picture")
    private String picture;

    @SerializedName("api_url")
    private String apiUrl;

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getApiUrl() {
        return apiUrl;
    }
}
