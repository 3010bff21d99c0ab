/*
 * Immutable Gson-decoded link record: the JSON key page_id maps to pageId, position is an integer,
 * and the other fields are strings.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class SocialLinksModel(@SerializedName("icon") val icon: String,
                            @SerializedName("page_id") val pageId: String,
                            @SerializedName("position") val position: Int,
                            @SerializedName("type") val type: String,
                            @SerializedName("url") val url: String
)
