/*
 * Maps one JSON record onto fourteen read-only string properties through Gson, with the aliased
 * SerializedName annotation giving each key.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Price, validity and the status and save flags are all kept as text, so any numeric or boolean
 * use needs parsing first.
 */
data class PurchasedPDFDynamicNotesModel(
    @b_2("app_category")
    val appCategory: String,
    @b_2("category")
    val category: String,
    @b_2("datetime")
    val datetime: String,
    @b_2("free_status")
    val freeStatus: String,
    @b_2("id")
    val id: String,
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
    @b_2("status")
    val status: String,
    @b_2("title")
    val title: String,
    @b_2("title_hi")
    val titleHi: String,
    @b_2("validity")
    val validity: String
)
