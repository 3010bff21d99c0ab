/*
 * Holds an owner record that Gson fills from JSON, mapping keys such as img_2x onto mutable
 * camelCase properties.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class Owner(
    @SerializedName("account_type")
    var accountType: String,
    @SerializedName("id")
    var id: String,
    @SerializedName("img")
    var img: String,
    @SerializedName("img_2x")
    var img2x: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("url")
    var url: String
)
