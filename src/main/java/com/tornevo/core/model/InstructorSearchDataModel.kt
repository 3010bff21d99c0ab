/*
 * Gson fills one instructor search hit with the id, name and picture strings.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

data class InstructorSearchDataModel(
    @b_2("id")
    val id: String,

    @b_2("name")
    val name: String,

    @b_2("picture")
    val picture: String,
)
