/*
 * Lets Room keep a list of AssociatedDataTemplate in one text column as JSON, with Gson converting
 * in both directions.
 */
package com.zoho.workdrive.webservice.database.converters

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.workdrive.webservice.data.AssociatedDataTemplate

class AssociatedDataTemplateConverter {
    @TypeConverter
    fun convertListFromString(value: String?): List<AssociatedDataTemplate>? {
        // The anonymous TypeToken keeps the element type through erasure, so Gson builds
        // AssociatedDataTemplate objects. A null column gives a null list.
        return Gson().fromJson(value, object : TypeToken<List<AssociatedDataTemplate>>() {}.type)
    }

    @TypeConverter
    fun convertStringFromList(value: List<AssociatedDataTemplate>?): String? {
        return Gson().toJson(value, object : TypeToken<List<AssociatedDataTemplate>>() {}.type)
    }
}
