/*
 * Wraps a server reply holding the FAQ entries plus its message text and integer status.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class FAQResponseModel(
    @field:SerializedName("data")
    val data: List<FAQDataModel>,
    @field:SerializedName("message")
    val message: String,
    @field:SerializedName("status")
    val status: Int
)
