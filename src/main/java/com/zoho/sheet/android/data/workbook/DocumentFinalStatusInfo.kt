/*
 * Mutable record of a document's last modification and final status, defaulting to -1, false and
 * null.
 */
package com.zoho.sheet.android.data.workbook

data class DocumentFinalStatusInfo(
        var lastModifiedTimeStamp:Long = -1,
        var finalStatus:Boolean = false,
        var lastModifiedByUserName:String? = null,
        var lastModifiedByZuid:String? = null
)
