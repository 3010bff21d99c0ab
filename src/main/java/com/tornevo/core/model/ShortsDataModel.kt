/*
 * One short as parsed by Gson; b_2 binds snake_case keys like video_url and added_on to read-only
 * properties.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

data class ShortsDataModel(
    @b_2("added_on")
    val addedOn: String,
    @b_2("id")
    val id: String,
    @b_2("image_url")
    val imageUrl: String,
    @b_2("language")
    val language: String,
    @b_2("video_url")
    val videoUrl: String,
)
