package com.tornevo.core.model;

import json.JsonKey;

/**
 * Slider item. Its JSON keys use mixed case ("ImageLink", "TypeFlag", "Item_id"), and each must
 * match the server exactly.
 */
public class SliderModel {

    @JsonKey("id")
    private String id;

    @JsonKey("ImageLink")
    private String image;

    @JsonKey("TypeFlag")
    private String typeflag;

    @JsonKey("Item_id")
    private String itemid;

    @JsonKey("title")
    private String title;

    /**
     * "class" is a Java keyword, so it cannot be a field name. The key is mapped to specialClass
     * instead.
     */
    @JsonKey(value = "class")
    private LiveVideoModel specialClass;

    @JsonKey("url")
    private String url;

    /**
     * The constructor does not set specialClass, which stays null unless parsed or set later.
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
