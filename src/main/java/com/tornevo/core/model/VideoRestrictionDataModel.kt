/*
 * Remaining video allowance, with time left kept as text and views left as a count.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class VideoRestrictionDataModel(
    @SerializedName("time_left")
    val timeLeft: String,
    @SerializedName("video_views_left")
    val videoViewsLeft: Int
)
