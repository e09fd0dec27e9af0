package com.zoho.apptics.core

import org.json.JSONArray

/** Stores a list of ids in one TEXT column, as a JSON array. */
class Converters {
    fun fromListToString(list: ArrayList<String>?): String? = list?.let { JSONArray(it).toString() }

    fun fromStringToList(value: String?): ArrayList<String> {
        val list = ArrayList<String>()
        if (value == null) return list
        val array = JSONArray(value)
        for (i in 0 until array.length()) list.add(array.getString(i))
        return list
    }
}
