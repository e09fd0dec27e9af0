/*
 * Declares the callback hooks around tap, drag and touch handling on the selection grid. Most
 * return nothing and only observe. Four return a value that the calling code can act on: touch
 * interception and dispatch to children return a Boolean, and the two "before" selection hooks
 * supply a SelectionBoxProperty. Several hooks share the same Sheet, nullable SelectionBoxProperty
 * and SelectionProps ranges as parameters.
 */
package com.zoho.sheet.android.reader.feature.selection

import android.view.MotionEvent

import app.grid.selection2.SelectionBoxProperty
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.data.workbook.sheet.Sheet

interface OnTapListener {

    /**
     * Returns a Boolean decision for the touch at (x, y); singleTapUp flags whether the event is a
     * completed single tap.
     */
    fun interface InterceptTouchEvent {
        fun onInterceptTouchEvent(x: Float, y: Float, singleTapUp: Boolean): Boolean
    }

    fun interface BeforeOnStart {
        fun beforeOnStart()
    }

    fun interface BeforeOnStop {
        fun beforeOnStop()
    }

    /**
     * This is a plain interface rather than a fun interface because it has two abstract methods,
     * so it cannot be implemented by a lambda.
     */
    interface DispatchOnTapNew {
        /**
         * Unlike most hooks here, the selection range is non-null and a Boolean result is
         * returned.
         */
        fun dispatchOnTapToChildren(
            sheet: Sheet,
            selectionBoxProp: SelectionBoxProperty?,
            selection: Range<SelectionProps>,
        ): Boolean

        fun notifyNewCellEdit(
            sheet: Sheet,
            currRange: Range<SelectionProps>?,
            checkCellType: Boolean,
        )
    }

    fun interface BeforeOnTap {
        fun beforeOnTap(tapType: Int)
    }

    fun interface AfterSingleTap {
        fun afterSingleTap(isTouchHandledByOle: Boolean)
    }

    fun interface AfterOnStartNew {
        fun afterOnStart(
            sheet: Sheet,
            selectionBoxProp: SelectionBoxProperty?,
            range: Range<SelectionProps>,
        )
    }

    fun interface AfterOnDragNew {
        fun afterOnDrag(
            onDrag: Boolean,
            selectionBoxProp: SelectionBoxProperty?,
            tempRange: Range<SelectionProps>?,
            rangeSelection: Range<Any>?,
            sheet: Sheet,
        )
    }

    fun interface AfterOnStopNew {
        fun afterOnStop(
            x: Float,
            y: Float,
            sheet: Sheet,
            selectionBoxProp: SelectionBoxProperty?,
            tempRange: Range<SelectionProps>?,
            inFillSeries: Boolean,
            motionEvent: MotionEvent?,
        )
    }

    /**
     * Receives both the current motionEvent and the earlier onDownEvent, and either may be null;
     * userGeneratedTap and isUserGeneratedSingleTap arrive as two separate flags.
     */
    fun interface AfterOnTapNew {
        fun afterOnTap(
            sheet: Sheet,
            activeCell: Range<SelectionProps>?,
            xVal: Float,
            yVal: Float,
            rangeSelection: Range<Any>?,
            userGeneratedTap: Boolean,
            tapType: Int,
            prevRange: Range<SelectionProps>?,
            selectionBoxProp: SelectionBoxProperty?,
            motionEvent: MotionEvent?,
            onDownEvent: MotionEvent?,
            isUserGeneratedSingleTap: Boolean,
        )
    }

    fun interface AfterUpdateSelectionRange {
        fun afterUpdateSelectionRange(actCell: Range<SelectionProps>?, rng: Range<Any>)
    }

    /**
     * The returned box property may be null, and the hook takes no arguments.
     */
    fun interface BeforeUpdateSelectionRangeNew {
        fun beforeUpdateSelectionRange(): SelectionBoxProperty?
    }

    fun interface BeforeSetTapSelectionNew {
        fun beforeSetTapSelection(onDownEvent: MotionEvent?): SelectionBoxProperty?
    }
}
