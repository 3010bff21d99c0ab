/*
 * Carries the message and numeric status that a category post returns.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as JsonKey

data class AppCategoryPostResponseModel(
    @JsonKey("message")
    val message: String,
    @JsonKey("status")
    val status: Int
)
