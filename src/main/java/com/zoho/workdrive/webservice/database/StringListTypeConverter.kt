package com.zoho.workdrive.webservice.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a list of strings as one JSON array column.
 */
class StringListTypeConverter {

    @TypeConverter
    fun fromList(list: List<String?>?): String? = list?.let { Gson().toJson(it) }

    @TypeConverter
    fun toList(json: String?): List<String?>? =
        json?.let { Gson().fromJson(it, object : TypeToken<List<String?>>() {}.type) }
}
