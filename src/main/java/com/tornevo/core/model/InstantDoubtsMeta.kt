/*
 * Carries the message and integer status shared by both instant-doubts responses.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class InstantDoubtsMeta(
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int
)
