/*
 * Maps one feed entry from JSON with Gson. Each SerializedName binds a snake_case key to a
 * camelCase property, and every property is declared as a non-null String.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

data class FeedDataModel(
    @b_2("added_on") val addedOn: String,
    @b_2("id") val id: String,
    @b_2("image_url") val imageUrl: String,
    @b_2("language") val language: String,
    @b_2("title") val title: String,
    @b_2("item_type") val itemType: String,
    @b_2("item_id") val itemId: String,
    @b_2("video_url") val videoUrl: String,
    @b_2("url") val url: String
)
