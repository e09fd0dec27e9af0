/*
 * Paints text with another Paint's shader, color and color filter, always as an anti-aliased,
 * dithered solid fill.
 */
package com.zoho.shapes.text.spans

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

internal class PatternFillSpan(val paint: Paint) : CharacterStyle(), UpdateAppearance{

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.shader = paint.shader
        textPaint.color = paint.color
        textPaint.colorFilter = paint.colorFilter
        // FILL replaces any stroke style already on the text paint.
        textPaint.style = Paint.Style.FILL
        textPaint.isDither = true
        textPaint.isAntiAlias = true
    }

}
