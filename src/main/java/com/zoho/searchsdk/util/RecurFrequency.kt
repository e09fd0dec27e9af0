/*
 * Lists the seven recurrence frequencies, each paired with its upper-case rule word.
 */
package com.zoho.searchsdk.util

enum class RecurFrequency(var rawValue: String) {
    secondly("SECONDLY"),
    minutely("MINUTELY"),
    hourly("HOURLY"),
    daily("DAILY"),
    weekly("WEEKLY"),
    monthly("MONTHLY"),
    yearly("YEARLY")
}
