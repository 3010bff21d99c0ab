/*
 * Top-level Gson response that wraps BharatXDataModel under "data", alongside its own message and
 * integer status.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class BharatXResponseModel(
    @SerializedName("data")
    val data: BharatXDataModel,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int
)
