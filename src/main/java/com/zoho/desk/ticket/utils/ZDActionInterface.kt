/*
 * Contract for reacting to a chosen BottomSheetItem through onAction.
 */
package com.zoho.desk.ticket.utils

import app.desk.util.BottomSheetItem

interface ZDActionInterface {
    fun onAction(item : BottomSheetItem)
}
