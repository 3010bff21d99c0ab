/*
 * Gson wrapper that holds a list of doubt comments with status and message fields.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

/**
 * Maps both the message and msg keys, and Gson fills each one separately.
 */
data class DoubtCommentResponseModel(

    @SerializedName("data")
    val data: List<DoubtCommentDataModel>,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("status")
    val status: Int
)
