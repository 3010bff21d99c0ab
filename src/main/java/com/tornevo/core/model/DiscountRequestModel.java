/*
 * Builds the body of a coupon check: the coupon code, user id, item type and item id. Gson maps
 * them to "coupon_code", "user_id", "item_type" and "item_id", and plain getters and setters
 * expose them without validation.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class DiscountRequestModel {

    @SerializedName("coupon_code")
    private String couponCode;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("item_type")
    private String itemType;

    @SerializedName("item_id")
    private String itemId;

    /**
     * All four arguments are strings, in the order code, user, item type, item id. The compiler
     * cannot catch two swapped arguments, so every caller must keep this order.
     */
    public DiscountRequestModel(String couponCode, String userId, String itemType, String itemId) {
        this.couponCode = couponCode;
        this.userId = userId;
        this.itemType = itemType;
        this.itemId = itemId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemType() {
        return itemType;
    }

    public String getUserId() {
        return userId;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "DiscountRequestModel{" +
                "couponCode='" + couponCode + '\'' +
                ", userId='" + userId + '\'' +
                ", itemType='" + itemType + '\'' +
                ", itemId='" + itemId + '\'' +
                '}';
    }
}
