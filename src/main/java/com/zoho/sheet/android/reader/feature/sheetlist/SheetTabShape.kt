/*
 * Builds the tab's outline as one closed Path from the given size on each createOutline call. The
 * body is inset by cornerRadius from both sides and flares outward on concave quarter circles to
 * reach x = 0 and x = w along the top edge. Its lower corners are rounded, with their height
 * reduced by strokeWidth.
 */
package com.zoho.sheet.android.reader.feature.sheetlist

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class SheetTabShape(
    private val cornerRadius: Float,
    private val strokeWidth: Float,
) : Shape {

    /**
     * layoutDirection and density are unused, so the outline is not mirrored for right-to-left
     * layouts and both constructor values are taken as pixels.
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline = Outline.Generic(drawBorderPath(cornerRadius, size, strokeWidth))

    private fun drawBorderPath(cornerRadius: Float, size: Size, strokeWidth: Float): Path {
        val path = Path()
        val w = size.width
        val h = size.height
        path.reset()
        path.apply {
            moveTo(0f, 0f)
            arcTo(
                rect = androidx.compose.ui.geometry.Rect(
                    left = -cornerRadius,
                    top = 0f,
                    right = cornerRadius,
                    bottom = 2 * cornerRadius
                ),
                startAngleDegrees = 270f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )
            lineTo(cornerRadius, h + strokeWidth - cornerRadius)
            // This rect is 2 * cornerRadius wide but 2 * (cornerRadius - strokeWidth) tall, so the
            // arc is elliptical for any non-zero strokeWidth; with radius 8 and stroke 2 its radii
            // are 8 by 6 and it ends at (16, h).
            arcTo(
                rect = androidx.compose.ui.geometry.Rect(
                    left = cornerRadius,
                    top = h - 2 * (cornerRadius - strokeWidth),
                    right = cornerRadius + 2*cornerRadius,
                    bottom = h
                ),
                startAngleDegrees = 180f,
                sweepAngleDegrees = -90f,
                forceMoveTo = false
            )
            lineTo(w - 2 * cornerRadius, h)
            // This corner has radius cornerRadius - strokeWidth on both axes and starts at x = w -
            // 2 * cornerRadius + strokeWidth; with forceMoveTo false, a short straight segment
            // joins it to the preceding line.
            arcTo(
                rect = androidx.compose.ui.geometry.Rect(
                    left = w - cornerRadius - (2 * (cornerRadius - strokeWidth)),
                    top = h - 2 * (cornerRadius - strokeWidth),
                    right = w - cornerRadius,
                    bottom = h
                ),
                startAngleDegrees = 90f,
                sweepAngleDegrees = -90f,
                forceMoveTo = false
            )
            lineTo(w - cornerRadius, cornerRadius)
            // The end flare mirrors the start one and ends at (w, 0), from where the path returns
            // along the top edge.
            arcTo(
                rect = androidx.compose.ui.geometry.Rect(
                    left = w - cornerRadius,
                    top = 0f,
                    right = w + cornerRadius,
                    bottom = 2 * cornerRadius
                ),
                startAngleDegrees = 180f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )
            lineTo(0f, 0f)
            close()
        }
        return path
    }

}
