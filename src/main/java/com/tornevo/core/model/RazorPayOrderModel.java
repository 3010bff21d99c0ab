/*
 * Carries an order id and amount together with a status code, named for Razorpay orders. The
 * amount is a String and is never parsed here. The only constructor takes all three values, and
 * setters allow each one to be replaced later.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class RazorPayOrderModel {
    @SerializedName("status")
    private int status;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("amount")
    private String amount;

    public RazorPayOrderModel(int status, String orderId, String amount) {
        this.status = status;
        this.orderId = orderId;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "RazorPayOrderModel{" +
                "status=" + this.status +
                ", orderId='" + this.orderId + '\'' +
                ", amount='" + this.amount + '\'' +
                '}';
    }

    public int getStatus() {
        return this.status;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getAmount() {
        return this.amount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
