/*
 * Holds one checked flag, false by default, with data-class value equality.
 */
package com.zoho.sheet.android.data.workbook.range.type

data class CheckBox(var checked: Boolean = false)
