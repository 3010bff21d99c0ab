/*
 * Gson-mapped JSON record for one counselling entry.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Prices, including installmentAmount read from bharat_emi_price, are typed String, not numbers.
 */
data class CounsellingDataModel(
    @b_2("c_id")
    val cId: String,
    @b_2("c_link")
    val cLink: String,
    @b_2("c_price")
    val cPrice: String,
    @b_2("c_title")
    val cTitle: String,
    @b_2("bharat_emi_price")
    val installmentAmount: String
)
