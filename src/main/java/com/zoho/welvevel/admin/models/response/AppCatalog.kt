/*
 * Catalog entry for one app, parsed from JSON by Gson and stored as a Room table keyed by app_id.
 * The uninstall, installed and upgrade flags default to false and packageType defaults to 0. Text
 * fields stay null when absent.
 */
package com.zoho.welvevel.admin.models.response

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
class AppCatalog {
    @SerializedName("app_category_name") var appCategoryName: String?=null
    /**
     * appId defaults to an empty string so the primary key is never null.
     */
    @PrimaryKey
    @SerializedName("app_id") var appId = ""
    @SerializedName("app_name") var appName: String?=null
    @SerializedName("app_url") var appURL: String?=null
    @SerializedName("app_version_id") var appVersionId: String?=null
    @SerializedName("app_version") var appVersion: String?=null
    @SerializedName("description") var description: String?=null
    @SerializedName("display_name") var displayName: String?=null
    /**
     * The JSON key is to_uninstall; the property name adds the is prefix.
     */
    @SerializedName("to_uninstall") var isToUnInstall : Boolean = false
    @SerializedName("scope") var scope: String?=null
    @SerializedName("mobile_app_name") var mobileAppName: String?=null
    @SerializedName("identifier") var identifier: String?=null
    @SerializedName("version_code") var versionCode: String?=null
    @SerializedName("version") var version: String?=null
    @SerializedName("is_installed") var isInstalled = false
    @SerializedName("package_type") var packageType = 0
    @SerializedName("is_upgrade") var isUpgrade :Boolean = false
}
