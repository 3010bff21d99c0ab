/*
 * Holds the tile list together with its shared theme, span and active flag, as read by Gson.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class TilesModel(
    @SerializedName("is_active")
    val isActive: Int,
    @SerializedName("theme")
    val theme: String,
    @SerializedName("tile_span")
    val tileSpan: String,
    @SerializedName("tiles")
    val tiles: List<Tile>
)
