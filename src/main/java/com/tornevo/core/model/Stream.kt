/*
 * Holds a stream's fps, id, profile and quality, all strings, each read from the JSON key of the
 * same name.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class Stream(@SerializedName("fps")var fps : String,
                  @SerializedName("id")var id : String,
                  @SerializedName("profile")var profile : String,
                  @SerializedName("quality")var quality : String
)
