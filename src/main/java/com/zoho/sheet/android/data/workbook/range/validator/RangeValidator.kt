/*
 * Reports the outcome of checking one range expression: validity, relative ends, hidden state and
 * the parsed range, which may be null.
 */
package com.zoho.sheet.android.data.workbook.range.validator

import com.zoho.sheet.android.data.workbook.range.WRange

interface RangeValidator {

    val isValidRange: Boolean

    val isRelativeRange: Boolean

    val isRelativeStartRange: Boolean

    val isRelativeEndRange: Boolean

    val isContainingCellRange: Boolean

    val isHiddenRange: Boolean

    val range: WRange<Any>?
}
