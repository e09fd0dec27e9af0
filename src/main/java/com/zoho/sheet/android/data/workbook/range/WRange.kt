package com.zoho.sheet.android.data.workbook.range

/**
 * Represents a range that is associated with a specific sheet.
 * 
 * This extends the base `Range` interface by adding a `sheetId`.
 *
 * @param T Type of property stored in the range.
 */
interface WRange<T> : Range<T> {
    /** The identifier of the sheet this range belongs to. */
    var sheetId: String?
}
