/*
 * Converts a list of DLPMetaInfo to and from JSON text so Room can store it in a single column.
 */
package com.zoho.workdrive.webservice.database.converters

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.workdrive.webservice.data.DLPMetaInfo

class DLPMetaInfoConverter {
    @TypeConverter
    fun convertListFromString(value: String?): List<DLPMetaInfo>? {
        return Gson().fromJson(value, object : TypeToken<List<DLPMetaInfo>>() {}.type)
    }

    @TypeConverter
    fun convertStringFromList(value: List<DLPMetaInfo>?): String? {
        // A null list is written as the JSON text null, and convertListFromString reads that back
        // as null.
        return Gson().toJson(value, object : TypeToken<List<DLPMetaInfo>>() {}.type)
    }
}
