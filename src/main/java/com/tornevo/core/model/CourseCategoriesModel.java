/*
 * Holds a list of CourseCategoryItem entries with a status and a message decoded from JSON; with
 * private fields and no setters or constructor, the values can only be set by reflection, as Gson
 * does.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CourseCategoriesModel {
    @SerializedName(value = "status")
    private int status;
    @SerializedName(value = "message")
    private String message;
    @SerializedName(value = "data")
    private List<CourseCategoryItem> data;

    public List<CourseCategoryItem> getData() {

        return data;
    }

    public String getMessage() {

        return message;
    }

    public int getStatus() {

        return status;
    }

    /**
     * Prints status in quotes, as in status = '200', even though it is an int.
     */
    @Override
    public String toString() {
        return "CourseCategoriesModel{" +
                "data = '" + data + '\'' +
                "," +
                "message = '" + message + '\'' +
                "," +
                "status = '" + status + '\'' +
                "}";
    }
}
