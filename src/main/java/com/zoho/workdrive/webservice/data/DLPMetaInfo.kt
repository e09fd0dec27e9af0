/*
 * Describes one classification label association parsed from JSON: metadata and policy ids, label
 * type, name and colour, the action type, the associated action strings and the user who made the
 * association.
 */
package com.zoho.workdrive.webservice.data

import android.os.Parcelable
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All parameters default to null, so Kotlin also generates a no-argument constructor and any key
 * missing from the JSON leaves its property null.
 */
@Parcelize
data class DLPMetaInfo (

	@SerializedName("dlp_metaid") val dlpMetaID : String? = null,
	@SerializedName("classification_label_id") var classificationLabelID : Double? = null,
	@SerializedName("policy_id") val policyID : Long? = null,
	@SerializedName("classification_label_type") var classificationLabelType : Long? = null,
	@SerializedName("classification_label_name") var classificationLabelName : String? = null,
	@SerializedName("classification_label_color") var classificationLabelColor : String? = null,
	@SerializedName("action_type") val actionType : String? = null,
	@SerializedName("classification_label_associated_actions") @TypeConverters var classificationLabelAssociatedActions : List<String?>? = null,
	@SerializedName("associated_by_user") var associatedByUser : String? = null,
	@SerializedName("associated_by_user_name") var associatedByUserName : String? = null
):Parcelable
