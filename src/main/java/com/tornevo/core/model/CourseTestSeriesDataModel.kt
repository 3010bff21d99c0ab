/*
 * Maps one test series record read from JSON by Gson; each @SerializedName gives the JSON key, so
 * Kotlin names can differ, as feature_1 becomes feature1. The record is Java-serializable, and
 * only isPaid is a var, so it alone can be changed after parsing.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * price and offerPrice are kept as strings, so comparing or summing them needs parsing first.
 */
data class CourseTestSeriesDataModel(

    @SerializedName("exam")
    val exam: String,
    @SerializedName("examname")
    val examname: String,
    @SerializedName("feature_1")
    val feature1: String,
    @SerializedName("feature_2")
    val feature2: String,
    @SerializedName("feature_3")
    val feature3: String,
    @SerializedName("freetest")
    val freetest: String,
    @SerializedName("freetestpdf")
    val freetestpdf: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("is_paid")
    var isPaid: Int,
    @SerializedName("logo")
    val logo: String,
    @SerializedName("offer_price")
    val offerPrice: String,
    @SerializedName("paidtest")
    val paidtest: String,
    @SerializedName("paidtestpdf")
    val paidtestpdf: String,
    @SerializedName("price")
    val price: String,
    @SerializedName("testseries_slug")
    val testseriesSlug: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("totaltestpdf")
    val totaltestpdf: String,
    @SerializedName("totaltesttitle")
    val totaltesttitle: String
): Serializable {
    override fun toString(): String {
        // Lists every field in declaration order, with string values in single quotes and isPaid
        // left unquoted as a number.
        return "CourseTestSeriesDataModel(exam='$exam', examname='$examname', feature1='$feature1', feature2='$feature2', feature3='$feature3', freetest='$freetest', freetestpdf='$freetestpdf', id='$id', isPaid=$isPaid, logo='$logo', offerPrice='$offerPrice', paidtest='$paidtest', paidtestpdf='$paidtestpdf', price='$price', testseriesSlug='$testseriesSlug', title='$title', totaltestpdf='$totaltestpdf', totaltesttitle='$totaltesttitle')"
    }
}
