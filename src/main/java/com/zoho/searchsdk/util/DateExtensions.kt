/*
 * Holds seven private Calendar instances, each set to the current time in the default zone and
 * locale when the object is first accessed.
 */
package com.zoho.searchsdk.util

import java.util.Calendar

object DateExtensions {
    private val startOfYear: Calendar = Calendar.getInstance()
    private val endOfYear = Calendar.getInstance()
    private val endOfDay = Calendar.getInstance()
    private val startOfDay = Calendar.getInstance()
    private val startOfMonth = Calendar.getInstance()
    private val endOfMonth = Calendar.getInstance()
    private val startOfWeek = Calendar.getInstance()
}
