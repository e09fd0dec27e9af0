/*
 * Models a role as a Room entity keyed by groupId and id together, so the same role id can recur
 * under different groups. Text fields default to NA or Not Applicable.
 */
package com.zoho.workdrive.webservice.data.model

import androidx.room.Entity
import com.google.gson.annotations.SerializedName

@Entity(primaryKeys = ["id", "groupId"])
data class Role(
    val groupId: String = "",
    val id: String = "",
    val name: String? = "NA",
    @SerializedName("i18_label_name") val i18LabelName: String? = "NA",
    @SerializedName("is_default") val isDefault: Boolean? = false,
    val description: String? = "Not Applicable",
    @SerializedName("i18_label_description") val i18LabelDescription: String? = "Not Applicable"
)
