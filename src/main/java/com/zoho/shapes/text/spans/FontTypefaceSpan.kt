/*
 * Applies a given typeface to text for both drawing and measuring, and fakes bold or italic when
 * the paint's previous typeface had that style but the new typeface does not.
 */
package com.zoho.shapes.text.spans

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

internal class FontTypefaceSpan(family: String,val newType: Typeface) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    private fun applyCustomTypeFace(paint: Paint?, tf: Typeface?) {
        val oldStyle: Int
        val old: Typeface? = paint?.getTypeface()
        oldStyle = if (old == null) {
            0
        } else {
            old.getStyle()
        }
        // Keeps the style bits set on the old typeface but absent from the new one; e.g. old
        // BOLD_ITALIC (3) against a plain typeface (0) gives 3, so both fakes are applied.
        val fake = tf?.getStyle()!!.inv().and(oldStyle)
        fake.let {
            if (it and Typeface.BOLD != 0) {
                paint?.isFakeBoldText = true
            }
            if (it and Typeface.ITALIC != 0) {
                // A negative skew slants the glyphs to imitate italics.
                paint?.setTextSkewX(-0.25f)
            }
        }

        paint?.setTypeface(tf)
    }
}
