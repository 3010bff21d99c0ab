/*
 * Gson writes itemType and itemId under the snake_case keys item_type and item_id.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

data class ItemAccessRequestModel(
    @b_2("item_type")
    val itemType: String,

    @b_2("item_id")
    val itemId: String,
)
