/*
 * Settings describes one settings record. It is read from JSON through Gson, whose SerializedName
 * keys map snake_case fields onto these properties, and it is stored as a Room entity. Each nested
 * class marked Embedded is flattened into columns of the same table row rather than stored in a
 * table of its own. Two nested types also carry logic: one checks a candidate password against the
 * stored policy limits, and the other turns the raw expiry key into an ExternalShareExpiry value.
 */
package com.zoho.workdrive.webservice.data.model

import androidx.room.Embedded
import androidx.room.Entity
import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.constants.ExternalShareExpiry

/**
 * A row is identified by the pair of settingID and zUid, so one settingID can be stored once per
 * zUid. The embedded classes add no column prefix, so every property name across this class and
 * all its nested embedded classes must stay distinct, or Room reports a column clash.
 */
@Entity(primaryKeys = ["settingID", "zUid"])
data class Settings(
    @SerializedName("setting_id")
    val settingID: String,
    val zUid: String = "",
    @SerializedName("allow_external_sharing")
    val allowExternalSharing: Boolean = false,
    @SerializedName("create_file_as_draft")
    val createFileAsDraft: Boolean = false,
    @SerializedName("allow_my_folder_to_change_conversion")
    val allowMyFolderToChangeConversion: Boolean? = null,
    @SerializedName("is_external_share_enabled")
    val isExternalShareEnabled: Boolean = false,
    @SerializedName("collection_settings")
    @Embedded
    val collectionSettings: CollectionSettings? = null,
    @SerializedName("is_document_conversion")
    val isDocumentConversion: Boolean = false,
    @SerializedName("data_template_setting")
    @Embedded
    val dataTemplateSetting: DataTemplateSetting? = null,
    @SerializedName("allow_ws_to_change_conversion")
    val allowWsToChangeConversion: Boolean? = null,
    @SerializedName("receive_external_resource")
    val receiveExternalResource: Boolean = false,
    @SerializedName("allow_create_ws")
    val allowCreateWs: Long = 0,
    @SerializedName("email_in")
    @Embedded
    val emailIn: EmailIn? = null,
    @SerializedName("enable_org_logo")
    val enableOrgLogo: Boolean = false,
    @SerializedName("can_viewer_download")
    val canViewerDownload: Boolean = false,
    @SerializedName("allow_external_sharing_for_privatespace")
    val allowExternalSharingForPrivateSpace: Boolean? = null,
    @SerializedName("password_policy_settings")
    @Embedded
    val passwordPolicySettings: PasswordPolicySettings? = null,
    @SerializedName("allow_create_private_team_folder")
    val allowCreatePrivateTeamFolder: Boolean? = null,
    @SerializedName("trash_to_retention_days")
    val trashToRetentionDays: Long? = null,
    @SerializedName("additional_ocr_language")
    val additionalOcrLanguage: String? = null,
    @SerializedName("enable_myspace_storage_restriction")
    val enableMyspaceStorageRestriction: Boolean? = null,
    @SerializedName("team_external_share")
    @Embedded
    val teamExternalShare: TeamExternalShare? = null,
    @SerializedName("allow_embed_download")
    val allowEmbedDownload: Boolean? = null,
    @SerializedName("delete_to_purge_days")
    val deleteToPurgeDays: Long? = null,
    @SerializedName("is_sync_enabled")
    val isSyncEnabled: Boolean? = null,
    @SerializedName("is_mobile_enabled")
    val isMobileEnabled: Boolean? = null,
) {
    // Each limit of zero turns its check off, and with mixed alpha also off, the only rule left is
    // the minimum length.
    data class PasswordPolicySettings(
        @SerializedName("is_mixed_alpha_enabled")
        val isMixedAlphaEnabled: Boolean = false,
        @SerializedName("min_password_len")
        val minPasswordLen: Long = 0,
        @SerializedName("min_special_char_len")
        val minSpecialCharLen: Long = 0,
        @SerializedName("min_numeric_char_len")
        val minNumericCharLen: Long = 0,
    ) {
        /**
         * The checks run in order and the first one to fail returns false. For example, with
         * minPasswordLen 8, mixed alpha on, minSpecialCharLen 1 and minNumericCharLen 2,
         * "Abcdef1!" passes the length, case and special checks ('!' counts once) but has one
         * digit, so it fails. When every limit is zero and mixed alpha is off, even an empty
         * password returns true.
         */
        fun isPasswordValid(password: String): Boolean {
            if(password.length<minPasswordLen){
                return false
            }
            if(isMixedAlphaEnabled){
                // isUpperCase and isLowerCase follow Unicode, so letters from any script count,
                // while caseless characters count toward neither.
                if(!password.any { it.isUpperCase() }){
                    return false
                }
                if(!password.any { it.isLowerCase() }){
                    return false
                }
            }
            if(minSpecialCharLen>0){
                // special characters are anything that is neither a letter, a digit nor whitespace
                val specialChars = password.count {
                    !it.isLetterOrDigit() && !it.isWhitespace()
                }
                if(specialChars<minSpecialCharLen){
                    return false
                }
            }
            if(minNumericCharLen>0){
                // isDigit accepts Unicode decimal digits from any script, not only 0 to 9.
                val numericChars = password.count {
                    it.isDigit()
                }
                if(numericChars<minNumericCharLen){
                    return false
                }
            }
            return true

        }
    }

    data class TeamExternalShare(
        @SerializedName("mandate_password")
        val mandatePassword: Boolean = false,
        @SerializedName("mandate_expiry")
        val mandateExpiry: Boolean = false,
        @SerializedName("expires_in")
        val expiresIn: String? = null,
    ) {
        /**
         * When expiresIn is null, the !! throws, and that exception, or any thrown by findByKey,
         * is caught and yields null. The getter is computed anew on each access.
         */
        val expiry: ExternalShareExpiry? get() = try { expiresIn!!.let { ExternalShareExpiry.findByKey(it) } } catch (_: Exception) { null }
    }

    data class EmailIn(
        @SerializedName("is_enabled")
        val isEnabled: Boolean = false,
        @SerializedName("email_id")
        val emailID: String? = null,
        @SerializedName("destination_id")
        val destinationID: String? = null,
        @SerializedName("receive_external_mail")
        val receiveExternalMail: Boolean = false,
        @SerializedName("destination_available")
        val destinationAvailable: Boolean? = null,
    )

    // DataTemplate is itself embedded, so its fields become columns of the Settings table, two
    // levels down.
    data class DataTemplateSetting(
        @SerializedName("data_template")
        @Embedded
        val dataTemplate: DataTemplate? = null,
        @SerializedName("applied_to")
        val appliedTo: String? = null,
    )

    data class DataTemplate(
        @SerializedName("data_template_id")
        val dataTemplateID: String = "",
        @SerializedName("created_time_in_millisecond")
        val createdTimeInMillisecond: Long = 0,
        val name: String = "",
        val status: Boolean = false,
        val description: String = "",
        @SerializedName("custom_fields_count")
        val customFieldsCount: Long = 0,
        @SerializedName("created_by")
        val createdBy: String = "",
        @SerializedName("created_by_user")
        val createdByUser: String = "",
        @SerializedName("modified_by")
        val modifiedBy: String = "",
        @SerializedName("modified_by_user")
        val modifiedByUser: String = "",
    )

    // These fields are flattened into the Settings row like the other embedded groups.
    data class CollectionSettings(
        val availability: String = "",
        @SerializedName("show_creator_name")
        val showCreatorName: Boolean = false,
    )


}
