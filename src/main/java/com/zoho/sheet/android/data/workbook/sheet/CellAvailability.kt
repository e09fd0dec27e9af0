/*
 * States a cell range can be in; CellFaulty runs start as NO_DATA.
 */
package com.zoho.sheet.android.data.workbook.sheet

enum class CellAvailability {
    AVAILABLE,
    FAULTY,
    NO_DATA,
}
