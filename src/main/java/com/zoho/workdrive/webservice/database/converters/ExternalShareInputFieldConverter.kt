/*
 * Stores a list of ExternalShareLink.InputField as JSON text for Room, and never returns null in
 * either direction.
 */
package com.zoho.workdrive.webservice.database.converters

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.workdrive.webservice.data.model.ExternalShareLink

class ExternalShareInputFieldConverter {
    @TypeConverter
    fun fromList(value: List<ExternalShareLink.InputField>?): String {
        // A null list is saved as an empty JSON array, so the column always holds text.
        return Gson().toJson(value ?: emptyList<ExternalShareLink.InputField>()) ?: ""
    }

    @TypeConverter
    fun toList(value: String?): List<ExternalShareLink.InputField> {
        if (value.isNullOrEmpty()) return emptyList()
        // A stored JSON null parses to null, and the elvis turns that into an empty list.
        return Gson().fromJson(
            value,
            object : TypeToken<List<ExternalShareLink.InputField>>() {}.type
        ) ?: emptyList()
    }
}
