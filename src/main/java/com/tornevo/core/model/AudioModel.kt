/*
 * Holds one audio item as Gson reads it, with properties that can be changed afterwards.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as JsonKey
import app.utils.FormatUtils

data class AudioModel(
    @JsonKey("id")
    var id: String,
    @JsonKey("link")
    var link: String,
    @JsonKey("title")
    var title: String,
    @JsonKey("date_and_time")
    var dateAndTime: String,
    @JsonKey("live_status")
    var liveStatus: String,
    @JsonKey("download_link")
    var downloadLink: String,
) {
    /**
     * Passes downloadLink through FormatUtils.decrypt on each call without caching the result, and
     * leaves the stored value unchanged.
     */
    fun getDecryptedDownloadLink(): String {
        return FormatUtils.decrypt(downloadLink)
    }
}
