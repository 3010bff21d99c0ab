/*
 * Serializes to a JSON object whose only key is image_url.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class InstantDoubtsRequestBody(
    @SerializedName("image_url")
    val imageUrl: String
)
