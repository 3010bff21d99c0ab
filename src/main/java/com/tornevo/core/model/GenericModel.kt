/*
 * Holds a simple response where data, message and status are all bound as strings.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

data class GenericModel(
    @b_2("data")
    val data: String,
    @b_2("message")
    val message: String,
    @b_2("status")
    val status: String
)
