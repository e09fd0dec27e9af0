/*
 * Declares compile-time string constants that name parts of a pivot table, and each value is
 * spelled exactly like its constant name, so the name is also the text that gets stored or
 * compared. They sit in the interface's companion object, so callers read them as
 * PivotElementConstants.NAME without implementing the interface.
 */
package com.zoho.sheet.android.data.workbook.range.type.pivot

/**
 * Pivot element constants
 */
interface PivotElementConstants {
    companion object {
        /**
         * Header block names come in levels 1 to 3 for both columns and rows, so a fourth level
         * would need new constants here.
         */
        const val HEADER_BLOCK_COLUMN_1 = "HEADER_BLOCK_COLUMN_1"
        const val HEADER_BLOCK_COLUMN_2 = "HEADER_BLOCK_COLUMN_2"
        const val HEADER_BLOCK_COLUMN_3 = "HEADER_BLOCK_COLUMN_3"
        const val HEADER_BLOCK_ROW_1 = "HEADER_BLOCK_ROW_1"
        const val HEADER_BLOCK_ROW_2 = "HEADER_BLOCK_ROW_2"
        const val HEADER_BLOCK_ROW_3 = "HEADER_BLOCK_ROW_3"

        /**
         * Subtotal cell names follow the same three-level pattern as the header blocks, with rows
         * listed before columns.
         */
        const val SUBTOTALCELL_ROW_1 = "SUBTOTALCELL_ROW_1"
        const val SUBTOTALCELL_ROW_2 = "SUBTOTALCELL_ROW_2"
        const val SUBTOTALCELL_ROW_3 = "SUBTOTALCELL_ROW_3"
        const val SUBTOTALCELL_COLUMN_1 = "SUBTOTALCELL_COLUMN_1"
        const val SUBTOTALCELL_COLUMN_2 = "SUBTOTALCELL_COLUMN_2"
        const val SUBTOTALCELL_COLUMN_3 = "SUBTOTALCELL_COLUMN_3"

        /**
         * The C_-prefixed names have no level suffix, unlike their numbered counterparts in this
         * object.
         */
        const val C_COLUMN_SUBHEADING = "C_COLUMN_SUBHEADING"
        const val C_HEADER_BLOCK_COLUMN = "C_HEADER_BLOCK_COLUMN"
        const val C_HEADER_BLOCK_ROW = "C_HEADER_BLOCK_ROW"
        const val C_ROW_SUBHEADING = "C_ROW_SUBHEADING"
        const val C_SUBTOTALCELL_COLUMN = "C_SUBTOTALCELL_COLUMN"
        const val C_SUBTOTALCELL_ROW = "C_SUBTOTALCELL_ROW"
        const val C_SUBTOTAL_COLUMN = "C_SUBTOTAL_COLUMN"
        const val C_SUBTOTAL_ROW = "C_SUBTOTAL_ROW"

        const val BLANK_ROW = "BLANK_ROW"

        const val COLUMN_SUBHEADING_1 = "COLUMN_SUBHEADING_1"
        const val COLUMN_SUBHEADING_2 = "COLUMN_SUBHEADING_2"
        const val COLUMN_SUBHEADING_3 = "COLUMN_SUBHEADING_3"

        /**
         * These names have no level number. REPORTFILTERLABELS has no underscores while
         * REPORT_FILTER_VALUES does, so any string compared against them must match each spelling
         * exactly.
         */
        const val DATA_RANGE = "DATA_RANGE"
        const val FIRST_COLUMN = "FIRST_COLUMN"
        const val FIRST_COLUMN_STRIPE = "FIRST_COLUMN_STRIPE"
        const val FIRST_HEADER_CELL = "FIRST_HEADER_CELL"
        const val FIRST_ROW_STRIPE = "FIRST_ROW_STRIPE"
        const val GRAND_TOTAL_COLUMN = "GRAND_TOTAL_COLUMN"
        const val GRAND_TOTAL_ROW = "GRAND_TOTAL_ROW"
        const val HEADER_ROW = "HEADER_ROW"
        const val REPORTFILTERLABELS = "REPORTFILTERLABELS"
        const val REPORT_FILTER_VALUES = "REPORT_FILTER_VALUES"
        const val ROW_SUBHEADING_1 = "ROW_SUBHEADING_1"
        const val ROW_SUBHEADING_2 = "ROW_SUBHEADING_2"
        const val ROW_SUBHEADING_3 = "ROW_SUBHEADING_3"
        const val SECOND_COLUMN_STRIPE = "SECOND_COLUMN_STRIPE"
        const val SECOND_ROW_STRIPE = "SECOND_ROW_STRIPE"
        const val SUBTOTAL_COLUMN_1 = "SUBTOTAL_COLUMN_1"
        const val SUBTOTAL_COLUMN_2 = "SUBTOTAL_COLUMN_2"
        const val SUBTOTAL_COLUMN_3 = "SUBTOTAL_COLUMN_3"
        const val SUBTOTAL_ROW_1 = "SUBTOTAL_ROW_1"
        const val SUBTOTAL_ROW_2 = "SUBTOTAL_ROW_2"
        const val SUBTOTAL_ROW_3 = "SUBTOTAL_ROW_3"
        const val WHOLE_TABLE = "WHOLE_TABLE"
    }
}
