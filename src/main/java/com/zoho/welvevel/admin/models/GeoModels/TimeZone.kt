/*
 * Room entity for one time zone, keyed by ID; every other field, including OFFSET, may be null.
 */
package com.zoho.welvevel.admin.models.GeoModels

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class TimeZone(

    val DISPLAY_NAME: String?,

    val GMT_TIME_STAMP: String?,

    @PrimaryKey
    val ID: String,

    val OFFSET: Long?
)
