/*
 * Holds one e-book entry that Gson reads from JSON. Each snake_case key maps to a property through
 * the SerializedName annotation imported as b_2, and every value, prices and flags included, stays
 * a String.
 */
package com.tornevo.core.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as b_2

/**
 * Being Serializable, the whole entry can pass through Java serialization.
 */
data class CourseEBookModel(
    @b_2("app_category")
    val appCategory: String,
    @b_2("discount_price")
    val discountPrice: String,
    @b_2("free_status")
    val freeStatus: String,
    @b_2("id")
    val id: String,
    @b_2("image")
    val image: String,
    @b_2("pdf_link")
    val pdfLink: String,
    @b_2("price")
    val price: String,
    @b_2("price_kicker")
    val priceKicker: String,
    @b_2("save_flag")
    val saveFlag: String,
    @b_2("sortingparam")
    val sortingparam: String,
    @b_2("title")
    val title: String,
    @b_2("title_hi")
    val titleHi: String,
    @b_2("type")
    val type: String,
    @b_2("validity")
    val validity: String
):Serializable
