/*
 * Holds one picklist id as a data class compared by value.
 */
package com.zoho.sheet.android.data.workbook.range.type

data class Picklist(var picklistId:Int)
