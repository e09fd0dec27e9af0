package com.zoho.sheet.android.reader.feature.sheetlist.usecase

import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetTabItem
import javax.inject.Inject

@ViewModelScope
class FetchSheetTabPositionUseCase @Inject constructor() {

    /**
     * Finds the position of the sheet in the list based on its id
     * @param sheetId The id of the sheet to find
     * @param sheetList The list of sheets to search in
     * @return position of the sheet in the list, -1 if not found
     */
    fun getAdapterPositionForSheetId(sheetId: String?, sheetList: List<ZSSheetTabItem>?): Int {
        var pos = 0
        sheetList?.let {
            for (item in it) {
                // The first match wins, so duplicate ids resolve to the earliest; a null sheetId
                // never matches because item ids are non-null.
                if (item.id == sheetId) return pos
                pos++
            }
        }
        return -1
    }
}
