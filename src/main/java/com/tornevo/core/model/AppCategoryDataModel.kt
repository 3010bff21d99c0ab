/*
 * Holds one app category as Gson reads it, with each property bound to its JSON key.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * Being Serializable lets a whole category go through Java serialization, so every field must stay
 * serializable.
 */
data class AppCategoryDataModel(
    @JsonKey("description")
    val description: String,
    @JsonKey("id")
    val id: String,
    @JsonKey("image")
    val image: String,
    @JsonKey("name")
    val name: String,
    @JsonKey("sortingparam")
    val sortingparam: String,
    @JsonKey("status")
    val status: String,
    @JsonKey("banner")
    val banner: String,
    @JsonKey("video")
    val video: String
) : Serializable
