/*
 * Holds one pricing plan's id, price and validity as mutable, Java-serializable strings.
 */
package com.tornevo.core.model

import java.io.Serializable

data class CoursePricingPlansModel(var id : String,var price : String,var validity : String) : Serializable
