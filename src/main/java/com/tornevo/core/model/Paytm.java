/*
 * Builds a fixed set of Paytm transaction parameters, which Gson writes under Paytm's upper-case
 * keys through the serialized names. The caller supplies the merchant, channel, amount, website,
 * callback and industry type. The constructor alone makes the order and customer ids, so every new
 * object is a new order.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

/**
 * The parameters of one Paytm transaction request: merchant, a fresh order and customer id, channel,
 * amount, website, callback address and industry type. The checksum that signs them is asked of
 * the backend (post/generate_checksum).
 */
public class Paytm {

    @SerializedName("MID")
    private final String mId;

    @SerializedName("ORDER_ID")
    private final String orderId;

    @SerializedName("CUST_ID")
    private final String custId;

    @SerializedName("CHANNEL_ID")
    private final String channelId;

    /**
     * The amount is kept as the text that was passed in; nothing here checks its format or range.
     */
    @SerializedName("TXN_AMOUNT")
    private final String txnAmount;

    @SerializedName("WEBSITE")
    private final String website;

    @SerializedName("CALLBACK_URL")
    private final String callBackUrl;

    @SerializedName("INDUSTRY_TYPE_ID")
    private final String industryTypeId;

    /** A new request; its order and customer ids are generated unique. */
    public Paytm(String mId, String channelId, String txnAmount, String website, String callBackUrl,
                 String industryTypeId) {
        this.mId = mId;
        this.orderId = generateId();
        this.custId = generateId();
        this.channelId = channelId;
        this.txnAmount = txnAmount;
        this.website = website;
        this.callBackUrl = callBackUrl;
        this.industryTypeId = industryTypeId;
    }

    /**
     * Makes an id from a random UUID with its hyphens removed, which leaves 32 hexadecimal
     * characters. The order id and the customer id each take a separate UUID, so the two differ.
     */
    private static String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public String getmId() {
        return mId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCustId() {
        return custId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getTxnAmount() {
        return txnAmount;
    }

    public String getWebsite() {
        return website;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public String getIndustryTypeId() {
        return industryTypeId;
    }
}
