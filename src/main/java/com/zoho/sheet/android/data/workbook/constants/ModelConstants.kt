/*
 * Sheet size limits, row and column pack sizes, default dimensions and style names, prefetch and
 * freeze caps, and undo history size.
 */
package com.zoho.sheet.android.data.workbook.constants

interface ModelConstants {
    companion object {
        const val COL_MAX_FOR_PREFETCH = 55
        const val ROW_MAX_FOR_PREFETCH = 150
        const val MAX_SUPPORTED_FREEZE_ROW = 5
        const val MAX_SUPPORTED_FREEZE_COL = 5
        const val MAX_REQUEST_SZIE = 10
        const val ROW_MIN = 0
        const val ROW_MAX = 65536
        const val ROW_PACKSIZE = 128
        /**
         * Equals ROW_MAX minus one; PERMITTED_COL_MAX likewise equals COL_MAX minus one (256 - 1 =
         * 255).
         */
        const val PERMITTED_ROW_MAX = 65535
        const val ROW_DEFAULT_VALUE = 18 // default height
        const val DEFAULT_ROW_STYLE = "default_ro"
        const val ROW_MIN_REPEAT = 1
        const val COL_MAX = 256
        const val COL_MIN = 0
        const val COLUMN_PACKSIZE = 16
        const val COLUMN_DEFAULT_VALUE = 80 // default width
        const val DEFAULT_COLUMN_STYLE = "default_co"
        const val COL_MIN_REPEAT = 1
        const val PERMITTED_COL_MAX = 255
        const val UNDO_REDO_SIZE = 30
    }
}
