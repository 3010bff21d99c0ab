/*
 * Gson envelope pairing a list of category entries with the response's "message" text and integer
 * "status".
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class CategorizedBookResponseModel(
    @SerializedName("data") val data: List<CategorizedBookDataModel>,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: Int
)
