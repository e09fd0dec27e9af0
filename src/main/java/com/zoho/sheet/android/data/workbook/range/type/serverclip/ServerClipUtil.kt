/*
 * Holds six flags describing the current clip state, reached through a shared instance in the
 * companion object. reset sets every flag back to false, which matches their initial values.
 */
package com.zoho.sheet.android.data.workbook.range.type.serverclip

class ServerClipUtil {
   var isClipObjectAvailable: Boolean = false
    var isLocked: Boolean = false
    var isRange: Boolean = false
    var isDrag: Boolean = false
    var isDrop: Boolean = false
    var  isFromPostDocLoad: Boolean = false

    fun reset() {
        isClipObjectAvailable = false
        isLocked = false
        isRange = false
        isDrag = false
        isDrop = false
        isFromPostDocLoad = false
    }

    companion object {
        val instance: ServerClipUtil = ServerClipUtil()
    }

}
