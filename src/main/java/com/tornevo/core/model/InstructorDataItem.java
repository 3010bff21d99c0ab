/*
 * Holds one instructor entry mapped from JSON by Gson through the keys in its annotations. The
 * three-argument constructor sets name, id and picture and leaves type and param null. The empty
 * constructor leaves all five null, and the setters fill any of them later.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class InstructorDataItem {

    @SerializedName("name")
    private String name;

    @SerializedName("id")
    private String id;

    @SerializedName("picture")
    private String picture;

    @SerializedName("type")
    private String type;

    /**
     * Not taken by either constructor; only the setter or deserialization fills it.
     */
    @SerializedName("param")
    private String param;

    public InstructorDataItem(String name, String id, String picture) {
        this.name = name;
        this.id = id;
        this.picture = picture;
    }

    @Override
    public String toString() {
        // Includes type and param, which print as null after the three-argument constructor.
        return "InstructorDataItem{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", picture='" + picture + '\'' +
                ", type='" + type + '\'' +
                ", param='" + param + '\'' +
                '}';
    }

    public InstructorDataItem() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParam() {
        return param;
    }

    public String getPicture() {
        return picture;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setType(String type) {
        this.type = type;
    }

}
