/*
 * Gson model naming a blocked app by its display name and its package_name.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class BlockedAppModel(
    @SerializedName("name")
    val name: String,
    @SerializedName("package_name")
    val packageName: String
)
