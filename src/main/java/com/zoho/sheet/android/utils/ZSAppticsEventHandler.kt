/*
 * Records named events within a group, optionally with extra string key-value pairs.
 */
package com.zoho.sheet.android.utils

import java.util.HashMap

interface ZSAppticsEventHandler {
    fun addEvent(eventName: String, eventGroup: String)
    fun addEvent(eventName: String, eventGroup: String, hashMap: HashMap<String, String>)
}
