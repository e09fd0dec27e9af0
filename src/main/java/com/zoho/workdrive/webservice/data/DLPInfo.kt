/*
 * Groups a nullable list of DLPMetaInfo entries with a nullable DLPTopLevelActions object, both
 * filled from JSON by Gson and parcelable for Android.
 */
package com.zoho.workdrive.webservice.data

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DLPInfo (

	@SerializedName("dlp_meta_info") @TypeConverters var dlpMetaInfo : List<DLPMetaInfo>? = null,
	@SerializedName("dlp_top_level_actions") @Embedded var dlpTopLevelActions : DLPTopLevelActions? = null
) :Parcelable
