/*
 * Gson model for a reply with a status code, a message and a data list of Any.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

/**
 * No element type is given for data, so Gson fills it with maps, strings or doubles.
 */
data class DeviceTokenResponse(

    @SerializedName("data")
    val `data`: List<Any>,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int
)
