/*
 * Wraps a quick-link reply: entries under data, with a message and an Int status.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class QuickLinkResponseModel(
    @SerializedName("data")
    val `data`: List<QuickLinkDataModel>,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int
)
