/*
 * Wraps the single token string that Gson reads from the token key.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

data class LiveInteractiveTokenModel(
    @b_2("token")
    val token: String,
)
