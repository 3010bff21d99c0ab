/*
 * Carries one order's delivery and item details to the server under the snake_case keys of the
 * serialized names. The order form fills the main fields through the ten-argument constructor. The
 * second phone, landmark, post office and purchase id are set afterwards through setters. No
 * constructor or setter here sets color or size, so they hold values only when Gson reads them
 * from JSON.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Delivery details and items of a store or book order; saved between the order form and the payment.
 */
public class StoreOrderModel {
    /**
     * This is an Integer rather than an int so it can stay null until a purchase id is set. By
     * default Gson leaves a null field out of the JSON it writes.
     */
    @SerializedName("purchase_id")
    private Integer purchaseId;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("product_id")
    private String productId;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    @SerializedName("phone_number_2")
    private String phone2;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    @SerializedName("address")
    private String address;

    @SerializedName("landmark")
    private String landmark;

    @SerializedName("pincode")
    private String pinCode;

    @SerializedName("post_office")
    private String post;

    @SerializedName("care_of")
    private String careOf;

    /**
     * quantity is a string, so it is sent as text rather than as a JSON number.
     */
    @SerializedName("quantity")
    private String quantity;

    @SerializedName("color")
    private String color;

    @SerializedName("size")
    private String size;

    /**
     * Leaves every field null; Gson uses this constructor when it reads an order from JSON.
     */
    public StoreOrderModel() {
    }

    /** A store order as the product page's form fills it. */
    public StoreOrderModel(String userId, String productId, String email, String phone, String careOf,
                           String address, String city, String state, String pinCode, String quantity) {
        // Quantity, pincode and the contact fields are kept as text exactly as given; nothing here
        // checks them.
        this.userId = userId;
        this.productId = productId;
        this.email = email;
        this.phone = phone;
        this.careOf = careOf;
        this.address = address;
        this.city = city;
        this.state = state;
        this.pinCode = pinCode;
        this.quantity = quantity;
    }

    public Integer getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(Integer purchaseId) {
        this.purchaseId = purchaseId;
    }

    public String getUserId() {
        return userId;
    }

    public String getProductId() {
        return productId;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getAddress() {
        return address;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getCareOf() {
        return careOf;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getColor() {
        return color;
    }

    public String getSize() {
        return size;
    }
}
