/*
 * Gson reads the reply's data object as a LiveInteractiveTokenModel, next to an integer status.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

data class LiveInteractiveResponseModel(
    @b_2("data")
    val data: LiveInteractiveTokenModel,

    @b_2("status")
    val status: Int,
)
