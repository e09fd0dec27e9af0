package com.zoho.grid.android.zgridview.property

import android.graphics.Typeface
import app.image4.RichTextProperty2

interface TextStyleProperty {

    fun getTextStyle(styleName : String) : List<String>?

    /**
     * The return type is non-null, so implementations need a fallback typeface for unknown font
     * names.
     */
    fun getFontTypeface(fontName: String): Typeface
    /**
     * @return list of rich text runs, empty when the cell has none
     */
    fun getRichTextList(): List<RichTextProperty2>
}
