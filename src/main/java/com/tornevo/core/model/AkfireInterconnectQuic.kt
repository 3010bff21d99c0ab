/*
 * Gson maps the JSON keys "origin" and "url" onto two mutable strings.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as JsonFieldName

data class AkfireInterconnectQuic(
    @field:JsonFieldName("origin")
    var origin: String,

    @field:JsonFieldName("url")
    var url: String
)
