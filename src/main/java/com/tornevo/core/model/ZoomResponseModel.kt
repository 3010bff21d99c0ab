/*
 * Models the Zoom recordings reply parsed from JSON.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

import java.util.ArrayList

/**
 * Status arrives as an Int while total stays a String, and the JSON key data fills
 * zoomRecordModelList.
 */
data class ZoomResponseModel(
    @b_2("message")
    var message: String,
    @b_2("status")
    var status: Int,
    @b_2("data")
    var zoomRecordModelList: ArrayList<ZoomRecordModel>,
    @b_2("total")
    var total: String
)
