/*
 * Room entity for one language, keyed by CODE; only its display name may be null.
 */
package com.zoho.welvevel.admin.models.GeoModels

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Language(
    val DISPLAY_NAME: String?,

    @PrimaryKey
    val CODE: String
)
