/*
 * Gson-mapped response whose "data" array deserializes into a list of BlockedAppModel entries.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class BlockedAppResponse (
    @SerializedName("data"              )  val data              : List<BlockedAppModel>
)
