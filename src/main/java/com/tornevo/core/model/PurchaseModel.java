/*
 * Bundles the five values of one purchase record, namely user id, item id, transaction id, item
 * type and amount, which are set together through the constructor and can be changed later by
 * setters. No SerializedName annotations are present, so the fields carry only their Java names.
 */
package com.tornevo.core.model;

public class PurchaseModel {
    private int userId;
    private int itemId;
    private String transactionId;
    private int itemType;
    /**
     * The amount is text, not a number, so it keeps whatever formatting the caller passed in.
     */
    private String amount;

    /**
     * There is no no-argument constructor, so every caller must supply all five values; the ids
     * and type are primitives and cannot be null, while transactionId and amount may be.
     */
    public PurchaseModel(int userId, int itemId, String transactionId, int itemType, String amount) {
        this.userId = userId;
        this.itemId = itemId;
        this.transactionId = transactionId;
        this.itemType = itemType;
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public int getItemId() {
        return itemId;
    }

    public int getItemType() {
        return itemType;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public int getUserId() {
        return userId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "PurchaseModel{" +
                "userId=" + userId +
                ", itemId=" + itemId +
                ", transactionId='" + transactionId + '\'' +
                ", itemType=" + itemType +
                ", amount='" + amount + '\'' +
                '}';
    }
}
