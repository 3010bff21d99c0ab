/*
 * Holds four nullable Long values, each defaulting to zero, so a no-argument constructor exists.
 */
package com.tornevo.core.model

data class FirebaseVersionModel(
    var appversion: Long? = 0L,
    var maintainence: Long? = 0L,
    var usb: Long? = 0L,
    var root: Long? = 0L
)
