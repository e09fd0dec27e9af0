/*
 * Declares the style and content one grid cell exposes: display text, colours, font, alignment,
 * borders, rich text, icon sets, data bars, images, sparklines, notes and error or warning flags.
 * Apart from setCellOverLayMapVal, every member only returns a value. setCellOverLayMapVal shares
 * String keys with getCellOverLaySourceVal.
 */
package com.zoho.grid.android.zgridview.data

import android.graphics.Typeface
import app.image4.BitmapState
import com.zoho.grid.android.zgridview.property.BorderStyle
import com.zoho.grid.android.zgridview.property.DataBarProperty
import com.zoho.grid.android.zgridview.property.IconSetProperty
import com.zoho.grid.android.zgridview.property.NumberFormatStyle
import com.zoho.grid.android.zgridview.property.SparklineProperty
import com.zoho.grid.android.zgridview.property.TextStyleProperty

interface CellContent {
    /**
     * displayValue, the colours and fontSize are nullable Strings, so callers must both parse them
     * and handle null.
     */
    val displayValue: String?
    val backgroundColor: String?
    val foreColor: String?
    val fontSize: String?
    val fontFamily: Typeface?
    val align: String
    /**
     * align is non-null, but horizontalAlign and verticalAlign may be null.
     */
    val horizontalAlign: String?
    val verticalAlign: String?
    val indent: Int
    val strikeThrough: Boolean
    val underLine: Boolean
    val bold: Boolean
    val isHyperlinkWithNoStyle: Boolean
    val italic: Boolean
    val textRotation: Float
    val wrap: String?
    val borderTop: BorderStyle?
    val borderBottom: BorderStyle?
    val borderLeft: BorderStyle?
    val borderRight: BorderStyle?
    val richText: TextStyleProperty
    /**
     * Unlike backgroundColor and foreColor, this colour is an Int rather than a String.
     */
    val hyperLinkTextColor: Int
    fun hasNote(): Boolean
    val isErrorCell: Boolean
    val isWarningCell: Boolean
    val isIconSetApplied: Boolean
    val iconSetStyle: IconSetProperty?
    val hyperLink: String?
    val numberFormatStyle: NumberFormatStyle?

    val isAccountingNumberFormat: Boolean

    /**
     * Several nullable properties come with a Boolean query, such as dataBarProperty with
     * containsDataBar, sparklineProperty with containsSparkline and iconSetStyle with
     * isIconSetApplied.
     */
    val dataBarProperty: DataBarProperty?
    fun containsDataBar(): Boolean
    val imageInCell: BitmapState?
    val isContentValid: Boolean
    val sparklineProperty: SparklineProperty?
    fun containsSparkline(): Boolean
    /**
     * Both overlay methods use a String key, with an Int col passed to the setter and an Int
     * returned by the getter.
     */
    fun getCellOverLaySourceVal(key: String): Int
    fun setCellOverLayMapVal(key: String, col: Int)
}
