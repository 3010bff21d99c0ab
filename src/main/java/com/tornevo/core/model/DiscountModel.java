/*
 * Describes a coupon discount, either read by Gson under the "discount" key of a reply or built
 * from a FeaturedDiscountDataModel. Every value, including percent off and flat price, is held as
 * a string, so callers parse numbers themselves. The full constructor takes nine values and the
 * copying constructor eight. flatPrice is set by neither, so it stays null unless Gson reads
 * "flat_price" or setFlatPrice is called.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class DiscountModel {

    @SerializedName("id")
    private String id;

    @SerializedName("coupon_code")
    private String couponCode;

    /**
     * percentOff is stored as text, for example "15"; nothing here converts it to a number or
     * checks its range.
     */
    @SerializedName("percent_off")
    private String percentOff;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("item_type")
    private String itemType;

    @SerializedName("item_id")
    private String itemId;

    @SerializedName("expiry_date")
    private String expiryDate;

    @SerializedName("coupon_type")
    private String couponType;

    @SerializedName("coupon_msg")
    private String couponMessage;

    @SerializedName("flat_price")
    private String flatPrice;

    /**
     * Parameters follow the field order from id through couponMessage. Because all of them are
     * strings, two swapped arguments compile without any warning.
     */
    public DiscountModel(String id, String couponCode, String percentOff, String userId, String itemType, String itemId, String expiryDate, String couponType, String couponMessage) {
        this.id = id;
        this.couponCode = couponCode;
        this.percentOff = percentOff;
        this.userId = userId;
        this.itemType = itemType;
        this.itemId = itemId;
        this.expiryDate = expiryDate;
        this.couponType = couponType;
        this.couponMessage = couponMessage;
    }

    /**
     * Copies each coupon field through the FeaturedDiscountDataModel getters; a null argument
     * throws NullPointerException at the first getter call.
     */
    public DiscountModel(FeaturedDiscountDataModel featuredDiscountDataModel) {
        this.id = featuredDiscountDataModel.getId();
        this.couponCode = featuredDiscountDataModel.getCouponCode();
        this.percentOff = featuredDiscountDataModel.getPercentOff();
        this.userId = featuredDiscountDataModel.getUserId();
        this.itemType = featuredDiscountDataModel.getItemType();
        this.itemId = featuredDiscountDataModel.getItemId();
        this.expiryDate = featuredDiscountDataModel.getExpiryDate();
        this.couponType = featuredDiscountDataModel.getCouponType();
        // This constructor reads no message from its source, so couponMessage is set to an empty
        // string rather than left null, and callers can use it without a null check.
        this.couponMessage = "";
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponMessage() {
        return couponMessage;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getFlatPrice() {
        return flatPrice;
    }

    public String getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemType() {
        return itemType;
    }

    public String getPercentOff() {
        return percentOff;
    }

    public String getUserId() {
        return userId;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponMessage(String couponMessage) {
        this.couponMessage = couponMessage;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setFlatPrice(String flatPrice) {
        this.flatPrice = flatPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setPercentOff(String percentOff) {
        this.percentOff = percentOff;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // toString includes every field, flatPrice too, so any value never set shows as 'null' in
        // the text.
        return "DiscountModel{" +
                "id='" + id + '\'' +
                ", couponCode='" + couponCode + '\'' +
                ", percentOff='" + percentOff + '\'' +
                ", userId='" + userId + '\'' +
                ", itemType='" + itemType + '\'' +
                ", itemId='" + itemId + '\'' +
                ", expiryDate='" + expiryDate + '\'' +
                ", couponType='" + couponType + '\'' +
                ", couponMessage='" + couponMessage + '\'' +
                ", flatPrice='" + flatPrice + '\'' +
                '}';
    }
}
