/*
 * Compose modifier that paints colour gradients over the start and end of a composable so its
 * content seems to fade out at the horizontal edges. The content is drawn first and the gradients
 * are drawn over it.
 */
package com.zoho.sheet.android.utils

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Default fade width; toPx converts it per draw, so at a density of 2 it covers 60 px.
 */
val fadingEdgeLength: Dp = 30.dp

@Composable
fun Modifier.horizontalFadingEdge(
    length: Dp = fadingEdgeLength,
    color: Color = MaterialTheme.colorScheme.background,
    visibleAtStart: Boolean = true,
    visibleAtEnd: Boolean = true
): Modifier {
    return this.drawWithCache {
        onDrawWithContent {
            // Content is drawn before the gradients so that they cover it rather than sit behind
            // it.
            drawContent()
            if (visibleAtEnd) {
                // The rect fills the whole size, but the gradient clamps: left of width minus
                // length it stays transparent, so with width 300 px and length 60 px only 240 to
                // 300 px is tinted.
                this.drawRect(
                    brush = Brush.horizontalGradient(
                        listOf(
                            Color.Transparent,
                            color
                        ),
                        size.width - length.toPx(),
                        size.width
                    )
                )
            }
            if (visibleAtStart) {
                // Mirror of the end fade: full colour at x 0, clear from length onward.
                this.drawRect(
                    brush = Brush.horizontalGradient(
                        listOf(
                            color,
                            Color.Transparent
                        ),
                        0f,
                        length.toPx()
                    )
                )
            }
        }
    }
}
