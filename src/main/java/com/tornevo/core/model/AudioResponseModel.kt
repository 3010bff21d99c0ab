/*
 * Wraps the audio list from the data key with message and status, and gives the total as a String.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as JsonKey

data class AudioResponseModel(
    @JsonKey("message")
    var message: String,
    @JsonKey("status")
    var status: Int,
    @JsonKey("data")
    var audioList: ArrayList<AudioModel>,
    @JsonKey("total")
    var total: String
)
