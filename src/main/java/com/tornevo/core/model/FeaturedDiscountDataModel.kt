/*
 * Describes one coupon decoded by Gson, tying a code to an item and user with its validity window
 * and usage limits.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

/**
 * Every value, even dates, counts and prices, is a String, so any arithmetic or date check must
 * parse it first and handle text that fails to parse.
 */
data class FeaturedDiscountDataModel(
    @field:SerializedName("count")
    val count: String,
    @field:SerializedName("coupon_code")
    val couponCode: String,
    @field:SerializedName("coupon_type")
    val couponType: String,
    @field:SerializedName("expiry_date")
    val expiryDate: String,
    @field:SerializedName("flat_price")
    val flatPrice: String,
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("item_id")
    val itemId: String,
    @field:SerializedName("item_type")
    val itemType: String,
    @field:SerializedName("maxcount")
    val maxcount: String,
    @field:SerializedName("percent_off")
    val percentOff: String,
    @field:SerializedName("start_date")
    val startDate: String,
    @field:SerializedName("user_id")
    val userId: String
)
