/*
 * Gson model for one array item, holding only its "category" string.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class CategorizedBookDataModel(@SerializedName("category") val category: String)
