/*
 * Describes one slider entry: an id, image link, type flag, item id, title, URL and an optional
 * LiveVideoModel, read from JSON keys with mixed casing such as "ImageLink" and "Item_id". The
 * type flag and item id are plain strings, and this class does not interpret them.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class SliderModel {

    @SerializedName("id")
    private String id;

    @SerializedName("ImageLink")
    private String image;

    @SerializedName("TypeFlag")
    private String typeflag;

    @SerializedName("Item_id")
    private String itemid;

    @SerializedName("title")
    private String title;

    /**
     * A nested object under the "class" key; the constructor does not take it, so it is null
     * unless Gson or setSpecialClass fills it.
     */
    @SerializedName(value = "class")
    private LiveVideoModel specialClass;

    @SerializedName("url")
    private String url;

    /**
     * Six String arguments in field order; the special class is not among them.
     */
    public SliderModel(String id, String image, String typeflag, String itemid, String title, String url) {
        this.id = id;
        this.image = image;
        this.typeflag = typeflag;
        this.itemid = itemid;
        this.title = title;
        this.url = url;
    }

    @Override
    public String toString() {
        return "SliderModel{" +
                "id='" + id + '\'' +
                ", image='" + image + '\'' +
                ", typeflag='" + typeflag + '\'' +
                ", itemid='" + itemid + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", specialClass=" + specialClass +
                '}';
    }

    public String getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public String getItemid() {
        return this.itemid;
    }

    public LiveVideoModel getSpecialClass() {
        return this.specialClass;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTypeflag() {
        return this.typeflag;
    }

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public void setSpecialClass(LiveVideoModel specialClass) {
        this.specialClass = specialClass;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeflag(String typeflag) {
        this.typeflag = typeflag;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
