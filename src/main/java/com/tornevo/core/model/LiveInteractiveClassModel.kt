/*
 * Describes a live room by its name, type and room strings, with record as a Boolean flag.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

data class LiveInteractiveClassModel(
    @b_2("name")
    val name: String,

    @b_2("type")
    val type: String,

    @b_2("record")
    val record: Boolean,

    @b_2("room")
    val room: String,
)
