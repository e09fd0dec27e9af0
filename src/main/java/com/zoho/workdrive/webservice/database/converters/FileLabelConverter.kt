/*
 * Room type converter that stores a list of FileLabel as JSON text and parses it back with Gson.
 */
package com.zoho.workdrive.webservice.database.converters

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.workdrive.webservice.data.FileLabel

class FileLabelConverter {
    @TypeConverter
    fun convertListFromString(value: String?): List<FileLabel>? {
        val type = object : TypeToken<List<FileLabel>>() {}.type
        // The TypeToken keeps the FileLabel element type for Gson. A null column value gives a
        // null list, and a list saved as null reads back as null.
        return Gson().fromJson(value, type)
    }

    @TypeConverter
    fun convertStringFromList(value: List<FileLabel>?): String? {
        val type = object : TypeToken<List<FileLabel>>() {}.type
        return Gson().toJson(value, type)
    }
}
