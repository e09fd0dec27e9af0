/*
 * Bundles a pick list id, its default item number, its items and a JSON array that starts empty.
 */
package com.zoho.sheet.android.data.workbook.range.type.picklist

import org.json.JSONArray

data class PickListData(val pl_id : Int, var default_item : Int, var itemList:List<PickListItems>, var deleteIds : JSONArray = JSONArray())
