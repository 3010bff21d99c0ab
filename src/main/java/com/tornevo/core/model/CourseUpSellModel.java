/*
 * Holds one item record with an id, item type, title, image, price and discount price, each a
 * String mapped from its JSON key, with final getters and setters.
 */
package com.tornevo.core.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * The class is final, so it cannot be subclassed. Java serialization derives this class's version
 * id from its shape, so adding or removing members makes earlier serialized copies unreadable.
 */
public final class CourseUpSellModel implements Serializable {
    @SerializedName(value = "discount_price")
    private String discountPrice;
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "image")
    private String image;
    @SerializedName(value = "item_type")
    private String itemType;
    @SerializedName(value = "price")
    private String price;
    @SerializedName(value = "title")
    private String title;

    /**
     * Parameter order is id, itemType, title, image, price, discountPrice, which differs from the
     * order the fields are declared in; all are Strings, so a mix-up still compiles.
     */
    public CourseUpSellModel(String id, String itemType, String title, String image, String price, String discountPrice) {
        this.id = id;
        this.itemType = itemType;
        this.title = title;
        this.image = image;
        this.price = price;
        this.discountPrice = discountPrice;
    }

    public final String getDiscountPrice() {
        return this.discountPrice;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getItemType() {
        return this.itemType;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setDiscountPrice(String str) {
        this.discountPrice = str;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setImage(String str) {
        this.image = str;
    }

    public final void setItemType(String str) {
        this.itemType = str;
    }

    public final void setPrice(String str) {
        this.price = str;
    }

    public final void setTitle(String str) {
        this.title = str;
    }
}
