/*
 * Carries a live video's playback and chat details as one Serializable value, and Java
 * serialization succeeds only if the LiveStreamModel elements and SpecialCourseModel are
 * Serializable too.
 */
package com.tornevo.core.model

import java.io.Serializable

data class ExoLiveBundle(
    var url:String,
    var courseID:String,
    var liveVideoID:String,
    var ytFlag:Int,
    var isPremiere:String,
    var title:String,
    var chatID:String,
    var image:String,
    var chatStatus:String,
    var liveQuizID:Int,
    var qualitySelectionEnabled:Boolean,
    var qualityModelList:List<LiveStreamModel>,
    var specialCourseModel: SpecialCourseModel,
    var specialClass:Boolean
) : Serializable
