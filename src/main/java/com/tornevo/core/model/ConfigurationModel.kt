/*
 * Holds a configuration payload parsed from JSON, binding each property to its snake_case key
 * through Gson's SerializedName, imported here as b_2. Nested groups are held in their own model
 * types.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Flag-like fields mix Boolean, String and Int types, so each must be checked in its own type.
 * Gson fills fields reflectively, so a key missing from the JSON can leave a non-null property
 * null.
 */
data class ConfigurationModel(
    @b_2("app_settings_version")
    var appSettingsVersion: String,
    @b_2("authentication")
    var authentication: Authentication,
    @b_2("basic")
    var basic: Basic,
    @b_2("configuration_updated")
    var configurationUpdated: String,
    @b_2("course")
    var course: Course,
    @b_2("current_affairs")
    var currentAffairs: CurrentAffairs,
    @b_2("discount_enabled")
    var discountEnabled: Boolean,
    @b_2("enable_check_video_limits")
    var enableCheckVideoLimits: String,
    @b_2("enable_recorded_doubts")
    var enableRecordedDoubts: Int,
    @b_2("enable_refer_earn")
    var enableReferEarn: String,
    @b_2("job_alerts")
    var jobAlerts: JobAlerts,
    @b_2("quiz")
    var quiz: Quiz,
    @b_2("redirect_livedoubts_to_doubtnut")
    var redirectLivedoubtsToDoubtnut: String,
    @b_2("sections")
    var sections: Sections,
    @b_2("social")
    var social: Social,
    @b_2("study_material")
    var studyMaterial: StudyMaterial,
    @b_2("api_versions")
    var apiVersions: ApiVersions,
    @b_2("test")
    var test: Test,
    @b_2("filter_key")
    var filterKey: FilterKey,
    @b_2("user_blocked")
    var userBlocked: Boolean
)
