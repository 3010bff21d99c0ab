/*
 * Carries ProductDataItem entries with a message and integer status, read from matching JSON keys.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

data class NewBookResponseModel(
    @b_2("data")
    val `data`: List<ProductDataItem>,
    @b_2("message")
    val message: String,
    @b_2("status")
    val status: Int
)
