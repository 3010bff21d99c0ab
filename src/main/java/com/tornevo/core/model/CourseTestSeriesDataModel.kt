package com.tornevo.core.model

import java.io.Serializable

/**
 * Each property is mapped to its JSON key through ve.b_2, so Kotlin names can be renamed freely
 * but the keys must match the payload. isPaid is the only var and the only Int, so it can change
 * after parsing, while prices stay strings.
 */
data class CourseTestSeriesDataModel(

    @ve.b_2("exam")
    val exam: String,
    @ve.b_2("examname")
    val examname: String,
    @ve.b_2("feature_1")
    val feature1: String,
    @ve.b_2("feature_2")
    val feature2: String,
    @ve.b_2("feature_3")
    val feature3: String,
    @ve.b_2("freetest")
    val freetest: String,
    @ve.b_2("freetestpdf")
    val freetestpdf: String,
    @ve.b_2("id")
    val id: String,
    @ve.b_2("is_paid")
    var isPaid: Int,
    @ve.b_2("logo")
    val logo: String,
    @ve.b_2("offer_price")
    val offerPrice: String,
    @ve.b_2("paidtest")
    val paidtest: String,
    @ve.b_2("paidtestpdf")
    val paidtestpdf: String,
    @ve.b_2("price")
    val price: String,
    @ve.b_2("testseries_slug")
    val testseriesSlug: String,
    @ve.b_2("title")
    val title: String,
    @ve.b_2("totaltestpdf")
    val totaltestpdf: String,
    @ve.b_2("totaltesttitle")
    val totaltesttitle: String
): Serializable {
    /**
     * Overriding toString is redundant for a data class; keep its field list in step with the
     * constructor.
     */
    override fun toString(): String {
        return "CourseTestSeriesDataModel(exam='$exam', examname='$examname', feature1='$feature1', feature2='$feature2', feature3='$feature3', freetest='$freetest', freetestpdf='$freetestpdf', id='$id', isPaid=$isPaid, logo='$logo', offerPrice='$offerPrice', paidtest='$paidtest', paidtestpdf='$paidtestpdf', price='$price', testseriesSlug='$testseriesSlug', title='$title', totaltestpdf='$totaltestpdf', totaltesttitle='$totaltesttitle')"
    }
}
