/*
 * Describes one pop-up as Gson reads it: its id, an image link, a type flag with an item id, a
 * title, a URL and whether it was shown. The JSON keys mix styles, such as "ImageLink", "TypeFlag"
 * and "Item_id", and Gson matches them case-sensitively. A server key with any other casing
 * therefore leaves its field null. isShown is read through isShown() and changed through
 * setShown(), which drop the "is" prefix differently from the other accessors.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class PopUpModel {

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "ImageLink")
    private String imageLink;

    @SerializedName(value = "TypeFlag")
    private String typeFlag;

    @SerializedName(value = "Item_id")
    private String itemId;

    @SerializedName(value = "title")
    private String title;

    @SerializedName(value = "url")
    private String url;

    /**
     * A primitive boolean, so a reply without "is_shown" reads as false rather than null.
     */
    @SerializedName(value = "is_shown")
    private boolean isShown;

    public PopUpModel(String id, String imageLink, String typeFlag, String itemId, String title, String url, boolean isShown) {
        this.id = id;
        this.imageLink = imageLink;
        this.typeFlag = typeFlag;
        this.itemId = itemId;
        this.title = title;
        this.url = url;
        this.isShown = isShown;
    }

    @Override
    public String toString() {
        // Prints isShown bare as true or false, and every other value in single quotes.
        return "PopUpModel{" +
                "id='" + id + '\'' +
                ", imageLink='" + imageLink + '\'' +
                ", typeFlag='" + typeFlag + '\'' +
                ", itemId='" + itemId + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", isShown=" + isShown +
                '}';
    }

    public String getId() {
        return id;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeFlag() {
        return typeFlag;
    }

    public String getUrl() {
        return url;
    }

    public boolean isShown() {
        return isShown;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setShown(boolean shown) {
        isShown = shown;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeFlag(String typeFlag) {
        this.typeFlag = typeFlag;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
