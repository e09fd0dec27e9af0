/*
 * Room entity keyed by a string id, storing the last loaded count and the next index.
 */
package com.zoho.workdrive.webservice.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RemoteKeys (
    @PrimaryKey
    val id:String = "",
    val lastLoadedCount:Int,
    val nextIndex:Int
)
