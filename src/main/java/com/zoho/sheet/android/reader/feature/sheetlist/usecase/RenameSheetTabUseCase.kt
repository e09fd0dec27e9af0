package com.zoho.sheet.android.reader.feature.sheetlist.usecase

import com.zoho.sheet.android.data.workbook.sheet.SheetProperties
import com.zoho.sheet.android.di.ViewModelScope
import javax.inject.Inject

@ViewModelScope
class RenameSheetTabUseCase @Inject constructor() {

    /**
     * Updates name of the sheet with [sheetId] sheet id in the [list],
     * and returns its position in the list
     */
    fun renameSheetPropertiesForSheetId(sheetId: String, newName: String?, list: ArrayList<SheetProperties>): Int {
        var pos = 0

        // A null newName renames nothing and returns -1, as does an id not in the list; only the
        // first matching sheet is renamed.
        newName?.let { name ->
            for (sheetProperty in list) {
                if (sheetProperty.id == sheetId) {

                    sheetProperty.name = name
                    return pos
                }
                ++pos
            }
        }
        return -1
    }
}
