/*
 * Gson maps a reply's data, message and status keys into this class, and data stays untyped as
 * Any.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

data class InstantDoubtsUpdateViewResponseModel(
    @b_2("data")
    val data: Any,
    @b_2("message")
    val message: String,
    @b_2("status")
    val status: Int,
)
