/*
 * Removes a sheet's tab from the caller-supplied list and, if that sheet was active, makes its
 * neighbour the active sheet.
 */
package com.zoho.sheet.android.reader.feature.sheetlist.usecase

import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetTabItem
import javax.inject.Inject

@ViewModelScope
class DeleteSheetTabUseCase @Inject constructor() {

    abstract class DeleteSheetTabUseCaseInputs {
        abstract var deleteSheetId: String?
        abstract var activeSheetId: String?

        abstract var adapterSheetList: ArrayList<ZSSheetTabItem>

        abstract fun getAdapterPositionForSheetId(sheetId: String, sheetlist: ArrayList<ZSSheetTabItem>): Int
    }

    fun getActiveSheetIdOnDeleteSheetProperties(input: DeleteSheetTabUseCaseInputs): Int {
        var newActiveSheetIndex: Int
        val deleteSheetIndex =
            input.deleteSheetId
                ?.let {
                    input.getAdapterPositionForSheetId(it, input.adapterSheetList) } ?: -1
        if (deleteSheetIndex != -1) {
            input.adapterSheetList.removeAt(deleteSheetIndex)
            if (input.activeSheetId == input.deleteSheetId) {
                // After removal, the tab that followed now sits at the deleted index; deleting the
                // last of four tabs (index 3, size now 3) falls back to index 2.
                newActiveSheetIndex = if (deleteSheetIndex == input.adapterSheetList.size) deleteSheetIndex - 1 else deleteSheetIndex
                input.activeSheetId = input.adapterSheetList[newActiveSheetIndex].id
            } else input.activeSheetId = null
        }
        // Returns the removed index, or -1 when the id is null or not found, in which case the
        // list is left untouched.
        return deleteSheetIndex
    }

}
