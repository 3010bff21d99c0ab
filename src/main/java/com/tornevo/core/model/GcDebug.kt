/*
 * Holds one mutable string that Gson reads from the JSON key bucket.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

data class GcDebug(
    @b_2("bucket")
    var bucket: String
)
