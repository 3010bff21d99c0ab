/*
 * Pairs a status string with the DiscountModel found under the "discount" key, so a coupon reply
 * is read in one Gson pass.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class DiscountResponseModel {

    /**
     * Here status is a String, unlike the Integer status of DemoRequestResponseModel, so compare
     * it as text.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("discount")
    private DiscountModel discount;

    public DiscountResponseModel(String status, DiscountModel discount) {
        this.status = status;
        this.discount = discount;
    }

    public DiscountModel getDiscount() {
        return discount;
    }

    public String getStatus() {
        return status;
    }

    public void setDiscount(DiscountModel discount) {
        this.discount = discount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "DiscountResponseModel{" +
                "status='" + status + '\'' +
                ", discount=" + discount +
                '}';
    }
}
