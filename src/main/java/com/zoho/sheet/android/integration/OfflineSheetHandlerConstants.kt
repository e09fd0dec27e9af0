/*
 * Holds file-type allow-lists and result codes. The offline lists are narrower than the online
 * ones: they leave out the xls and xlsm extensions and the two ms-excel mime types. A format can
 * therefore pass an online check and still fail an offline one.
 */
package com.zoho.sheet.android.integration

object OfflineSheetHandlerConstants {
    val ONLINE_SUPPORTED_FILE_MIMI_TYPE: Array<String> = arrayOf("text/tab-separated-values","application/vnd.ms-excel.sheet.macroenabled.12","text/comma-separated-values","text/csv","application/vnd.ms-excel",
        "application/vnd.oasis.opendocument.spreadsheet","application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
    val ONLINE_SUPPORTED_FILE_EXTENSION: Array<String> = arrayOf("tsv","ods","csv","xls","xlsx","xlsm")
    val OFFLINE_SUPPORTED_FILE_MIMI_TYPE: Array<String> = arrayOf("text/tab-separated-values","text/comma-separated-values","text/csv",
        "application/vnd.oasis.opendocument.spreadsheet","application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
    val OFFLINE_SUPPORTED_FILE_EXTENSION: Array<String> = arrayOf("tsv","ods","csv","xlsx")

    const val START_FOR_RESULT = "START_FOR_RESULT"

    /**
     * The integer codes mix positive and negative values; MSG sits in the same companion but is a
     * key string, not a code.
     */
    interface ResultCode{
        companion object{
            const val C999 = 999
            const val C9991 = 9991
            const val PASSCODE_FAIL = 402
            const val C401 = 401
            const val C301 = 301
            const val UNSUPPORTED_FILE_FORMAT = -4
            const val IMPORT_ERROR = -5
            const val CEXCEPTION = -2
            const val CGENERIC = -1
            const val CACTSHEETNULL = -3
            /**
             * Key for a message value, placed among the codes even though it is not a number.
             */
            const val MSG = "message"
        }
    }
}
