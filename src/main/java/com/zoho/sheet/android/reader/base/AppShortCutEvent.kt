/*
 * Event tagged APP_SHORTCUT_EVENT; rid and documentName must be assigned before reading.
 */
package com.zoho.sheet.android.reader.base

class AppShortCutEvent : BroadCastEvents() {
    override var action  = APP_SHORTCUT_EVENT
    lateinit var rid : String
    lateinit var documentName : String
}
