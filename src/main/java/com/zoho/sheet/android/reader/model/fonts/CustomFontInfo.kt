/*
 * Pairs a Boolean, false by default, with a mutable list of variant strings.
 */
package com.zoho.sheet.android.reader.model.fonts

data class CustomFontInfo(var containsRegular: Boolean=false, var variantsList: ArrayList<String>)
