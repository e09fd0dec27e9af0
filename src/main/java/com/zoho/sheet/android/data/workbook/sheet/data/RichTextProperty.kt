/*
 * Mutable value holding a style name and hyperlink for an index span.
 */
package com.zoho.sheet.android.data.workbook.sheet.data

data class RichTextProperty(
    var stIndex: Int,
    var endIndex: Int,
    var styleName: String,
    var hyperlink: String
)
