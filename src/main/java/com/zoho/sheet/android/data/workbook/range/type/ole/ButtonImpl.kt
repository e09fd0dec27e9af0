/*
 * Implements a button as a sheet image whose subtype is BUTTON and which never holds image data.
 * Its position is the anchor cell's edge plus the row or column offset, and the stored left and
 * top are used only when no sheet is given.
 */
package com.zoho.sheet.android.data.workbook.range.type.ole

import com.zoho.sheet.android.data.workbook.sheet.Sheet
import kotlin.math.roundToInt

internal class ButtonImpl : SheetImageImpl(), com.zoho.sheet.android.data.workbook.range.type.ole.Button {
    /**
     * Fallback left edge, used by getLeft only when the sheet argument is null; top below works
     * the same way.
     */
    private var left = 0
    private var top = 0
    override val subtype: Int
        get() = OleObject.BUTTON

    // Buttons never hold image data
    override fun isImageData(): Boolean = false

    override fun setImageData(isImageData: Boolean) {
    }

    override var buttonId: String = ""
    override val macros = java.util.ArrayList<String>()

    /**
     * Builds a new ButtonImpl by copying each field one at a time. The split rectangle is copied
     * only when isSplit() is true. Macros are re-added through addMacro, so the copy fills its own
     * list.
     */
    override fun clone(): Image {
        val res = ButtonImpl()
        res.colDiff = colDiff
        res.rowDiff = rowDiff
        res.startCol = startCol
        res.startRow = startRow
        res.imageResource = imageResource
        res.name = name
        res.actualHeight = actualHeight
        res.actualWidth = actualWidth
        res.height = height
        res.width = width
        res.description = description
        res.endCol = endCol
        res.endRow = endRow
        res.hyperLink=hyperLink
        res.sheetImageId=sheetImageId
        res.id = id
        res.imageStyleName = imageStyleName
        res.textStyleName = textStyleName
        res.title = title
        res.url = url
        res.setZIndex(zIndex)
        if (isSplit()) {
            res.setSplitRect(a, b, c, d)
        }
        res.setSplitQuadrants(splitQuadrants)
        res.setTop(top)
        res.setLeft(left)
        if(buttonId!=null){
         res.buttonId=buttonId!!
        }
        for (i in macros) {
            res.addMacro(i)
        }
        return res
    }

    override fun addMacro(macroName: String) {
        macros.add(macroName)
    }

    override fun getLeft(sheet: Sheet?): Int {
        // With a sheet whose column left is 100.0 and colDiff 12.6, this gives 112.6, which rounds
        // to 113. With no sheet and a stored left of 40, it gives 52.6, which rounds to 53.
        return ((if (sheet != null) sheet.getColumnLeft(startCol) else left.toFloat()) + (colDiff)).roundToInt()
    }

    override fun getTop(sheet: Sheet?): Int {
        return ((if (sheet != null) sheet.getRowTop(startRow) else top.toFloat()) + (rowDiff)).roundToInt()
    }

    override fun setLeft(left: Int) {
        this.left = left
    }

    override fun setTop(top: Int) {
       this.top = top
    }

}
