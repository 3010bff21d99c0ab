/*
 * Purchase request fields for buyer, item, teacher and coupon; unlike its sibling models it has no
 * @SerializedName.
 */
package com.tornevo.core.model

data class BharatXBodyModel(
    val amount: Long,
    val email: String,
    val name: String,
    val phoneNumber: String,
    val itemType: Int,
    val itemId: Int,
    val teacherId: String,
    val couponCode: String
)
