/*
 * Draws the selection frame of an embedded object on a Compose Canvas, using pixel positions and
 * sizes taken from a ZSOleSelectionProperty. Dp sizes are turned into pixels with remember, and
 * then the drawing happens in layers: thin white strokes first, green border bars over them, round
 * corner handles next, and rounded-rectangle mid-edge handles last. Each edge and each handle has
 * its own visibility flag on the property, so any mix of them can be shown. All offsets from the
 * property are used as pixel coordinates inside the Canvas.
 */
package com.zoho.sheet.android.reader.feature.ole

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.zoho.sheet.android.reader.feature.ui.theme.ZSGreenLight
import com.zoho.sheet.android.utils.ZSLogger

/**
 * The property is the only input, so the frame's geometry and visibility depend on what it holds;
 * the Canvas is sized from selectionWidth and selectionHeight, and the border bars reach
 * borderThickness past those sizes.
 */
@Composable
fun ZSOleSelectionFrame(property: ZSOleSelectionProperty) {
    val density = LocalDensity.current

    // These remember blocks have no keys, so each value is computed from the density of the first
    // composition and reused on every later recomposition.
    val borderThickness = remember { with(density) { 2.dp.toPx() } }
    val whiteStrokeSize = remember { with(density) { 0.8.dp.toPx() } }
    val radius = remember { with(density) { 4.dp.toPx() } }
    // This is the outer white shape for the top and bottom mid handles; at a density of 2 it is 40
    // by 16 pixels.
    val horizontalRectHandlerSize = remember {
        Size(
            width = with(density) { 20.dp.toPx() },
            height = with(density) { 8.dp.toPx() }
        )
    }
    val rectHandlerCornerRadius = remember { with(density) { 4.dp.toPx() } }
    // The green inner shape is inset by a raw 3 pixels, not dp, and each size below subtracts 6,
    // which leaves a 3 pixel white rim on every side; for example, 40 by 16 becomes 34 by 10 at
    // offset (3, 3).
    val rectHandlerOffset = remember { Offset(3f, 3f) }
    val rectHandlerSize1 = remember {
        Size(
            width = horizontalRectHandlerSize.width - 6f,
            height = horizontalRectHandlerSize.height - 6f
        )
    }
    // This is the vertical shape for the left and right mid handles, 8 by 20 dp, with its green
    // inner size derived the same way below.
    val verticalRectHandlerSize = remember {
        Size(
            width = with(density) { 8.dp.toPx() },
            height = with(density) { 20.dp.toPx() }
        )
    }
    val verticalRectHandlerSize1 = remember {
        Size(
            width = verticalRectHandlerSize.width - 6f,
            height = verticalRectHandlerSize.height - 6f
        )
    }

    // Logs the selection size on each composition in which this code runs.
    ZSLogger.LOGD("ChartCheck", "selection width and height : ${property.selectionWidth} ${property.selectionHeight} ")

    // The pixel selection size is converted back to dp so that the Canvas layout matches the pixel
    // geometry the property supplies.
    Canvas(
        modifier = Modifier
            .width(with(density) { property.selectionWidth.toDp() })
            .height(with(density) { property.selectionHeight.toDp() })
    ) {
        // White inner strokes drawn alongside the green border lines
        if (property.isTopBorderVisible) {
            // The top stroke sits just under the green top bar, at y plus borderThickness, and
            // spans selectionWidth plus borderThickness, the same length as that bar.
            drawRect(
                color = Color.White,
                topLeft = property.topLeftOffset + Offset(x = 0f, y = borderThickness),
                size = Size(width = property.selectionWidth + borderThickness, height = whiteStrokeSize)
            )
        }
        // The left stroke sits just to the right of the green left bar, at x plus borderThickness.
        if (property.isLeftBorderVisible) {
            drawRect(
                color = Color.White,
                topLeft = property.topLeftOffset + Offset(x = borderThickness, y = 0f),
                size = Size(width = whiteStrokeSize, height = property.selectionHeight + borderThickness)
            )
        }

        // The bottom stroke ends exactly at bottomLeftOffset.y, so it rests right above the green
        // bottom bar, which starts at that y.
        if (property.isBottomBorderVisible) {
            drawRect(
                color = Color.White,
                topLeft = Offset(x = property.bottomLeftOffset.x, y = property.bottomLeftOffset.y - whiteStrokeSize),
                size = Size(width = property.selectionWidth + borderThickness, height = whiteStrokeSize)
            )
        }
        // The right stroke ends at topRightOffset.x, right beside the green right bar, which
        // starts there.
        if (property.isRightBorderVisible) {
            drawRect(
                color = Color.White,
                topLeft = Offset(x = property.topRightOffset.x - whiteStrokeSize, y = property.topRightOffset.y),
                size = Size(width = whiteStrokeSize, height = property.selectionHeight + borderThickness)
            )
        }

        // The green bars are drawn after the white strokes so they paint over them. Each bar is
        // borderThickness longer than the selection, so the bars fill the corner squares; a 100
        // pixel width with a 4 pixel border gives a 104 pixel bar.
        if (property.isTopBorderVisible) {
            drawRect(
                color = ZSGreenLight,
                topLeft = property.topLeftOffset,
                size = Size(width = property.selectionWidth + borderThickness, height = borderThickness)
            )
        }
        if (property.isLeftBorderVisible) {
            drawRect(
                color = ZSGreenLight,
                topLeft = property.topLeftOffset,
                size = Size(width = borderThickness, height = property.selectionHeight + borderThickness)
            )
        }
        if (property.isBottomBorderVisible) {
            drawRect(
                color = ZSGreenLight,
                topLeft = property.bottomLeftOffset,
                size = Size(width = property.selectionWidth + borderThickness, height = borderThickness)
            )
        }
        if (property.isRightBorderVisible) {
            drawRect(
                color = ZSGreenLight,
                topLeft = property.topRightOffset,
                size = Size(width = borderThickness, height = property.selectionHeight + borderThickness)
            )
        }

        // Each corner handle is a white circle of radius plus 3 pixels with a green circle on top,
        // which leaves a 3 pixel white ring. The center moves by half the border thickness to land
        // on the middle of the corner where two bars meet, for example +2, +2 for a 4 pixel
        // border.
        if (property.isTopLeftHandlerVisible) {
            drawCircle(
                color = Color.White,
                radius = radius + 3f,
                center = property.topLeftOffset + Offset(x = borderThickness / 2, y = borderThickness / 2)
            )

            drawCircle(
                color = ZSGreenLight,
                radius = radius,
                center = property.topLeftOffset + Offset(x = borderThickness / 2, y = borderThickness / 2),
            )
        }

        // The bottom-left handle is centered on the same bar-midpoint shift from bottomLeftOffset.
        if (property.isBottomLeftHandlerVisible) {
            drawCircle(
                color = Color.White,
                radius = radius + 3f,
                center = property.bottomLeftOffset + Offset(x = borderThickness / 2, y = borderThickness / 2)
            )

            drawCircle(
                color = ZSGreenLight,
                radius = radius,
                center = property.bottomLeftOffset + Offset(x = borderThickness / 2, y = borderThickness / 2),
            )
        }

        // Handles are drawn after the borders, so they cover the bar ends beneath them.
        if (property.isTopRightHandlerVisible) {
            drawCircle(
                color = Color.White,
                radius = radius + 3f,
                center = property.topRightOffset + Offset(x = borderThickness / 2, y = borderThickness / 2)
            )

            drawCircle(
                color = ZSGreenLight,
                radius = radius,
                center = property.topRightOffset + Offset(x = borderThickness / 2, y = borderThickness / 2),
            )
        }

        if (property.isBottomRightHandlerVisible) {
            drawCircle(
                color = Color.White,
                radius = radius + 3f,
                center = property.bottomRightOffset + Offset(x = borderThickness / 2, y = borderThickness / 2)
            )

            drawCircle(
                color = ZSGreenLight,
                radius = radius,
                center = property.bottomRightOffset + Offset(x = borderThickness / 2, y = borderThickness / 2),
            )
        }

        // topMidOffset is used as the top-left corner of the white shape, not as its center.
        // CornerRadius with only x given uses the same value for y, so the corners are circular.
        if (property.isTopMidHandlerVisible) {
            drawRoundRect(
                color = Color.White,
                topLeft = property.topMidOffset,
                size = horizontalRectHandlerSize,
                cornerRadius = CornerRadius(x = rectHandlerCornerRadius)
            )

            drawRoundRect(
                color = ZSGreenLight,
                topLeft = property.topMidOffset + rectHandlerOffset,
                size = rectHandlerSize1,
                cornerRadius = CornerRadius(x = rectHandlerCornerRadius)
            )
        }

        // The left and right mid handles use the vertical sizes, with the same 3 pixel inset
        // giving the white rim.
        if (property.isLeftMidHandlerVisible) {
            drawRoundRect(
                color = Color.White,
                topLeft = property.leftMidOffset,
                size = verticalRectHandlerSize,
                cornerRadius = CornerRadius(x = rectHandlerCornerRadius)
            )

            drawRoundRect(
                color = ZSGreenLight,
                topLeft = property.leftMidOffset + rectHandlerOffset,
                size = verticalRectHandlerSize1,
                cornerRadius = CornerRadius(x = rectHandlerCornerRadius)
            )
        }

        // The bottom mid handle mirrors the top one, with bottomMidOffset as its top-left corner.
        if (property.isBottomMidHandlerVisible) {
            drawRoundRect(
                color = Color.White,
                topLeft = property.bottomMidOffset,
                size = horizontalRectHandlerSize,
                cornerRadius = CornerRadius(x = rectHandlerCornerRadius)
            )

            drawRoundRect(
                color = ZSGreenLight,
                topLeft = property.bottomMidOffset + rectHandlerOffset,
                size = rectHandlerSize1,
                cornerRadius = CornerRadius(x = rectHandlerCornerRadius)
            )
        }

        // The right mid handle is the last shape drawn, so it sits above everything else where
        // shapes overlap.
        if (property.isRightMidHandlerVisible) {
            drawRoundRect(
                color = Color.White,
                topLeft = property.rightMidOffset,
                size = verticalRectHandlerSize,
                cornerRadius = CornerRadius(x = rectHandlerCornerRadius)
            )

            drawRoundRect(
                color = ZSGreenLight,
                topLeft = property.rightMidOffset + rectHandlerOffset,
                size = verticalRectHandlerSize1,
                cornerRadius = CornerRadius(x = rectHandlerCornerRadius)
            )
        }
    }
}
