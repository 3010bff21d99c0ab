/*
 * A marketing notification with fixed identity fields and mutable scheduling state.
 */
package com.tornevo.core.model

import java.io.Serializable

/**
 * Java serialization also writes the type field, so PurchaseType must be serializable as well.
 */
data class MarketingNotification(
    val title: String,
    val id: String,
    val image: String,
    val type: PurchaseType,
    var notifyWhen: Long,
    var noOfNotifications: Int,
    var isNotified: Boolean,
) : Serializable
