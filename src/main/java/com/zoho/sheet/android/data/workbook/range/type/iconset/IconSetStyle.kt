/*
 * Holds one icon's name, color, rotation and default-size flag.
 */
package com.zoho.sheet.android.data.workbook.range.type.iconset

data class IconSetStyle(
    var iconName : String?=null,
    var iconColor : String?=null,
    var rotation : Int=0,
    var isDefaultIconSize : Boolean = false)
