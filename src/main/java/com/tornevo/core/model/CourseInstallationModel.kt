/*
 * Holds one course installment decoded by Gson. Flags and number are Int, price is Double, and due
 * date and validity stay as strings.
 */
package com.tornevo.core.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as b_2

data class CourseInstallationModel(
    @b_2("ins_canselect")
    val insCanselect: Int,
    @b_2("ins_duedate")
    val insDuedate: String,
    @b_2("ins_ispaid")
    val insIspaid: Int,
    @b_2("ins_no")
    val insNo: Int,
    @b_2("ins_price")
    val insPrice: Double,
    @b_2("ins_validity")
    val insValidity: String
): Serializable
