/*
 * Gson model linking an entry's id to a file id, with isCurrent kept as a String.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class Available(
    @SerializedName("file_id")
    var fileId: String,
    @SerializedName("id")
    var id: String,
    @SerializedName("is_current")
    var isCurrent: String
)
