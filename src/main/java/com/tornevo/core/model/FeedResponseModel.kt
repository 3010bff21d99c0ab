/*
 * Wraps a list of feed entries with message, status and total, all three read as Strings.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

data class FeedResponseModel(
    @b_2("data") val data: List<FeedDataModel>,
    @b_2("message") val message: String,
    @b_2("status") val status: String,
    @b_2("total") val total: String
)
