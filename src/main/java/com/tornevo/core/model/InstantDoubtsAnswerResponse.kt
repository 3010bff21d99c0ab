/*
 * Wraps one answer model under the data key, with status metadata under meta.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class InstantDoubtsAnswerResponse(
    @SerializedName("data")
    val `data`: InstantDoubtsAnswerModel,
    @SerializedName("meta")
    val meta: InstantDoubtsMeta
)
