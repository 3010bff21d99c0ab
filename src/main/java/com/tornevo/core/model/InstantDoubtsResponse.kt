/*
 * Pairs the matched-question data with meta status, in the answer response's shape.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class InstantDoubtsResponse(
    @SerializedName("data")
    val `data`: InstantDoubtsData,
    @SerializedName("meta")
    val meta: InstantDoubtsMeta
)
