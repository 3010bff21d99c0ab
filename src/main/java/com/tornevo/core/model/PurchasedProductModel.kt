/*
 * Holds one purchased product as decoded from JSON, with each property tied to a snake_case key
 * through Gson's SerializedName, imported under the alias b_2. Every field, including price, id
 * and datetime, is a non-null String, so numeric or date values stay as text and any parsing falls
 * to callers.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * As a data class, equals, hashCode and copy cover all nineteen properties, so two instances match
 * only when every string is equal.
 */
data class PurchasedProductModel(
    @b_2("app_category")
    val appCategory: String,
    @b_2("category")
    val category: String,
    @b_2("colors")
    val colors: String,
    @b_2("datetime")
    val datetime: String,
    @b_2("demo_pdf")
    val demoPdf: String,
    @b_2("description")
    val description: String,
    @b_2("id")
    val id: String,
    @b_2("image")
    val image: String,
    @b_2("link")
    val link: String,
    @b_2("price")
    val price: String,
    @b_2("price_kicker")
    val priceKicker: String,
    @b_2("price_without_shipping")
    val priceWithoutShipping: String,
    @b_2("shipping_price")
    val shippingPrice: String,
    @b_2("sizes")
    val sizes: String,
    @b_2("sortingparam")
    val sortingparam: String,
    @b_2("status")
    val status: String,
    @b_2("subcategory")
    val subcategory: String,
    @b_2("teacher_id")
    val teacherId: String,
    @b_2("title")
    val title: String
)
