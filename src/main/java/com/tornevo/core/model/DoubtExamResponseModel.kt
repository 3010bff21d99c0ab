/*
 * Gson wrapper for a list of exam entries plus status and message fields.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

/**
 * Has the same shape as the comment reply: status is an Int, and both message and msg are mapped.
 */
data class DoubtExamResponseModel(

    @SerializedName("data")
    val data: List<DoubtExamDataModel>,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("status")
    val status: Int
)
