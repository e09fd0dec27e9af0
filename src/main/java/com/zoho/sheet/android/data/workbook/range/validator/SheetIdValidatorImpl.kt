/*
 * Holds a sheet list and an active sheet id, and answers whether a given sheet id exists in that
 * list.
 */
package com.zoho.sheet.android.data.workbook.range.validator

import com.zoho.sheet.android.data.workbook.sheet.SheetProperties

class SheetIdValidatorImpl (activeSheetId: String, sheetList:List<SheetProperties>) {
    var sheetProperties:List<SheetProperties>? = null
    var activeSheetId: String? = null

    init {
        sheetProperties = sheetList
        this.activeSheetId = activeSheetId
    }

    private fun getSheetPosition(sheetId:String?):Int{
        sheetProperties?.let {
            val properties = sheetProperties!!
            for (i in properties.indices) {
                if (properties[i].id==sheetId)
                    return properties[i].position
            }
        }
        return -1
    }

    /**
     * True when some sheet has this id; a matched sheet whose position is -1 also reads as absent.
     */
    fun validateSheetId(sheetId:String?):Boolean{
        return getSheetPosition(sheetId)!=-1
    }

}
