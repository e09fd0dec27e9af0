/*
 * String keys for reading an error entry, and the values its message-type and display-type fields
 * can take.
 */
package com.zoho.sheet.android.data.workbook.constants

interface ErrorConstants {
    companion object{
        const val ERROR_DISPLAY_TYPE = "dt"
        const val ERROR_MESSAGE_TYPE = "mt"
        const val ERROR_MESSAGE_KEY = "mk"
        const val ERROR_ACTION = "a"
            /**
             * Message types are upper-case words; display is either a dialog or a banner.
             */
            const val MESSAGE_TYPE_ERROR = "ERROR"
            const val MESSAGE_TYPE_WARNING = "WARNING"
            const val MESSAGE_TYPE_STOP = "STOP"
            const val MESSAGE_TYPE_INFO = "INFO"
            const val DISPLAY_TYPE_DIALOG = "DIALOG"
            const val DISPLAY_TYPE_BANNER = "BANNER"
    }
}
