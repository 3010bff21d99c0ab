/*
 * Groups one order's item, transaction, price and selection values; being Serializable lets it
 * pass through Java serialization.
 */
package com.tornevo.core.model

import java.io.Serializable

data class CustomOrderModel(
    val itemId: Int,
    val transactionId: String,
    val itemType: Int,
    val price: String,
    val isStudyMaterialSelected: String,
    val isBookSelected: String,

    val itemName: String
)  : Serializable
