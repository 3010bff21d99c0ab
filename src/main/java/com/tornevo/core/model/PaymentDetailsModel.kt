/*
 * Pairs an image string with a kicker that may be null.
 */
package com.tornevo.core.model

data class PaymentDetailsModel(
    val kicker: String?,
    val image: String
)
