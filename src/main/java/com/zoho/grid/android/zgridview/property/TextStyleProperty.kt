package com.zoho.grid.android.zgridview.property

import android.graphics.Typeface

interface TextStyleProperty {

    fun getTextStyle(styleName : String) : List<String?>?

    /**
     * The return type is non-null, so implementations need a fallback typeface for unknown font
     * names.
     */
    fun getFontTypeface(fontName: String): Typeface
    /**
     * @return the rich text runs, empty if no rich text present
     */
    fun getRichTextList(): List<Any>
}
