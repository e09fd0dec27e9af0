/*
 * Immutable value holding a group name and event name, compared by both.
 */
package com.zoho.apptics.rateus

data class EventGroupInfo (val groupName: String, val eventName: String)
