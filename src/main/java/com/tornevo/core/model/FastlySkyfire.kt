/*
 * Gson fills this mutable origin and url pair from matching JSON keys.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class FastlySkyfire(
    @field:SerializedName("origin")
    var origin: String,
    @field:SerializedName("url")
    var url: String
)
