/*
 * Computes, for a selected draw object, where its outline corners and four handle anchors sit in
 * the object's own coordinates, and which selection pieces may be drawn. Callers fill a
 * ZSOleSelectionUseCaseInput subclass and pass it to getSelectionPropertyForOleView, which returns
 * a fresh output holding one ZSOleSelectionProperty. The geometry depends only on width, height,
 * borderThickness and rectHandlerSize. The visibility flags depend on oleType and, when the sheet
 * is split, on freezeType, quadrantId and the object's row and column span compared with the
 * frozen counts. No state is kept between calls.
 */
package com.zoho.sheet.android.reader.feature.ole.usecases

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import com.zoho.sheet.android.common.ZSheetConstants
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.reader.feature.ole.ZSOleSelectionProperty
import javax.inject.Inject

/**
 * Class to determine and get the Selection (Resizer Boxes and Handles) for an OLE or ZSImage.
 * methods:
 *     getSelectionPropertyForOleView
 * */
@ViewModelScope
class ZSOleSelectionUseCase @Inject constructor() {

    /**
     * This is the input-model for the ZSOleSelectionUseCase which describes the properties required to get the selection-points of the Draw-Object.
     *  @variables
     *      oleType: The TYPE of the Draw-Object.
     *      height: The height of the Draw-Object
     *      width: The width of the Draw-Object
     *      freezeType: The type of freeze (If freeze is available)
     *      freezeRows: Number of frozen Rows (If freeze is available)
     *      freezeCols: Number of frozen Columns (If freeze is available)
     *      isRtl: Shows the direction of the SHEET. true for `RTL` and false for `LTR`
     *      quadrantId: The quadrant containing the OLE.
     *      isSplit: Shows whether split is applied or not.
     *      stRow: Starting Row of the Draw-Object.
     *      stCol: Starting Column of the Draw-Object.
     *      enRow: Ending Row of the Draw-Object.
     *      enCol: Ending Column of the Draw-Object.
     *      rectHandlerSize: The size of the resizer-handles.
     *      borderThickness: The thickness of the boundary-border.
     * */
    abstract class ZSOleSelectionUseCaseInput {
        abstract var oleType: Int
        abstract var height: Float
        abstract var width: Float
        abstract var freezeType: Int
        abstract var freezeRows: Int
        abstract var freezeCols: Int
        abstract var isRtl: Boolean
        abstract var quadrantId: Int
        abstract var isSplit: Boolean
        abstract var stRow: Int
        abstract var stCol: Int
        abstract var enRow: Int
        abstract var enCol: Int
        /**
         * Half of this size is subtracted from each anchor so the handle is centred on it. The two
         * anchors on the vertical edges take their x offset from height and their y offset from
         * width.
         */
        abstract var rectHandlerSize: Size
        /**
         * Subtracted once from each far edge, so end points sit one thickness inside width and
         * height. Half of it is added to every handle anchor.
         */
        abstract var borderThickness: Float
    }

    /**
     * This is the output of the ZSOleSelectionUseCase which includes the ZSOleSelectionProperty.
     *  @variables
     *      zsOleSelectionProperty: The property for the selection of the Draw-Object.
     * */
    class ZSOleSelectionUseCaseOutput {
        /**
         * Null only until getSelectionPropertyForOleView fills it; both branches of that method
         * assign it before returning.
         */
        var zsOleSelectionProperty: ZSOleSelectionProperty? = null
    }

    /**
     * Builds every position first, whatever the type, then picks the flags. Types 0 and 2 get
     * eight computed flags plus four fixed false ones, and any other type gets all twelve set to
     * true.
     */
    fun getSelectionPropertyForOleView(useCaseInput: ZSOleSelectionUseCaseInput): ZSOleSelectionUseCaseOutput {
        val output = ZSOleSelectionUseCaseOutput()

        val width = useCaseInput.width
        val height = useCaseInput.height
        val oleStartPos = Offset(0.0f, 0.0f)
        // Bottom-left outline corner, for example (0, 96) with height 100 and borderThickness 4.
        // With width 200, oleEndPosX gives the top-right corner (196, 0) and oleEndPosXY the
        // bottom-right corner (196, 96).
        val oleEndPos = oleStartPos.let {
            it.copy(y = it.y + height - useCaseInput.borderThickness)
        }
        val oleEndPosX = oleStartPos.let {
            it.copy(x = it.x + width - useCaseInput.borderThickness)
        }
        val oleEndPosXY = oleEndPosX.let {
            it.copy(y = it.y + height - useCaseInput.borderThickness)
        }

        // Despite its name, this anchor is the middle of the top edge. With width 200, border 4
        // and a 10 by 10 handle, it is (2 + 100 - 5, 2 - 5) = (97, -3), so the handle straddles
        // the top edge.
        val topRightHandlerPos =
            Offset(
                oleStartPos.x.plus(useCaseInput.borderThickness.div(2))
                    .plus(width.div(2))
                    .minus(useCaseInput.rectHandlerSize.width.div(2)),
                oleStartPos.y.plus(useCaseInput.borderThickness.div(2))
                    .minus(useCaseInput.rectHandlerSize.height.div(2))
            )
        // Middle of the left edge: with height 100 and the same values, it is (-3, 2 + 50 - 5) =
        // (-3, 47).
        val bottomLeftHandlerPos =
            Offset(
                oleStartPos.x.plus(useCaseInput.borderThickness.div(2))
                    .minus(useCaseInput.rectHandlerSize.height.div(2)),
                oleStartPos.y.plus(useCaseInput.borderThickness.div(2))
                    .plus(height.div(2))
                    .minus(useCaseInput.rectHandlerSize.width.div(2))
            )
        // Moving it down by height minus border gives the middle of the bottom edge, (97, 93) in
        // the example.
        val bottomRightHandlerPos = topRightHandlerPos.let {
            it.copy(y = it.y + height - useCaseInput.borderThickness)
        }
        // Moving it right by width minus border gives the middle of the right edge, (193, 47) in
        // the example.
        val topLeftHandlerPos = bottomLeftHandlerPos.let {
            it.copy(x = it.x + width - useCaseInput.borderThickness)
        }


        // Every flag starts true, so an unsplit sheet, an unlisted freeze type, or an object lying
        // inside a single pane shows every piece.
        if (useCaseInput.oleType == 0 || useCaseInput.oleType == 2) {
            var canShowFirstBoxOfXSelection = true
            var canShowSecondBoxOfXSelection = true
            var canShowTopRightHandler = true
            var canShowBottomLeftHandler = true
            var canShowTopLeftHandler = true
            var canShowBottomRightHandler = true
            var canShowFirstBoxOfYSelection = true
            var canShowSecondBoxOfYSelection = true

            // Pieces are hidden only when the sheet is split; quadrantId then decides which set
            // goes.
            if (useCaseInput.isSplit) {
                when (useCaseInput.freezeType) {
                    // Quadrant 0 hides the bottom-left handler and both Y boxes. Quadrant 1 hides
                    // the second X box and the top-left and bottom-right handlers. Any other id
                    // hides nothing.
                    ZSheetConstants.COLUMN_FREEZED -> {
                        if (useCaseInput.quadrantId == 0) {
                            canShowBottomLeftHandler = false
                            canShowFirstBoxOfYSelection = false
                            canShowSecondBoxOfYSelection = false
                        } else if (useCaseInput.quadrantId == 1) {
                            canShowSecondBoxOfXSelection = false
                            canShowTopLeftHandler = false
                            canShowBottomRightHandler = false
                        }
                    }
                    // Quadrant 0 hides the top-right and bottom-right handlers and the first Y
                    // box. Every other id, not only 1, hides the first X box, the top-left handler
                    // and the second Y box.
                    ZSheetConstants.ROW_FREEZED -> {
                        if (useCaseInput.quadrantId == 0) {
                            canShowTopRightHandler = false
                            canShowBottomRightHandler = false
                            canShowFirstBoxOfYSelection = false
                        } else {
                            canShowFirstBoxOfXSelection = false
                            canShowTopLeftHandler = false
                            canShowSecondBoxOfYSelection = false
                        }
                    }
                    ZSheetConstants.ROW_COLUMN_FREEZED -> {
                        val row = useCaseInput.freezeRows
                        val col = useCaseInput.freezeCols

                        val stRow = useCaseInput.stRow
                        val stCol = useCaseInput.stCol
                        val enRow = useCaseInput.enRow
                        val enCol = useCaseInput.enCol

                        // Rows up to freezeRows and columns up to freezeCols count as frozen. With
                        // 5 frozen rows and 3 frozen columns, rows 4-8 by columns 2-6 sets all
                        // four flags, rows 1-3 by columns 2-6 sets only the first two, and rows
                        // 4-8 by columns 1-2 sets only the first and third.
                        val isInFirstQuadrant = stRow <= row && stCol <= col
                        val isInSecondQuadrant = stRow <= row && enCol > col
                        val isInThirdQuadrant = stCol <= col && enRow > row
                        val isInFourthQuadrant = enRow > row && enCol > col

                        // The object reaches all four panes, so each quadrant hides its own five
                        // pieces. Ids outside 0 to 3 hide nothing.
                        if (isInFirstQuadrant && isInSecondQuadrant && isInThirdQuadrant && isInFourthQuadrant) {
                            when (useCaseInput.quadrantId) {
                                0 -> {
                                    canShowTopRightHandler = false
                                    canShowBottomLeftHandler = false
                                    canShowBottomRightHandler = false
                                    canShowFirstBoxOfYSelection = false
                                    canShowSecondBoxOfYSelection = false
                                }
                                1 -> {
                                    canShowSecondBoxOfXSelection = false
                                    canShowTopRightHandler = false
                                    canShowTopLeftHandler = false
                                    canShowBottomRightHandler = false
                                    canShowFirstBoxOfYSelection = false
                                }
                                2 -> {
                                    canShowFirstBoxOfXSelection = false
                                    canShowBottomLeftHandler = false
                                    canShowTopLeftHandler = false
                                    canShowFirstBoxOfYSelection = false
                                    canShowSecondBoxOfYSelection = false
                                }
                                3 -> {
                                    canShowFirstBoxOfXSelection = false
                                    canShowSecondBoxOfXSelection = false
                                    canShowTopLeftHandler = false
                                    canShowBottomRightHandler = false
                                    canShowSecondBoxOfYSelection = false
                                }
                                else -> {}
                            }
                        } else if ((isInFirstQuadrant && isInSecondQuadrant) || (isInThirdQuadrant && isInFourthQuadrant)) {
                            // The Draw-Object spans the frozen columns
                            if (useCaseInput.quadrantId == 0 || useCaseInput.quadrantId == 2) {
                                // This repeats the column-freeze rule: quadrants 0 and 2 hide what
                                // quadrant 0 hides there, and 1 and 3 hide what quadrant 1 hides.
                                canShowBottomLeftHandler = false
                                canShowFirstBoxOfYSelection = false
                                canShowSecondBoxOfYSelection = false
                            } else if (useCaseInput.quadrantId == 1 || useCaseInput.quadrantId == 3) {
                                canShowSecondBoxOfXSelection = false
                                canShowTopLeftHandler = false
                                canShowBottomRightHandler = false
                            }
                        } else if ((isInFirstQuadrant && isInThirdQuadrant) || (isInSecondQuadrant && isInFourthQuadrant)) {
                            // The Draw-Object spans the frozen rows
                            if (useCaseInput.quadrantId == 0 || useCaseInput.quadrantId == 1) {
                                // This repeats the row-freeze rule: quadrants 0 and 1 hide what
                                // quadrant 0 hides there, and any other id hides the other set.
                                canShowTopRightHandler = false
                                canShowBottomRightHandler = false
                                canShowFirstBoxOfYSelection = false
                            } else {
                                canShowFirstBoxOfXSelection = false
                                canShowTopLeftHandler = false
                                canShowSecondBoxOfYSelection = false
                            }
                        }
                    }
                }
            }

            // Arguments are positional: sizes, the four outline corners, the four handle anchors,
            // the eight computed flags, then four false flags.
            output.zsOleSelectionProperty = ZSOleSelectionProperty(
                height,
                width,
                oleStartPos,
                oleEndPosX,
                oleEndPos,
                oleEndPosXY,
                topRightHandlerPos,
                bottomLeftHandlerPos,
                bottomRightHandlerPos,
                topLeftHandlerPos,
                canShowFirstBoxOfXSelection,
                canShowSecondBoxOfXSelection,
                canShowTopRightHandler,
                canShowBottomLeftHandler,
                canShowTopLeftHandler,
                canShowBottomRightHandler,
                canShowFirstBoxOfYSelection,
                canShowSecondBoxOfYSelection,
                // The remaining flags are always off for these types
                false,
                false,
                false,
                false
            )
        } else {
            // Same geometry, with all twelve flags true.
            output.zsOleSelectionProperty = ZSOleSelectionProperty(
                height,
                width,
                oleStartPos,
                oleEndPosX,
                oleEndPos,
                oleEndPosXY,
                topRightHandlerPos,
                bottomLeftHandlerPos,
                bottomRightHandlerPos,
                topLeftHandlerPos,
                true,
                true,
                true,
                true,
                true,
                true,
                true,
                true,
                true,
                true,
                true,
                true
            )
        }

        // A new output is built on every call, so an earlier result is never overwritten.
        return output
    }
}
