package com.zoho.sheet.android.data.workbook.range.validator

import com.zoho.sheet.android.data.workbook.range.WRange

interface RangeValidator {

    fun isValidRange() : Boolean

    fun isRelativeRange() : Boolean

    fun isRelativeStartRange() : Boolean

    fun isRelativeEndRange() : Boolean

    fun isContainingCellRange() : Boolean

    fun isHiddenRange() : Boolean

    /**
     * Null when no range was resolved; MultiRangeValidatorImpl skips such parts.
     */
    fun getRange(): WRange<Any>?
}
