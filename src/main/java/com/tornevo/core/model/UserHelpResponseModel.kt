/*
 * Wraps UserHelpDataModel entries with a message, an Int status and a total that Gson reads as a
 * String.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

data class UserHelpResponseModel(
    @b_2("data")
    val data: List<UserHelpDataModel>,
    @b_2("message")
    val message: String,
    @b_2("status")
    val status: Int,
    @b_2("total")
    val total: String
)
