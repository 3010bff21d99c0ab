/*
 * Gson-parsed response whose data list holds ShortsDataModel items, beside a message and integer
 * status and total.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

data class ShortsResponseModel(
    @b_2("data")
    val data: List<ShortsDataModel>,
    @b_2("message")
    val message: String,
    @b_2("status")
    val status: Int,
    @b_2("total")
    val total: Int
)
