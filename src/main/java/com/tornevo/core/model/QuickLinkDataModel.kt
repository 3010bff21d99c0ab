/*
 * Describes one quick link as Gson reads it, with every value, including id, status and
 * sortingparam, kept as a String under its JSON key.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class QuickLinkDataModel(
    @SerializedName("datetime")
    val datetime: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("sortingparam")
    val sortingparam: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("title")
    val title: String
) {
    /**
     * Fills all eight fields with empty strings.
     */
    constructor() : this("", "", "", "", "", "", "", "")
}
