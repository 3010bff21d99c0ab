/*
 * Pairs a url string with a title as one mutable, Java-Serializable value.
 */
package com.tornevo.core.model

import java.io.Serializable

data class SimpleExoPlayerBundle (
    var url : String,
    var title : String
) : Serializable
