/*
 * Holds a Gson-mapped response with a list of featured discount entries and integer status and
 * total fields.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

data class FeaturedDiscountsResponseModel(
    @b_2("data") val data: List<FeaturedDiscountDataModel>,
    @b_2("message") val message: String,
    @b_2("status") val status: Int,
    @b_2("total") val total: Int
)
