/*
 * Draws a blurred, filled rounded rectangle behind composable content as a shadow. The paint is
 * built once per cache pass. The rectangle is drawn on every content draw, before drawContent, so
 * the shadow sits underneath.
 */
package com.zoho.sheet.selectionmenu

import android.graphics.BlurMaskFilter
import android.graphics.Paint
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

class ShadowBorderDrawCache (private val color: Color, private val cornerRadius : Dp, private val shadowWidth: Dp) : (CacheDrawScope) -> DrawResult {
    override fun invoke(drawWithCache: CacheDrawScope): DrawResult {
        val frameworkPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.style = Paint.Style.FILL
            this.color = this@ShadowBorderDrawCache.color.toArgb()
            // The blur radius comes from cornerRadius, not shadowWidth, so larger corners also
            // give a softer shadow.
            this.maskFilter = BlurMaskFilter(drawWithCache.run { cornerRadius.toPx() }, BlurMaskFilter.Blur.NORMAL)
        }
        return drawWithCache.run {
            onDrawWithContent {
                drawIntoCanvas {
                    // The rectangle extends shadowWidth past each edge. For example, a 100x40 px
                    // box with a 4 px shadowWidth is drawn from (-4,-4) to (104,44).
                    drawContext.canvas.nativeCanvas.drawRoundRect(-shadowWidth.toPx(), -shadowWidth.toPx(), size.width + shadowWidth.toPx(), size.height + shadowWidth.toPx(), cornerRadius.toPx(), cornerRadius.toPx(), frameworkPaint)
                }
                drawContent()
            }
        }
    }

}
