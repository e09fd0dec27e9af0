/*
 * Paints the selected sheet tab's start, end and bottom edges as filled closed Paths, one per
 * edge, instead of stroking lines. Each edge converts its Border width from Dp to pixels and draws
 * nothing when that width is zero. Each band is exactly that thick and follows a tab body inset by
 * cornerRadius on both sides, which flares out to the full width at the top and rounds at the
 * bottom.
 */
package com.zoho.sheet.android.reader.feature.sheetlist

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

// The top border is accepted but not drawn; only start, end and bottom edges are painted.
@Stable
fun Modifier.activeSheetTabBorder(
    cornerRadius: Float,
    start: Border? = null,
    top: Border? = null,
    end: Border? = null,
    bottom: Border? = null,
): Modifier =
    drawBehind {
        // Later calls paint over earlier ones, so any pixels shared where the bands meet end up in
        // the bottom border's color.
        start?.let { drawStartBorder(it, cornerRadius) }
        end?.let { drawEndBorder(it, cornerRadius) }
        bottom?.let { drawBottomBorder(it, cornerRadius) }
    }

// Fills the bottom edge, following the outward curves at both lower corners of the tab.
private fun DrawScope.drawBottomBorder(
    border: Border,
    cornerRadius: Float,
) {
    // cornerRadius is used as pixels as given, while the border width is a Dp converted here.
    val strokeWidth = border.strokeWidth.toPx()
    if (strokeWidth == 0f) return
    val w = size.width
    val h = size.height
    // The band lies between y = h and y = h + strokeWidth, just below the layout's own height,
    // with an inner and an outer arc at each lower corner; for cornerRadius 8, strokeWidth 2,
    // width 100 and height 40, its straight part spans x = 14 to 86.
    val p = Path().apply {
        moveTo(cornerRadius + strokeWidth, h + 2 * strokeWidth)
        arcTo(Rect(cornerRadius - strokeWidth, h - 2 * cornerRadius + strokeWidth, cornerRadius + cornerRadius - strokeWidth + cornerRadius, h + strokeWidth), 90f, 90f, false)
        lineTo(cornerRadius, h + strokeWidth - cornerRadius)
        arcTo(Rect(cornerRadius, h - 2 * cornerRadius + strokeWidth, cornerRadius + (2 * (cornerRadius - strokeWidth)), h), 180f, -90f, false)
        lineTo(w - (2 * cornerRadius - strokeWidth), h)
        arcTo(Rect(w - cornerRadius - (2 * (cornerRadius - strokeWidth)), h - (2 * (cornerRadius - strokeWidth)), w - cornerRadius, h), 90f, -90f, false)
        lineTo(w - (cornerRadius - strokeWidth), h - (cornerRadius - strokeWidth))
        // The outer lower-end arc shares its centre with the inner one, so the band keeps a
        // constant thickness of strokeWidth around that corner.
        arcTo( Rect(w - (2 * cornerRadius - strokeWidth) - cornerRadius, h + strokeWidth - 2 * cornerRadius, w - (cornerRadius - strokeWidth), h + strokeWidth), 0f, 90f, false)
        lineTo(2 * cornerRadius - strokeWidth, h + strokeWidth)
        close()
    }
    drawPath(p, border.color)
}

// Fills the end edge, curving into the top-end corner of the tab.
private fun DrawScope.drawEndBorder(
    border: Border,
    cornerRadius: Float,
) {
    val strokeWidth = border.strokeWidth.toPx()
    if (strokeWidth == 0f) return
    val w = size.width
    val h = size.height

    // The band runs between x = w - cornerRadius and x = w - cornerRadius + strokeWidth, and its
    // top bends outward on quarter circles centred at (w, cornerRadius); with cornerRadius 8,
    // strokeWidth 2 and width 100 it spans x = 92 to 94.
    val p = Path().apply {
        moveTo(w - cornerRadius, h + strokeWidth - cornerRadius)
        lineTo(w - cornerRadius, cornerRadius)
        arcTo(
            rect = Rect(
                w - cornerRadius,
                0f,
                w + cornerRadius,
                2 * cornerRadius
            ),
            startAngleDegrees = 180f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )
        lineTo(w, strokeWidth)
        arcTo(
            rect = Rect(
                w - (cornerRadius - strokeWidth),
                strokeWidth,
                w + (cornerRadius - strokeWidth),
                strokeWidth + 2 * (cornerRadius - strokeWidth)
            ),
            startAngleDegrees = 270f,
            sweepAngleDegrees = -90f,
            forceMoveTo = false
        )
        // Stops at h - (cornerRadius - strokeWidth), where the bottom band's inner lower-end arc
        // ends.
        lineTo(w - (cornerRadius - strokeWidth), h - (cornerRadius - strokeWidth))
        lineTo(w - cornerRadius, h - (cornerRadius - strokeWidth))
        close()
    }

    drawPath(p, border.color)
}

// Fills the start edge, curving into the top-start corner of the tab.
private fun DrawScope.drawStartBorder(
    border: Border,
    cornerRadius: Float,
) {
    // Here w holds the stroke width, not the layout width; only the height comes from size.
    val strokeWidthPx = border.strokeWidth.toPx()
    if (strokeWidthPx == 0F) return
    val w = strokeWidthPx
    val h = size.height

    // The band runs between x = cornerRadius - strokeWidth and x = cornerRadius, with quarter
    // circles centred at (0, cornerRadius) carrying it out to the start edge; with cornerRadius 8
    // and strokeWidth 2 it spans x = 6 to 8.
    val p = Path().apply {
        moveTo(cornerRadius - w, h - cornerRadius)
        lineTo(cornerRadius - w, 2 * strokeWidthPx + cornerRadius)
        arcTo(
            Rect(-cornerRadius + strokeWidthPx, strokeWidthPx, cornerRadius - strokeWidthPx, strokeWidthPx + 2 * (cornerRadius - strokeWidthPx))
        ,
            startAngleDegrees = 0f,
            sweepAngleDegrees = -90f,
            forceMoveTo = false
        )
        // Because w equals strokeWidthPx, this point is at x = 0, the start edge.
        lineTo(w - strokeWidthPx, 0f)
        arcTo(
            rect = Rect(
                -cornerRadius,
                0f,
                cornerRadius,
                2 * cornerRadius
            ),
            startAngleDegrees = 270f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )
        // Ends at h - cornerRadius + strokeWidth, level with the lower end of the end band.
        lineTo(cornerRadius, h - cornerRadius + strokeWidthPx)
        lineTo(cornerRadius - strokeWidthPx, h - cornerRadius + strokeWidthPx)
        close()
    }
    drawPath(p, border.color)
}
