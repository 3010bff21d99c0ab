package com.tornevo.core.model

/**
 * status is an Int and data a non-null list; every element is a CourseTestSeriesDataModel.
 */
data class CourseTestSeriesResponseModel(

    @ve.b_2("data")
    val data: List<CourseTestSeriesDataModel>,
    @ve.b_2("message")
    val message: String,
    @ve.b_2("status")
    val status: Int
) {
    /**
     * Prints the whole data list through each element's toString.
     */
    override fun toString(): String {
        return "CourseTestSeriesResponseModel(data=$data, message='$message', status=$status)"
    }
}
