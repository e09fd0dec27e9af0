package app.media

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * A width measured in pixels, as the colour grid's cells take it, in dp.
 */
@Composable
fun calculateRelativeItemWidth(widthPx: Int): Dp = with(LocalDensity.current) { widthPx.toDp() }
