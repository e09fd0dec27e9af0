/*
 * Declares single-method callback hooks for edit-related grid gestures: double taps, tap-up, view
 * setup, drag start, scroll, scale, long-press drop and grid size changes. Each is a fun
 * interface, so a lambda can implement it; these declarations fix only the shape of each hook, not
 * when it fires.
 */
package com.zoho.sheet.android.reader.feature.selection

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps

interface OnEditListener {
    fun interface BeforeDoubleTap {
        fun beforeDoubleTap()
    }

    fun interface OnDoubleTap {
        fun onDoubleTap()
    }

    fun interface AfterDoubleTap {
        fun afterDoubleTap(chainCompleted: Boolean)
    }

    fun interface AfterTapup {
        fun afterTapup()
    }

    fun interface AfterInitView {
        fun onInitView(rng: Range<SelectionProps>?, activeCellRange: Range<SelectionProps>?)
    }

    fun interface AfterDragStart {
        fun onDragStart(range: Range<Any>?, activeId: Int?)
    }

    fun interface ScrollGrid {
        fun beforeScrollGrid()
    }

    fun interface ScaleGrid {
        fun onScaleGrid()
    }

    /**
     * Receives the dropped range, typed loosely as Range<Any>, along with a nullable drag-and-drop
     * range typed with SelectionProps.
     */
    fun interface LongPressDrop {
        fun onLongPressDrop(range: Range<Any>, dragAndDropRange: Range<SelectionProps>?)
    }

    fun interface OnScroll {
        fun onScroll()
    }

    fun interface GridSizeChanged {
        fun onGridSizeChanged()
    }
}
