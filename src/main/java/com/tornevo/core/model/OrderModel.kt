/*
 * Holds one order's item and transaction data; Java serialization also needs the runtime value of
 * item to be Serializable.
 */
package com.tornevo.core.model

import java.io.Serializable

data class OrderModel (
    val itemId : Int,
    val transactionId : String,
    val itemType : Int,
    val price : String,
    val isStudyMaterialSelected : String,
    val isBookSelected : String,
    val itemName : String,
    val item : Any
) : Serializable
