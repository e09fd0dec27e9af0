/*
 * Pairs a fixed item text with a mutable enabled flag that defaults to true.
 */
package com.zoho.sheet.android.zscomponents

data class RadioButtonGroupItem(val itemText:String, var isEnabled: Boolean = true)
