/*
 * Gson envelope that wraps one VideoRestrictionDataModel with the server's message and a numeric
 * status code.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class VideoRestrictionResponseModel(
    @SerializedName("data")
    val data: VideoRestrictionDataModel,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int
)
