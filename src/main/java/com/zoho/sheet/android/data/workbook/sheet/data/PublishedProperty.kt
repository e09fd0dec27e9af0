/*
 * Mutable value pairing a published id with its integer type.
 */
package com.zoho.sheet.android.data.workbook.sheet.data

data class PublishedProperty(var publishedId: String, var publishedType: Int)
