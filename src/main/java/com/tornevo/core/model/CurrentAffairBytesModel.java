/*
 * Holds one entry of a current-affairs bytes list: an id and an image URL. Gson fills them from
 * the "id" and "image_url" keys, or the constructor sets them, and plain getters and setters read
 * them back.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class CurrentAffairBytesModel {

    @SerializedName("id")
    private String id;

    @SerializedName("image_url")
    private String imageUrl;

    public CurrentAffairBytesModel(String id, String imageUrl) {
        this.id = id;
        this.imageUrl = imageUrl;
    }

    public String getId(){
        return id;
    }

    public String getImageUrl(){
        return imageUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String toString() {
        // toString quotes both values, so a value never set appears as id='null'.
        return "CurrentAffairBytesModel{" +
                "id='" + id + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                '}';
    }
}
