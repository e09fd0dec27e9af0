/*
 * Pairs an analytics event name with its group, compared by value.
 */
package com.zoho.zohoone.migration

data class EventModel(val eventName: String, val eventGroup: String)
