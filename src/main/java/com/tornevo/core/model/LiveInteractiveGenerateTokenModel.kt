/*
 * Gson maps userName to the JSON key username, and room keeps its own name.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

data class LiveInteractiveGenerateTokenModel(
    @b_2("username")
    val userName: String,

    @b_2("room")
    val room: String,
)
