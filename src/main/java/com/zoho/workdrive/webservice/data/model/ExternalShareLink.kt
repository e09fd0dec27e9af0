/*
 * Describes one external share link as both a Gson-parsed API object and a Room table row, with
 * snake_case JSON keys mapped onto camelCase properties. Room keys each row on id together with
 * zUid, so the same link id can be stored once per zUid. Download settings are flattened into the
 * same row through the embedded DownloadLink, while the password text is kept in memory only.
 * role() turns the stored roleID into a Roles value through RoleLookup.
 */
package com.zoho.workdrive.webservice.data.model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.TypeConverters
import app.network2.RoleLookup
import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.constants.Roles

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can then use it, and fields missing from the JSON keep these defaults, such as empty strings for
 * the two key columns.
 */
@Entity(primaryKeys = ["id", "zUid"])
data class ExternalShareLink(
    val id: String = "",
    val zUid: String = "",
    @SerializedName("modified_time_i18")
    val modifiedTimeI18: String? = null,
    val notes: String? = null,
    val link: String? = null,
    @SerializedName("input_fields")
    @TypeConverters
    val inputFields: List<InputField> = emptyList(),
    val type: String? = null,
    @SerializedName("expiration_date")
    val expirationDate: String? = null,
    @SerializedName("expiration_date_in_millis")
    val expirationDateInMillis: Long? = null,
    @SerializedName("created_time_i18")
    val createdTimeI18: String? = null,
    @SerializedName("request_user_data")
    val requestUserData: Boolean? = false,
    @SerializedName("modified_time")
    val modifiedTime: String? = null,
    @SerializedName("role_id")
    val roleID: Int? = null,
    @SerializedName("download_url")
    val downloadURL: String? = null,
    @SerializedName("link_name")
    val linkName: String? = null,
    @SerializedName("modified_time_in_millis")
    val modifiedTimeInMillis: Long? = null,
    @SerializedName("created_time")
    val createdTime: String? = null,
    @SerializedName("file_name")
    val fileName: String? = null,
    @SerializedName("can_display_profile")
    val canDisplayProfile: Boolean? = false,
    @SerializedName("created_by")
    val createdBy: String? = null,
    @SerializedName("use_shorten_link")
    val useShortenLink: Boolean? = false,
    @SerializedName("allow_download")
    val allowDownload: Boolean? = false,
    @SerializedName("link_type")
    val linkType: String? = null,
    @SerializedName("download_link")
    @Embedded
    val downloadLink: DownloadLink? = null,
    @SerializedName("is_expired")
    val isExpired: Boolean? = false,
    @SerializedName("is_password_protected")
    val isPasswordProtected: Boolean? = false,
    @SerializedName("modified_by")
    val modifiedBy: String? = null,
    @SerializedName("resource_id")
    val resourceID: String? = null,
    @SerializedName("created_time_in_millis")
    val createdTimeInMillis: Long? = null,
    val status: Long? = null,
) {
    // Filled in by Gson only; not stored by Room and not part of equality.
    @SerializedName("password_text")
    @Ignore
    var passwordText: String? = null
        // The value lives outside the constructor, so copy() returns an object whose passwordText
        // is null again.
        private set

    // When present, downloadLimit becomes a column of the parent row. A download_link object
    // without download_limit yields 5.
    data class DownloadLink(
        @SerializedName("download_limit")
        val downloadLimit: Int = 5
    )

    data class InputField(
        val id: Long? = null,
        @SerializedName("field_name")
        val fieldName: String? = null,
        @SerializedName("encrypt_field")
        val encryptField: Boolean? = false,
        @SerializedName("field_type")
        val fieldType: String? = null,
        @SerializedName("is_name_field")
        val isNameField: Boolean? = false,
        val status: Long? = null,
    )
	
	// Passes the nullable roleID and the isFolder flag straight to RoleLookup. Callers handling a
	// folder must pass true, because the default is false.
	fun role(isFolder: Boolean = false): Roles? {
		return RoleLookup.findRole(roleID, isFolder)
	}
}
