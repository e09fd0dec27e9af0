/*
 * Names of events sent to the analytics service, shared through the interface companion.
 */
package com.zoho.sheet.android.utils

interface PagesenseEventConstants {
    /**
     * Declared var, so any code can change them at runtime and all readers see the change.
     */
    companion object {
        var DEVICE_SPREADSHEET_BUTTON_CLICK = "DEVICE_SPREADSHEET_BUTTON_CLICK"
        var DARK_THEME_TOGGLE = "DARK_THEME_TOGGLE"
        var NAV_HEADER_SIGN_IN = "HEADER_SIGN_IN"
        var NAV_HEADER_SIGN_UP = "HEADER_SIGN_UP"
        var NAV_HEADER_GOOGLE_SIGN_UP = "HEADER_GOOGLE_SIGN_UP"
        var TEXT_FORMATTING_ICON_CLICK = "TEXT_FORMATTING_ICON_CLICK"
        var DEVICE_DOCUMENT_OPENED = "DEVICE_DOCUMENT_OPENED"
    }
}
