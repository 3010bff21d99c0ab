/*
 * Holds one study pass. Because it is Serializable, it can be put into an Intent or Bundle as a
 * whole.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A study pass: name, picture and the address of its own backend.
 */
public class StudyPassDataModel implements java.io.Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("picture")
    private String picture;

    @SerializedName("api_url")
    private String apiUrl;

    public StudyPassDataModel() {
    }

    /**
     * Sets the id, name and picture but not apiUrl, which stays null until setApiUrl is called or
     * Gson fills it.
     */
    public StudyPassDataModel(String id, String name, String picture) {
        this.id = id;
        this.name = name;
        this.picture = picture;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    /**
     * apiUrl is the only field with a setter, so it is the one value callers can change after the
     * object is built.
     */
    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }
}
