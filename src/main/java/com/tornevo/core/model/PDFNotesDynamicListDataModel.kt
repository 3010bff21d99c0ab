/*
 * Describes one list entry read by Gson; every field, prices and status flags included, stays a
 * String.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

/**
 * The bharat_emi_price key maps to installmentAmount, so the JSON name and the property name
 * differ.
 */
data class PDFNotesDynamicListDataModel(
    @SerializedName("free_status")
    val freeStatus: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("pdf_link")
    val pdfLink: String,
    @SerializedName("mrp")
    val mrp: String,
    @SerializedName("price")
    val price: String,
    @SerializedName("purchased_status")
    val purchasedStatus: String,
    @SerializedName("save_flag")
    val saveFlag: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("bharat_emi_price")
    val installmentAmount: String
)
