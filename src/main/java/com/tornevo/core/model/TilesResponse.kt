/*
 * Top-level envelope: a status code, two separate text keys message and msg, and the TilesModel
 * under data.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class TilesResponse(
    @SerializedName("data")
    val data: TilesModel,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("status")
    val status: Int
)
