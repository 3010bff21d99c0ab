/*
 * Gson-mapped JSON record for one course book listing, with each property bound to the key named
 * in its annotation.
 */
package com.tornevo.core.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as b_2

/**
 * Serializable lets instances go through Java object serialization; all 17 fields are Strings, so
 * prices, shipping and datetime stay as unparsed text.
 */
data class CourseBookModel(
    @b_2("app_category")
    val appCategory: String,
    @b_2("category")
    val category: String,
    @b_2("colors")
    val colors: String,
    @b_2("datetime")
    val datetime: String,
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
    @b_2("status")
    val status: String,
    @b_2("subcategory")
    val subcategory: String,
    @b_2("teacher_id")
    val teacherId: String,
    @b_2("title")
    val title: String
) : Serializable
