/*
 * Immutable chart name paired with a mutable category, defaulting to -1.
 */
package com.zoho.sheet.android.data.workbook.constants

data class ChartNameData(val chartName:String? = null,var chartCategory:Int = -1)
