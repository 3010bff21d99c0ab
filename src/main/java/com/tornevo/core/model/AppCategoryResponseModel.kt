/*
 * Wraps the category list from the data key with the response message and integer status.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as JsonKey

data class AppCategoryResponseModel(
    @JsonKey("data")
    val `data`: List<AppCategoryDataModel>,
    @JsonKey("message")
    val message: String,
    @JsonKey("status")
    val status: Int
)
