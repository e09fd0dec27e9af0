/*
 * Builds the selection property for an OLE view (an image, chart or button) by filling one reused
 * use-case input from the active sheet and passing it to ZSOleSelectionUseCase. initResources
 * should run first, because the border thickness and handle size it stores are copied into every
 * request and otherwise stay 0 and Size.Unspecified. Each call overwrites the same input object,
 * so any field a branch does not set keeps the value left by an earlier call. The result is null
 * when the workbook has no active sheet.
 */
package com.zoho.sheet.android.reader.feature.ole

import android.content.Context

import androidx.compose.ui.geometry.Size

import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.reader.GridUtils
import com.zoho.sheet.android.reader.feature.ole.usecases.ZSOleSelectionUseCase

import javax.inject.Inject

@ViewModelScope
class ZSOleSelectionViewModel @Inject constructor() : ZSBaseViewModel(){

    @Inject lateinit var appContext: Context
    @Inject lateinit var oleSelectionUseCase: ZSOleSelectionUseCase
    @Inject lateinit var workbook: Workbook

    /**
     * Copied into every request; both values are set through initResources.
     */
    var borderThickness:Float = 0f
    var rectHandlerSize:Size = Size.Unspecified

    // Reused input for the use case; oleType is 0 for images, 1 for charts and 2 for buttons
    private val oleSelectionUseCaseInput = object : ZSOleSelectionUseCase.ZSOleSelectionUseCaseInput() {
        override var borderThickness = 0f
        // Each branch below overwrites every -1 default before calling the use case.
        override var oleType: Int = -1
        override var freezeType: Int = -1
        override var freezeRows: Int = -1
        override var freezeCols: Int = -1
        override var isSplit: Boolean = false
        override var stRow = -1
        override var stCol = -1
        override var enRow = -1
        override var enCol = -1
        override var quadrantId: Int = -1
        override var width: Float = 0f
        override var height: Float = 0f
        override var isRtl = false
        override var rectHandlerSize = Size.Unspecified
    }

    /**
     * Fills the shared input for the matched property type and returns the use case's selection
     * property; freezedPane is passed through unchanged as freezeType.
     */
    fun getSelectionPropertyForOleView(viewProperty: ZSOleViewProperty, freezedPane: Int): ZSOleSelectionProperty? {
        val activeSheet = workbook.getActiveSheet()
        activeSheet?.let { sheet ->
            when(viewProperty) {
                is ZSOleViewProperty.ZSOleImageProperty -> {
                    oleSelectionUseCaseInput.borderThickness = borderThickness
                    oleSelectionUseCaseInput.rectHandlerSize = rectHandlerSize
                    oleSelectionUseCaseInput.stRow = viewProperty.image.startRow
                    oleSelectionUseCaseInput.stCol = viewProperty.image.startCol
                    // The object's bottom edge is the top of its start row plus its offset inside
                    // that row plus its height, and getRowHeaderPosition maps that position back
                    // to a row. For example, a row top of 100, rowDiff 5 and height 40 give a
                    // lookup at 145.
                    oleSelectionUseCaseInput.enRow = sheet.getRowHeaderPosition((sheet.getRowTop(viewProperty.image.startRow)) + viewProperty.image.rowDiff + viewProperty.image.height)
                    // The end column is found the same way: the start column's left edge plus
                    // colDiff plus width gives the right edge, which getColHeaderPosition turns
                    // into a column.
                    oleSelectionUseCaseInput.enCol = sheet.getColHeaderPosition(sheet.getColumnLeft(viewProperty.image.startCol) + viewProperty.image.colDiff + viewProperty.image.width)
                    // The freeze counts are reduced by one, so 3 frozen rows gives 2, and a count
                    // of 0 gives -1, which matches the input's default.
                    oleSelectionUseCaseInput.freezeRows = sheet.getFreezeRows() - 1
                    oleSelectionUseCaseInput.freezeCols = sheet.getFreezeColumns() - 1
                    oleSelectionUseCaseInput.freezeType = freezedPane
                    oleSelectionUseCaseInput.quadrantId = viewProperty.image.quadrantId
                    oleSelectionUseCaseInput.oleType = 0
                    oleSelectionUseCaseInput.isSplit = viewProperty.image.isSplit()
                    oleSelectionUseCaseInput.height = viewProperty.containerSize.height
                    oleSelectionUseCaseInput.width = viewProperty.containerSize.width
                    // Right-to-left layout applies if either the sheet or the device is RTL.
                    oleSelectionUseCaseInput.isRtl = sheet.isRtl() || GridUtils.isDeviceRtl(appContext)
                    return oleSelectionUseCase.getSelectionPropertyForOleView(oleSelectionUseCaseInput).zsOleSelectionProperty
                }

                is ZSOleViewProperty.ZSOleChartProperty -> {
                    oleSelectionUseCaseInput.borderThickness = borderThickness
                    oleSelectionUseCaseInput.rectHandlerSize = rectHandlerSize
                    oleSelectionUseCaseInput.stRow = viewProperty.chart.startRow
                    oleSelectionUseCaseInput.stCol = viewProperty.chart.startCol
                    oleSelectionUseCaseInput.enRow = sheet.getRowHeaderPosition((sheet.getRowTop(viewProperty.chart.startRow)) + viewProperty.chart.rowDiff + viewProperty.chart.height)
                    oleSelectionUseCaseInput.enCol = sheet.getColHeaderPosition(sheet.getColumnLeft(viewProperty.chart.startCol) + viewProperty.chart.colDiff + viewProperty.chart.width)
                    oleSelectionUseCaseInput.freezeRows = sheet.getFreezeRows() - 1
                    oleSelectionUseCaseInput.freezeCols = sheet.getFreezeColumns() - 1
                    oleSelectionUseCaseInput.freezeType = freezedPane
                    // Charts expose their quadrant through getQuadrantId() rather than through a
                    // quadrantId property.
                    oleSelectionUseCaseInput.quadrantId = viewProperty.chart.getQuadrantId()
                    oleSelectionUseCaseInput.oleType = 1
                    oleSelectionUseCaseInput.isSplit = viewProperty.chart.isSplit()
                    oleSelectionUseCaseInput.height = viewProperty.containerSize.height
                    oleSelectionUseCaseInput.width = viewProperty.containerSize.width
                    // isRtl is not set for charts, so a chart request carries whatever value the
                    // last image request left there; it is false if no image request has run.
                    return oleSelectionUseCase.getSelectionPropertyForOleView(oleSelectionUseCaseInput).zsOleSelectionProperty
                }

                is ZSOleViewProperty.ZSOleButtonProperty -> {
                    oleSelectionUseCaseInput.borderThickness = borderThickness
                    oleSelectionUseCaseInput.rectHandlerSize = rectHandlerSize
                    oleSelectionUseCaseInput.stRow = viewProperty.button.startRow
                    oleSelectionUseCaseInput.stCol = viewProperty.button.startCol
                    oleSelectionUseCaseInput.enRow = sheet.getRowHeaderPosition((sheet.getRowTop(viewProperty.button.startRow)) + viewProperty.button.rowDiff + viewProperty.button.height)
                    oleSelectionUseCaseInput.enCol = sheet.getColHeaderPosition(sheet.getColumnLeft(viewProperty.button.startCol) + viewProperty.button.colDiff + viewProperty.button.width)
                    oleSelectionUseCaseInput.freezeRows = sheet.getFreezeRows() - 1
                    oleSelectionUseCaseInput.freezeCols = sheet.getFreezeColumns() - 1
                    oleSelectionUseCaseInput.freezeType = freezedPane
                    oleSelectionUseCaseInput.quadrantId = viewProperty.button.quadrantId
                    oleSelectionUseCaseInput.oleType = 2
                    oleSelectionUseCaseInput.isSplit = viewProperty.button.isSplit()
                    oleSelectionUseCaseInput.height = viewProperty.containerSize.height
                    oleSelectionUseCaseInput.width = viewProperty.containerSize.width
                    return oleSelectionUseCase.getSelectionPropertyForOleView(oleSelectionUseCaseInput).zsOleSelectionProperty
                }
            }
        }
        // Reached when there is no active sheet, or when viewProperty matches none of the three
        // branches.
        return null
    }

    /**
     * Stores the values that later getSelectionPropertyForOleView calls copy into the use-case
     * input.
     */
    fun initResources(borderThickness:Float, rectHandlerSize:Size){
        this.borderThickness = borderThickness
        this.rectHandlerSize = rectHandlerSize
    }
}
