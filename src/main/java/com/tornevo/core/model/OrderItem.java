/*
 * Pairs a product id under the key "product_id" with a quantity under its own field name.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class OrderItem {

    @SerializedName(value = "product_id")
    public long productId;

    public int quantity;
}
