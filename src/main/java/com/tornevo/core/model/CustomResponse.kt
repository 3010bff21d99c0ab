/*
 * Models a Gson-parsed reply made of a string payload, a message and an integer status.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

data class CustomResponse(
    @b_2("data") val data: String,
    @b_2("message") val message: String,
    @b_2("status") val status: Int
) {
    // The message is shown in single quotes.
    override fun toString(): String {
        // Keeps the same layout as the data class default, apart from the quotes.
        return "CustomResponse(data=$data, message='$message', status=$status)"
    }
}
