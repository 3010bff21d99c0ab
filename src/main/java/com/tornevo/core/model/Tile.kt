/*
 * Holds one tile entry as Gson reads it from JSON, with each property bound to its snake_case key
 * by @SerializedName.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

/**
 * Colors, radius and gradient angle all arrive as strings for the drawing code to parse; only
 * position is an Int.
 */
data class Tile(
    @SerializedName("background_color")
    val backgroundColor: String,
    @SerializedName("background_radius")
    val backgroundRadius: String,
    @SerializedName("gradient_start_color")
    val gradientStartColor: String,
    @SerializedName("gradient_end_color")
    val gradientEndColor: String,
    @SerializedName("gradient_angle")
    val gradientAngle: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("image_color")
    val imageColor: String,
    @SerializedName("position")
    val position: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("text_color")
    val textColor: String
)
