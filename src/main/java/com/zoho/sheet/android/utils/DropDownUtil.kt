/*
 * Computes where a drop-down alert should sit relative to a grid selection box, as a four-int
 * array. calculateLocation fills the slots from the box's left edge, offset and
 * scaleAndStrokeWidth values plus the caller's top padding. calculateLocationWithSelectionType
 * then overwrites some slots for column-header, row-header and whole-sheet selections.
 */
package com.zoho.sheet.android.utils

import android.content.Context
import app.grid.selection2.SelectionBoxProperty
import com.zoho.sheet.android.common.ZSheetConstants

object DropDownUtil {

    private fun dptopx(context: Context, dp : Int) : Float {
        // Multiplies by screen density, so 32dp at density 2.0 gives 64.0 px.
        return dp * context.resources.displayMetrics.density
    }
    private fun getAlertX(selectionBox : SelectionBoxProperty, isDeviceInRtl: Boolean, displayWidthPx : Int) : Int {
        // In RTL the x value is measured from the right edge, so 1080 px wide with left 100 and
        // cornerRadius 8 gives 972.
        return if(isDeviceInRtl){
            displayWidthPx - (selectionBox.left + selectionBox.cornerRadius).toInt()
        }else{
            (selectionBox.left).toInt()
        }
    }

    private fun getAlertX1(selectionBox : SelectionBoxProperty) : Int {
        return (selectionBox.offset[0]).toInt()
    }

    private fun getAlertY(selectionBox : SelectionBoxProperty, topPadding : Int) : Int {
        return (selectionBox.scaleAndStrokeWidth[1]).toInt() + topPadding
    }

    private fun getAlertY1(selectionBox : SelectionBoxProperty, topPadding : Int) : Int {
        return selectionBox.offset[1].toInt() + topPadding
    }

    fun calculateLocation(isDeviceInRtlConfig : Boolean, displayWidthPx : Int, topPadding : Int, mainSelectionBoxProperty: SelectionBoxProperty) : IntArray {
        // Slots 0 and 1 come from getAlertX and getAlertY, slots 2 and 3 from the box's offset;
        // both y slots include topPadding.
        val iArr = IntArray(4)
        iArr[0] = getAlertX(mainSelectionBoxProperty, isDeviceInRtlConfig, displayWidthPx)
        iArr[1] = getAlertY(mainSelectionBoxProperty, topPadding)
        iArr[2] = getAlertX1(mainSelectionBoxProperty)
        iArr[3] = getAlertY1(mainSelectionBoxProperty, topPadding)
        return iArr
    }

    // Header and whole-sheet selections anchor the drop-down to the 32dp header area.
    fun calculateLocationWithSelectionType(context: Context, isDeviceInRtlConfig : Boolean, displayWidthPx : Int, topPadding : Int, selectionBoxProperty: SelectionBoxProperty) : IntArray {
        val iArr = calculateLocation(isDeviceInRtlConfig, displayWidthPx, topPadding, selectionBoxProperty)
        // Any other selection type returns calculateLocation's values unchanged.
        if(selectionBoxProperty.selectionType == ZSheetConstants.COLUMN_HEADER){
            iArr[1] = topPadding
            iArr[3] = (dptopx(context, 32)).toInt() + topPadding
        }else if(selectionBoxProperty.selectionType == ZSheetConstants.ROW_HEADER){
            // Only slot 0 changes here, and it takes no account of RTL.
            iArr[0] = (dptopx(context, 32)).toInt()
        }else if(selectionBoxProperty.selectionType == ZSheetConstants.SHEET_SELECT){
            iArr[0] = (dptopx(context, 32)).toInt()
            iArr[1] = topPadding
            iArr[3] = (dptopx(context, 32)).toInt() + topPadding
        }
        return iArr
    }
}
