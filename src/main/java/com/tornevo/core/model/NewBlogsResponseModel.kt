/*
 * Carries blog entries plus message, integer status and total, read from matching JSON keys.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

data class NewBlogsResponseModel(
    @b_2("data")
    val `data`: List<NewBlogsDataModel>,
    @b_2("message")
    val message: String,
    @b_2("status")
    val status: Int,
    @b_2("total")
    val total: Int
)
