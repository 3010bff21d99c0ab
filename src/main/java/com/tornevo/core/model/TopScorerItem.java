/*
 * Holds one top-scorer row read by Gson, with a name, a photo, the marks as a string and the rank
 * as an int.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TopScorerItem {

    @SerializedName("name")
    private String name;

    @SerializedName("photo")
    private String photo;

    @SerializedName("marks")
    private String marks;

    /**
     * Primitive int, so a row without a rank reads as 0.
     */
    @SerializedName("rank")
    private int rank;

    public String getMarks() {
        return marks;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public int getRank() {
        return rank;
    }

    /**
     * The only setter, so photo is the only value that can change after Gson fills the object.
     */
    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Prints rank before marks, which is a different order from the field declarations.
     */
    @Override
    public String toString() {
        return "TopScorerItem{" +
                "name='" + name + '\'' +
                ", rank=" + rank +
                ", marks='" + marks + '\'' +
                ", photo='" + photo + '\'' +
                '}';
    }

}
