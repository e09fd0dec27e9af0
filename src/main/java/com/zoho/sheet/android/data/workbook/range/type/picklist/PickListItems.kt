/*
 * Describes one pick-list entry: its text, its id, optional theme colors and a default flag.
 */
package com.zoho.sheet.android.data.workbook.range.type.picklist

import com.zoho.sheet.android.data.workbook.themes.ZSThemeColor

data class PickListItems(var value: String,var item_Id:Int,var bgColor: ZSThemeColor?,var txtColor : ZSThemeColor?,var isdefault:Boolean){
    /**
     * The fields are copied, but both items point to the same color objects rather than clones.
     */
    constructor(itemData : PickListItems) : this(itemData.value,itemData.item_Id,itemData.bgColor,itemData.txtColor,itemData.isdefault)
    constructor(id : Int) : this("",id,null,null,false)
}
