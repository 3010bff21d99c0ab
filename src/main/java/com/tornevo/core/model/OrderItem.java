package com.tornevo.core.model;

import ve.b_2;

/**
 * Line item of an order. Only productId has a key mapping; quantity relies on its own name.
 */
public class OrderItem {

    @b_2(value = "product_id")
    public long productId;

    public int quantity;
}
