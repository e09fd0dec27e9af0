/*
 * Draws border and shadow decorations behind or over a composable's content, using Compose draw
 * modifiers. The border modifier paints each visible side as a filled path that is strokeWidth
 * pixels thick, rather than as a stroked outline. The top and bottom bands carry the rounded
 * corners. The start and end strips are straight and stop where those corner bands begin, so the
 * pieces meet without gaps. The shadow modifier paints a blurred rounded rectangle that extends
 * past the bounds, then draws the content on top of it.
 */
package com.zoho.sheet.android.zscomponents

import android.graphics.BlurMaskFilter
import android.graphics.Paint
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The remember key list covers every parameter, so a new draw lambda is built only when one of
 * them changes. When only some sides are visible, the start and end strips get a zero corner
 * radius on any end whose top or bottom band is hidden. This makes them run straight to that edge
 * instead of leaving a gap where the missing corner arc would be.
 */
@Stable
fun Modifier.customRoundedRectangleBorder(
    topCornerRadius: Dp,
    bottomCornerRadius:Dp,
    strokeWidth: Dp,
    color: Color,
    isStartBorderVisible: Boolean = true,
    isEndBorderVisible:Boolean = true,
    isTopBorderVisible:Boolean = true,
    isBottomBorderVisible: Boolean = true
): Modifier = composed {
    this.then(drawWithCache(remember(
        isTopBorderVisible,
        isBottomBorderVisible,
        isStartBorderVisible,
        isEndBorderVisible,
        strokeWidth,
        topCornerRadius,
        color,
        bottomCornerRadius
    ) {
        {

            // With all four flags false, only the content is drawn and no path is built.
            if (isTopBorderVisible || isBottomBorderVisible || isStartBorderVisible || isEndBorderVisible) {
                onDrawWithContent {
                    // Content is drawn first, so the borders are painted over its edges.
                    drawContent()
                    if (isTopBorderVisible)
                        drawTopBorder(strokeWidth.toPx(), topCornerRadius.toPx(), color)
                    if (isBottomBorderVisible)
                        drawBottomBorder(strokeWidth.toPx(), bottomCornerRadius.toPx(), color)

                    // For example, with the top hidden, topCornerRadius is ignored and 0f is
                    // passed, so the start strip begins at y = 0.
                    if (isStartBorderVisible)
                        drawStartBorder(
                            strokeWidth.toPx(),
                            if (isTopBorderVisible) topCornerRadius.toPx() else 0f,
                            if (isBottomBorderVisible) bottomCornerRadius.toPx() else 0f,
                            color
                        )
                    if (isEndBorderVisible)
                        drawEndBorder(
                            strokeWidth = strokeWidth.toPx(),
                            topEndCornerRadius = if (isTopBorderVisible) topCornerRadius.toPx() else 0f,
                            bottomEndCornerRadius = if (isBottomBorderVisible) bottomCornerRadius.toPx() else 0f,
                            color
                        )
                }
            } else onDrawWithContent { drawContent() }
        }
    }))
}

/**
 * Builds a U-shaped band that is strokeWidth thick and covers the bottom edge and both bottom
 * corners. It traces the outer edge, crosses the stroke, returns along the inner edge, crosses
 * back, then closes.
 */
private fun ContentDrawScope.drawBottomBorder(strokeWidth: Float, cornerRadius: Float, color: Color) {
    // rad is the outer corner radius; the inner radius is cornerRadius. For example, with
    // strokeWidth 2 and cornerRadius 8, rad is 10 and the band rises to height - 10, which is
    // where the side strips end.
    val rad = cornerRadius + strokeWidth
    val path = Path().apply {
        val width = size.width
        val height = size.height

        // Outer border
        moveTo(rad, height)
        // This arc runs from the bottom point (rad, height) to the left point (0, height - rad) of
        // the outer bottom-left corner.
        arcTo(
            rect = Rect(
                left = 0f,
                top = height - 2 * rad,
                right = 2 * rad,
                bottom = height
            ),
            startAngleDegrees = 90f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )

        // Steps inward across the stroke to the start of the inner arc, since strokeWidth +
        // cornerRadius equals rad.
        lineTo(strokeWidth, height - rad)

        // Inner border
        arcTo(
            rect = Rect(
                left = strokeWidth,
                top = height - strokeWidth - 2 * cornerRadius,
                right = strokeWidth + 2 * cornerRadius,
                bottom = height - strokeWidth
            ),
            startAngleDegrees = 180f,
            sweepAngleDegrees = -90f,
            forceMoveTo = false
        )

        // Runs along the inner bottom edge, which lies strokeWidth above the outer one.
        lineTo(width - rad, height - strokeWidth)

        // A negative sweep goes from the bottom point to the right point of the inner bottom-right
        // corner, ending at (width - strokeWidth, height - rad).
        arcTo(
            rect = Rect(
                left = width - 2 * cornerRadius - strokeWidth,
                top = height - 2 * cornerRadius - strokeWidth,
                right = width - strokeWidth,
                bottom = height - strokeWidth
            ),
            startAngleDegrees = 90f,
            sweepAngleDegrees = -90f,
            forceMoveTo = false
        )

        // outer border
        lineTo(width, height - rad)

        // This outer arc goes from (width, height - rad) down to (width - rad, height), which
        // closes the right-hand side of the band.
        arcTo(
            rect = Rect(
                left = width - 2 * rad,
                top = height - 2 * rad,
                right = width,
                bottom = height
            ),
            startAngleDegrees = 0f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )

        lineTo(rad, height)

        close()
    }

    drawPath(path, color)
}
/**
 * Fills a vertical strip at the right edge, from x = width - strokeWidth to width. It is a
 * rectangle with no rounding.
 */
private fun ContentDrawScope.drawEndBorder(
    strokeWidth: Float,
    topEndCornerRadius: Float,
    bottomEndCornerRadius: Float,
    color: Color
) {

    val path = Path().apply {
        val width = size.width
        val height = size.height

        // A positive radius ends the strip at height - (radius + strokeWidth), matching the bottom
        // band's reach. A zero radius runs it to the full height.
        moveTo(
            width - strokeWidth,
            if (bottomEndCornerRadius > 0) height - (bottomEndCornerRadius + strokeWidth) else height
        )
        lineTo(width - strokeWidth, if (topEndCornerRadius > 0) topEndCornerRadius + strokeWidth else 0f)

        lineTo(width, if (topEndCornerRadius > 0) topEndCornerRadius + strokeWidth else 0f)

        lineTo(width, if (bottomEndCornerRadius > 0) height - (bottomEndCornerRadius + strokeWidth) else height)

        lineTo(
            width - strokeWidth,
            if (bottomEndCornerRadius > 0) height - (bottomEndCornerRadius + strokeWidth) else height
        )

        close()
    }
    drawPath(path, color)
}
/**
 * Mirrors drawEndBorder at the left edge, from x = 0 to strokeWidth, using the same start and end
 * rules for y.
 */
private fun ContentDrawScope.drawStartBorder(
    strokeWidth: Float,
    topStartCornerRadius: Float,
    bottomStartCornerRadius: Float,
    color: Color
) {

    val path = Path().apply {
        val height = size.height
        moveTo(0f, if (bottomStartCornerRadius > 0) height - (bottomStartCornerRadius + strokeWidth) else height)
        lineTo(
            0f,
            if (topStartCornerRadius > 0) topStartCornerRadius + strokeWidth else 0f
        )
        lineTo(
            strokeWidth,
            if (topStartCornerRadius > 0) topStartCornerRadius + strokeWidth else 0f
        )
        lineTo(
            strokeWidth,
            if (bottomStartCornerRadius > 0) height - (bottomStartCornerRadius + strokeWidth) else height
        )
        lineTo(0f, if (bottomStartCornerRadius > 0) height - (bottomStartCornerRadius + strokeWidth) else height)
        close()
    }
    drawPath(path, color)
}

/**
 * Mirror image of drawBottomBorder along the top edge. It uses the same rad = cornerRadius +
 * strokeWidth, so the band reaches down to y = rad, where the side strips begin.
 */
private fun ContentDrawScope.drawTopBorder(strokeWidth: Float, cornerRadius: Float, color: Color) {
    val rad = cornerRadius + strokeWidth
    val path = Path().apply {
        val width = size.width
        val height = size.height
        // The path starts at the left point of the outer top-left arc and moves clockwise along
        // the outer edge.
        moveTo(0f, rad)

        arcTo(
            rect = Rect(
                left = 0f,
                top = 0f,
                right = 2 * rad,
                bottom = 2 * rad,
            ),
            startAngleDegrees = 180f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )

        lineTo(
            x = width - rad,
            y = 0f
        )

        arcTo(
            rect = Rect(
                left = width - 2 * rad,
                top = 0f,
                right = width,
                bottom = 2 * rad
            ),
            startAngleDegrees = 270f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )

        // Crosses the stroke inward on the right before the path turns back along the inner edge.
        lineTo(
            x = width - strokeWidth,
            y = rad
        )

        // The inner arc starts at (width - strokeWidth, rad) and sweeps back toward the top,
        // because the inner edge is traced in reverse.
        arcTo(
            rect = Rect(
                left = width - 2 * cornerRadius - strokeWidth,
                top = strokeWidth,
                right = width - strokeWidth,
                bottom = 2 * cornerRadius + strokeWidth
            ),
            startAngleDegrees = 0f,
            sweepAngleDegrees = -90f,
            forceMoveTo = false
        )

        lineTo(
            x = rad,
            y = strokeWidth
        )

        // Inner top-left arc, ending at (strokeWidth, rad); the lineTo that follows returns to the
        // start point.
        arcTo(
            rect = Rect(
                left = strokeWidth,
                top = strokeWidth,
                right = 2 * cornerRadius + strokeWidth,
                bottom = 2 * cornerRadius + strokeWidth
            ),
            startAngleDegrees = 270f,
            sweepAngleDegrees = -90f,
            forceMoveTo = false
        )

        lineTo(
            x = 0f,
            y = rad
        )
        close()
    }
    drawPath(path, color)
}

/**
 * The shadow is drawn before the content, so only the part that spreads past the bounds by
 * shadowWidth stays visible around it.
 */
@Stable
fun Modifier.shadowBorder(radius: Dp, shadowWidth: Dp = 2.dp, color: Color): Modifier = composed {
    // The corner radius is one dp larger than the requested radius. The same value is also used as
    // the blur radius.
    val cornerRadius = remember(radius) { radius + 1.dp }
    this.then(drawWithCache(remember(color, shadowWidth, cornerRadius) {
        {
            // The Paint is created inside the cache block, so it is rebuilt only when
            // drawWithCache invalidates, not on every frame.
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
                setColor(color.toArgb())
                // BlurMaskFilter is an Android framework filter, which is why the drawing goes
                // through the native canvas and not a Compose draw call.
                maskFilter =
                    BlurMaskFilter(cornerRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
            }
            onDrawWithContent {
                // The rectangle extends shadowWidth past each side. For example, with shadowWidth
                // 2 dp it spans from -2 dp to size + 2 dp.
                drawContext.canvas.nativeCanvas.drawRoundRect(
                    -shadowWidth.toPx(),
                    -shadowWidth.toPx(),
                    size.width + shadowWidth.toPx(),
                    size.height + shadowWidth.toPx(),
                    cornerRadius.toPx(),
                    cornerRadius.toPx(),
                    paint
                )
                drawContent()
            }
        }
    }))
}
