/*
 * Builds each intent action string by joining the sheet package name, a dot and the action name.
 */
package com.zoho.sheet.android.common

import com.zoho.sheet.android.integration.SheetHandlerConstants

enum class ZSheetIntentActions(action: String){
    ACTION_OPEN_DOCUMENT("OPEN_DOCUMENT"),
    ACTION_OPEN_DEVICE_DOCUMENT("OPEN_DEVICE_DOCUMENT");

    /**
     * Set once per constant, so ACTION_OPEN_DOCUMENT gives the package name followed by
     * ".OPEN_DOCUMENT".
     */
    val string = SheetHandlerConstants.getZOHO_SHEET_PACKAGE_NAME() +"."+action
}
