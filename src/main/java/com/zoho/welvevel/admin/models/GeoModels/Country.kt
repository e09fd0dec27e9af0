/*
 * Room entity for one country, keyed by ISO2_CODE; Gson also fills its fields by their exact
 * names.
 */
package com.zoho.welvevel.admin.models.GeoModels

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Country(

    val DISPLAY_NAME: String?,

    @PrimaryKey
    val ISO2_CODE: String,

    val DIALING_CODE: Int?,

    val ISO3_CODE: String?

)
