/*
 * Inner response data holding a message, a redirect URL and a transaction id, mapping JSON
 * transaction_id to transactionId.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class BharatXDataModel(
    @SerializedName("message")
    val message: String,
    @SerializedName("redirectUrl")
    val redirectUrl: String,
    @SerializedName("transaction_id")
    val transactionId: String
)
