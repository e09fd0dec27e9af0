/*
 * Wraps one protection flag that starts false and is compared by value.
 */
package com.zoho.sheet.android.data.workbook.range.type

data class Protect(var bool_protected:Boolean = false)
