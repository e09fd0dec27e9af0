/*
 * Builds the sheet objects for an offline-capable worksheet collection. Each sheet is an
 * OfflineSheetImpl over the shared engine Workbook, created from the inherited sheet properties
 * map.
 */
package com.zoho.sheet.android.model

import com.adventnet.zoho.websheet.model.Workbook
import com.zoho.sheet.android.data.workbook.WorkSheetImpl
import com.zoho.sheet.android.data.workbook.sheet.Sheet

class OfflineWorkSheetImpl(workBook: com.zoho.sheet.android.data.workbook.Workbook, val engineWb: Workbook) : WorkSheetImpl(workBook) {

    override fun getClonedSheetById(id: String): Sheet? {
        // Linear, case-sensitive scan; the clone is built over sheetProps.copy() and is not added
        // to sheetList.
        for (sheetProps in sheetPropertiesList.values) {
            if (sheetProps.id.equals(id, ignoreCase = false)) {
                return OfflineSheetImpl(engineWb, workbook, sheetProps.copy())
            }
        }
        return null
    }


    override fun createSheetObject(sheetId: String): Sheet? {
        val sheetProps = sheetPropertiesList[sheetId]
        // Creates a sheet only for a known id with no existing sheet object; an unknown id or a
        // repeat call returns null.
        if (sheetProps != null && !isSheetObjAvailable(sheetId)) {
            val offlineSheet = OfflineSheetImpl(engineWb, workbook, sheetProps)
            sheetList.add(offlineSheet)
            return offlineSheet
        }
        return null
    }


}
