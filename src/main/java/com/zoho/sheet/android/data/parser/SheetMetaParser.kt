/*
 * Declares a sheet metadata parser that reads a JSON response into a workbook or sheet and returns
 * a Boolean, with setListener registering a ParsingCompleteListener and onComplete as its
 * completion hook.
 */
package com.zoho.sheet.android.data.parser

import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.type.iconset.IconSetStyle
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import org.json.JSONObject

interface SheetMetaParser {

    fun parseSheetMeta(sheetResponse:JSONObject,workbook: Workbook, sheet: Sheet? =null, uzid: String? = null,rsid: String? = null, iconSetStyleList: ArrayList<IconSetStyle>):Boolean
    fun setListener(listener: ParsingCompleteListener)
    fun onComplete()

}
