/*
 * Describes one data template that serves as both a Room table row and a Gson-parsed JSON object.
 * SerializedName maps snake_case JSON keys onto the camelCase properties, and unannotated
 * properties such as zUid, color, description and status are matched by their own names.
 */
package com.zoho.workdrive.webservice.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Room keys rows on dlpLabelsID, which is a var and so can be assigned after construction.
 * dataTemplateType has no default, so Kotlin callers must supply it. status defaults to false
 * rather than null, while the other optional fields default to null.
 */
@Entity
data class DataTemplates(
  @PrimaryKey var dlpLabelsID : String = "",
  @SerializedName("data_template_type")
  val dataTemplateType : Long,
  val zUid : String = "",
  val color: String? = null,
  @SerializedName("action_type")
  val actionType: Long? = null,
  @SerializedName("warn_download_action")
  val warnDownloadAction: Long? = null,
  val description: String? = null,
  @SerializedName("restrict_external_share_action")
  val restrictExternalShareAction: Long? = null,
  @SerializedName("team_id")
  val teamID: String? = null,
  @SerializedName("custom_fields_count")
  val customFieldsCount: Long? = null,
  @SerializedName("created_by")
  val createdBy: String? = null,
  @SerializedName("created_by_user")
  val createdByUser: String? = null,
  @SerializedName("created_time_i18")
  val createdTimeI18: String? = null,
  @SerializedName("name")
  val name: String? = null,
  @SerializedName("modified_by")
  val modifiedBy: String? = null,
  @SerializedName("warn_external_share_action")
  val warnExternalShareAction: Long? = null,
  @SerializedName("restrict_download_action")
  val restrictDownloadAction: Long? = null,
  @SerializedName("modified_by_user")
  val modifiedByUser: String? = null,
  @SerializedName("created_time_in_millisecond")
  val createdTimeInMillisecond: Long? = null,
  val status : Boolean? = false
)
