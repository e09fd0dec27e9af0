/*
 * Shows content as a full-screen overlay at a requested offset that is kept inside the available
 * area. ZSPopup fills the area inside the system bars with a Box that listens for taps and
 * requests dismissal only when that is enabled. Inside the Box, the sub-composition layout
 * measures the content and places every measured piece at one clamped point.
 */
package com.zoho.sheet.android.zscomponents

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

@Composable
private fun PopupSubCompositionLayout(
    content: @Composable () -> Unit,
    offset: Offset
) {
    SubcomposeLayout { constraints ->
        val measurables = subcompose("PopupContent") { content() }
        val placeables = measurables.map { it.measure(constraints) }

        // The bounding size is the largest width and height over all pieces; for example, pieces
        // of 100x40 and 80x60 give 100x60.
        val size = placeables.fold(IntSize.Zero) { acc, placeable ->
            IntSize(
                width = maxOf(acc.width, placeable.width),
                height = maxOf(acc.height, placeable.height)
            )
        }

        // Keep the popup inside the available bounds, with a horizontal margin
        val y = offset.y.roundToInt().coerceAtMost(constraints.maxHeight - size.height)
        // The x clamp takes the upper bound first and then the lower one, so the left margin wins
        // when the content is too wide. For example, with maxWidth 400, a width of 100, a margin
        // of 12 and offset.x 350, x becomes 288.
        val margin = 12.dp.roundToPx()
        val x = offset.x.roundToInt()
            .coerceAtMost(constraints.maxWidth - size.width - margin)
            .coerceAtLeast(margin)

        // The layout fills the whole area, so the offset is measured from its top-left corner.
        layout(constraints.maxWidth, constraints.maxHeight) {
            placeables.forEach {
                it.place(IntOffset(x, y))
            }
        }
    }
}

@Composable
fun ZSPopup(
    modifier: Modifier = Modifier,
    offset : Offset = Offset.Zero,
    dismissOnClickOutside: Boolean = false,
    onDismissRequest: () -> Unit = {},
    content: @Composable () -> Unit,

    ) {
    Box(
        modifier = Modifier
            .systemBarsPadding()
            .then(modifier)
            .fillMaxSize()
            .pointerInput(dismissOnClickOutside, onDismissRequest) {
                // Keyed on the flag and callback, this detector restarts when either changes, so
                // it always uses the current ones.
                detectTapGestures(
                    onTap = {
                        if (dismissOnClickOutside)
                            onDismissRequest()
                    }
                )
            },
        contentAlignment = Alignment.Center,

        ) {
        PopupSubCompositionLayout(content, offset)
    }
}
