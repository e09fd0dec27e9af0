/*
 * Holds a workbook, user and session ids, a raw response string, and a flag to parse sheet
 * metadata.
 */
package com.zoho.sheet.android.data.parser

import com.zoho.sheet.android.data.workbook.Workbook

interface WorkbookData {
    var wb : Workbook
    var zuid : String?
    var rsid : String?
    var response : String?
    var parseSheetMeta : Boolean
}
