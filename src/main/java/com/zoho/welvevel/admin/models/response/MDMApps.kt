/*
 * Gson-mapped record of one managed app, holding its names, ids, current and latest version,
 * platform, type, and time and status fields kept as strings. Every field is nullable and keeps
 * its default when the key is missing.
 */
package com.zoho.welvevel.admin.models.response

import com.google.gson.annotations.SerializedName

class MDMApps {
    @SerializedName("app_name")
    var appName : String ?= null

    @SerializedName("associated_time")
    var associatedTime : String ?= null

    @SerializedName("modified_time")
    var modifiedTime : String ?= null

    @SerializedName("version")
    var version : String ?= null

    @SerializedName("app_id")
    var appId : String ?= null

    @SerializedName("display_name")
    var displayName : String ?= null

    @SerializedName("release_label_id")
    var releaseLabelId : String ?= null

    @SerializedName("platform_type")
    var platformType : String ?= null

    @SerializedName("latest_version")
    var latestVersion : String ?= null

    @SerializedName("added_time")
    var addedTime : String ?= null

    @SerializedName("executed_time")
    var executedTime : String ?= null

    @SerializedName("execution_status")
    var executionStatus : String ?= null

    /**
     * Starts at 0 rather than null, so an absent key reads as 0.
     */
    @SerializedName("app_type")
    var appType : Int ?= 0
}
