/*
 * Holds a Gson-read response whose data key is an Int, alongside status and message.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class PostWatchVideoResponse(
    @SerializedName("data")
    val data: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int
)
