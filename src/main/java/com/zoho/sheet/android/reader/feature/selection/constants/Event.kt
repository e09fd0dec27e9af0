/*
 * Integer codes for the stages of a grid gesture, with a source-only annotation restricting Int
 * parameters to those codes.
 */
package com.zoho.sheet.android.reader.feature.selection.constants

import androidx.annotation.IntDef

interface Event{
    companion object {
        const val ON_DOWN = 0
        const val ON_START = 1
        const val ON_DRAG = 2
        const val ON_STOP = 3
        const val SHEET_SELECT = 5
    }

    @IntDef(ON_DOWN, ON_START, ON_DRAG, ON_STOP, SHEET_SELECT)
    @Retention(AnnotationRetention.SOURCE)
    annotation class EventType
}
